/*
 * Feeds a RecyclerView a fixed row of six sticker drawables. The constructor converts the 10 dp
 * padding and 80 dp tile size to pixels once, and every ViewHolder applies them to its frame, so
 * all tiles are equal squares. Binding loads the drawable with Glide and stores the same drawable
 * id as the frame's tag. The frame's click listener reads that tag back and passes it to the
 * listener.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.bumptech.glide.Glide;

import util.DisplayUtils;
import util.OnItemSelectedListener;

/**
 * Fixed list of sticker tiles. A tap reports the sticker's drawable id to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    /**
     * Array order is display order. The position indexes straight into this array, so getItemCount
     * must stay its length.
     */
    private static final int[] STICKERS = {
            R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6
    };

    private Context context;
    private OnItemSelectedListener listener;
    private int padding;
    private int imageSize;

    public StickerAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;

        // At a density of 2, 10 dp becomes 20 px and 80 dp becomes 160 px.
        padding = DisplayUtils.getInstance().dpToPx(context, 10);
        imageSize = DisplayUtils.getInstance().dpToPx(context, 80);
    }

    @Override
    public int getItemCount() {
        return STICKERS.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(STICKERS[position]).into(holder.imageView);
        // The tag is a boxed Integer drawable id, and the listener receives it as an Object.
        holder.frame.setTag(STICKERS[position]);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bg, parent, false);
        return new ViewHolder(v);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        FrameLayout frame;

        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image_view_image_select);
            frame = v.findViewById(R.id.frame);

            frame.getLayoutParams().height = imageSize;
            frame.getLayoutParams().width = imageSize;
            frame.setPadding(padding, padding, padding, padding);
            // Stickers are shown whole, not cropped.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // The tag is read at click time instead of capturing a position, so a recycled holder
            // reports the sticker it is currently bound to.
            frame.setOnClickListener(view -> listener.onItemSelected(view.getTag()));
        }
    }
}
