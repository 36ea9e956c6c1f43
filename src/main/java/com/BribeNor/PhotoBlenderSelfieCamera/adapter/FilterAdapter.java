/*
 * Shows a caller-supplied list of FilterItem thumbnails in a RecyclerView and outlines one of
 * them. selectedPosition marks the outlined row. A tap hands the tapped FilterItem to the
 * OnItemSelectedListener, moves selectedPosition to that row, and redraws every row so the outline
 * follows the tap.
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

import model.FilterItem;

import util.DisplayUtils;
import util.OnItemSelectedListener;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so a caller that changes it must notify the adapter itself.
     */
    public ArrayList<FilterItem> filters;
    public int selectedPosition = 0;
    private int padding;
    private OnItemSelectedListener listener;
    private int imageSize;

    public FilterAdapter(Context context, ArrayList<FilterItem> filters, OnItemSelectedListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;

        padding = DisplayUtils.getInstance().dpToPx(context, 10);
        imageSize = DisplayUtils.getInstance().dpToPx(context, 80);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterItem filter = filters.get(position);

        Glide.with(context).load(filter.thumbnail).into(holder.imageView);

        // Only the row at selectedPosition gets the accent outline. For example, with
        // selectedPosition 2, row 2 shows stroke_accent while rows 0, 1 and 3 onward show
        // stroke_black.
        holder.ivSelect.setImageResource(position == selectedPosition ? R.drawable.stroke_accent : R.drawable.stroke_black);
        holder.frame.setTag(filter);
        // A keyed tag stores the row's position alongside the default tag that holds the
        // FilterItem, so a click can recover both.
        holder.frame.setTag(R.string.action_settings, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bg, parent, false);
        return new ViewHolder(v);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.image_view_image_select)
        ImageView imageView, ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            frame.getLayoutParams().height = imageSize;
            frame.getLayoutParams().width = imageSize;
            frame.setPadding(padding, padding, padding, padding);

        }

        @OnClick
        protected void onClick(View v) {
            // The listener is told before selectedPosition changes, so if it reads that field it
            // still sees the previous selection.
            listener.onItemSelected(v.getTag());
            selectedPosition = (int) v.getTag(R.string.action_settings);
            notifyDataSetChanged();
        }


    }

}
