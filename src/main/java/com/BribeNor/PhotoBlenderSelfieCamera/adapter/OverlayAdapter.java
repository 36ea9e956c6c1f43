/*
 * Lists the overlay choices in a RecyclerView: a none tile first, followed by the overlay images,
 * each shown as a square thumbnail loaded through Glide. Binding tags each tile's frame with its
 * ImageItem. A tap reads that tag back and reports the item's id to the OnItemSelectedListener
 * passed to the constructor. For overlay images the reported id is the same drawable that is shown
 * as the thumbnail.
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

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.ViewHolder> {

    private Context context;
    // id 0 means no overlay
    private ArrayList<ImageItem> overlays = new ArrayList<ImageItem>() {{
        add(new ImageItem(0, R.drawable.selector_ic_none));
        add(new ImageItem(R.drawable.overlay1, R.drawable.overlay1));
        add(new ImageItem(R.drawable.overlay2, R.drawable.overlay2));
        add(new ImageItem(R.drawable.overlay3, R.drawable.overlay3));
        add(new ImageItem(R.drawable.overlay4, R.drawable.overlay4));
        add(new ImageItem(R.drawable.overlay5, R.drawable.overlay5));
        add(new ImageItem(R.drawable.overlay6, R.drawable.overlay6));
        add(new ImageItem(R.drawable.overlay7, R.drawable.overlay7));
        add(new ImageItem(R.drawable.overlay8, R.drawable.overlay8));
        add(new ImageItem(R.drawable.overlay9, R.drawable.overlay9));
        add(new ImageItem(R.drawable.overlay10, R.drawable.overlay10));
        add(new ImageItem(R.drawable.overlay11, R.drawable.overlay11));
        add(new ImageItem(R.drawable.overlay12, R.drawable.overlay12));
        add(new ImageItem(R.drawable.overlay13, R.drawable.overlay13));
        add(new ImageItem(R.drawable.overlay14, R.drawable.overlay14));
        add(new ImageItem(R.drawable.overlay15, R.drawable.overlay15));
        add(new ImageItem(R.drawable.overlay16, R.drawable.overlay16));
        add(new ImageItem(R.drawable.overlay17, R.drawable.overlay17));
        add(new ImageItem(R.drawable.overlay18, R.drawable.overlay18));
        add(new ImageItem(R.drawable.overlay19, R.drawable.overlay19));
        add(new ImageItem(R.drawable.overlay20, R.drawable.overlay20));
    }};
    /**
     * These sizes are computed once in the constructor and read by each ViewHolder, which shares
     * the adapter's fields because it is an inner class.
     */
    private int padding;
    private OnItemSelectedListener listener;
    private int imageSize;

    public OverlayAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;

        padding = DisplayUtils.getInstance().dpToPx(context, 10);
        imageSize = DisplayUtils.getInstance().dpToPx(context, 80);
    }

    @Override
    public int getItemCount() {
        return overlays.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem overlay = overlays.get(position);
        // The none tile keeps its icon whole with CENTER_INSIDE, while overlay images use
        // CENTER_CROP to fill the square. For example, overlay1 has id R.drawable.overlay1, which
        // is not 0, so it is cropped.
        holder.imageView.setScaleType(overlay.id == 0 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);

        Glide.with(context).load(overlay.iconRes).into(holder.imageView);

        // The tag is reset on every bind because a recycled holder can show a different position,
        // and onClick reads this tag.
        holder.frame.setTag(overlay);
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

            // Width and height are overwritten on the inflated layout params, which makes every
            // tile imageSize square.
            frame.getLayoutParams().height = imageSize;
            frame.getLayoutParams().width = imageSize;
            frame.setPadding(padding, padding, padding, padding);

            // The white backdrop shows through any transparent pixels of the loaded thumbnail.
            imageView.setBackgroundResource(R.color.white);
        }

        @OnClick
        protected void onClick(View view) {
            // The cast is valid only because onBindViewHolder set an ImageItem tag on this frame.
            ImageItem overlay = (ImageItem) view.getTag();

            // Tapping the none tile reports 0.
            listener.onItemSelected(overlay.id);

        }

    }
}
