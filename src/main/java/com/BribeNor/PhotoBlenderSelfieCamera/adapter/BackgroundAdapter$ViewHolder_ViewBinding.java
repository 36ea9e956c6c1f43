/*
 * Wires a BackgroundAdapter.ViewHolder to its row views. The constructor looks up the image and
 * frame views in the given source view, and Utils fails fast if either is missing or has the wrong
 * type. Frame clicks are routed to the holder's onClick. unbind reverses all of this and may run
 * only once per binding.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BackgroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BackgroundAdapter.ViewHolder target;

  private View frameView;

  public BackgroundAdapter$ViewHolder_ViewBinding(final BackgroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
    target.frame = Utils.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
    frameView = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BackgroundAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.frame = null;

    frameView.setOnClickListener(null);
    frameView = null;
  }
}
