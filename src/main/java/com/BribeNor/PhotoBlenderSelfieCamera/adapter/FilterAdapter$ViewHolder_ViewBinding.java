package com.BribeNor.PhotoBlenderSelfieCamera.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import binding.ViewClickListener;
import binding.ViewFinder;

/**
 * Finds the thumbnail, the selection stroke and the frame in the row, and sends frame clicks to
 * ViewHolder.onClick.
 */
public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  private View frameView;

  public FilterAdapter$ViewHolder_ViewBinding(final FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageView = ViewFinder.findViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    // ivSelect holds the stroke drawable that FilterAdapter swaps to mark the selected filter.
    target.ivSelect = ViewFinder.findViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view = ViewFinder.findView(source, R.id.frame, "field 'frame' and method 'onClick'");
    target.frame = ViewFinder.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
    frameView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }
}
