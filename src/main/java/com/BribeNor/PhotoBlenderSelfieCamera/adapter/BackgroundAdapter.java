/*
 * Feeds a RecyclerView with a fixed list of background choices, each drawn as a square thumbnail
 * tile loaded through Glide. Binding stores each tile's ImageItem as a tag on its frame. A tap
 * reads that tag back and reports the item's id to the OnItemSelectedListener given to the
 * constructor. The first two entries are action tiles rather than images; for every other entry
 * the id is the same drawable that is shown as the icon.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import model.ImageItem;

import util.DisplayUtils;
import util.OnItemSelectedListener;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {

    private Context context;
    // id -1 opens the color picker, id 0 opens the gallery
    private ArrayList<ImageItem> backgrounds = new ArrayList<ImageItem>() {{
        add(new ImageItem(-1, R.mipmap.color_picker));
        add(new ImageItem(0, R.drawable.selector_ic_gallery));
        add(new ImageItem(R.drawable.background1, R.drawable.background1));
        add(new ImageItem(R.drawable.background2, R.drawable.background2));
        add(new ImageItem(R.drawable.background3, R.drawable.background3));
        add(new ImageItem(R.drawable.background4, R.drawable.background4));
        add(new ImageItem(R.drawable.background5, R.drawable.background5));
        add(new ImageItem(R.drawable.background6, R.drawable.background6));
        add(new ImageItem(R.drawable.background7, R.drawable.background7));
        add(new ImageItem(R.drawable.background8, R.drawable.background8));
        add(new ImageItem(R.drawable.background9, R.drawable.background9));
        add(new ImageItem(R.drawable.background10, R.drawable.background10));
        add(new ImageItem(R.drawable.background11, R.drawable.background11));
        add(new ImageItem(R.drawable.background12, R.drawable.background12));
        add(new ImageItem(R.drawable.background13, R.drawable.background13));
        add(new ImageItem(R.drawable.background14, R.drawable.background14));
        add(new ImageItem(R.drawable.background15, R.drawable.background15));
        add(new ImageItem(R.drawable.background16, R.drawable.background16));
        add(new ImageItem(R.drawable.background17, R.drawable.background17));
        add(new ImageItem(R.drawable.background18, R.drawable.background18));
        add(new ImageItem(R.drawable.background19, R.drawable.background19));
        add(new ImageItem(R.drawable.background20, R.drawable.background20));
    }};
    /**
     * These pixel sizes are computed once in the constructor and read by every ViewHolder, which
     * can see them because it is an inner class.
     */
    private int padding;
    private OnItemSelectedListener listener;
    private int imageSize;

    public BackgroundAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        padding = DisplayUtils.getInstance().dpToPx(context, 10);
        imageSize = DisplayUtils.getInstance().dpToPx(context, 80);
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem background = backgrounds.get(position);
        // The two action tiles keep their whole icon visible with CENTER_INSIDE, while photo
        // backgrounds fill the square with CENTER_CROP. For example, background1 has id
        // R.drawable.background1, which is neither 0 nor -1, so it is cropped.
        holder.imageView.setScaleType(background.id == 0 || background.id == -1 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);

        Glide.with(context).load(background.iconRes).into(holder.imageView);

        // The tag is reset on every bind because recycled holders move between positions, and
        // onClick relies on it naming the current item.
        holder.frame.setTag(background);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bg, parent, false);
        return new ViewHolder(v);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_image_select)
        ImageView imageView;
        @BindView(R.id.frame)
        FrameLayout frame;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // The inflated layout params are overwritten in place, so every tile is imageSize wide
            // and imageSize high.
            frame.getLayoutParams().height = imageSize;
            frame.getLayoutParams().width = imageSize;
            frame.setPadding(padding, padding, padding, padding);

        }

        @OnClick
        protected void onClick(View view) {
            // The cast works only because onBindViewHolder set an ImageItem tag on this frame
            // before it could be tapped.
            ImageItem background = (ImageItem) view.getTag();

            // Only the id is passed to the listener, not the ImageItem itself.
            BackgroundAdapter.this.listener.onItemSelected(background.id);

        }

    }
}
