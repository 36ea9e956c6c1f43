package com.BribeNor.PhotoBlenderSelfieCamera.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import binding.ViewClickListener;
import binding.ViewFinder;

/**
 * Finds the holder's image and frame in the row and sends frame clicks to ViewHolder.onClick.
 */
public class OverlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverlayAdapter.ViewHolder target;

  private View frameView;

  public OverlayAdapter$ViewHolder_ViewBinding(final OverlayAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageView = ViewFinder.findViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    // The frame is both a field and the click target, so one lookup serves the cast and the
    // listener.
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
