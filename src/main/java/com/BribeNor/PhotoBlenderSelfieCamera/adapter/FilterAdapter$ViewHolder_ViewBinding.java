/*
 * Wires a FilterAdapter.ViewHolder to its row views. The constructor fetches the image, outline
 * and frame views from the source, and Utils fails if any of them is missing or of the wrong type.
 * Frame clicks are sent to the holder's onClick. unbind clears those fields and the frame's
 * listener, and may run only once.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  private View frameView;

  public FilterAdapter$ViewHolder_ViewBinding(final FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
    target.frame = Utils.castView(view, R.id.frame, "field 'frame'", FrameLayout.class);
    frameView = view;
    // Debounced, so rapid repeat taps are dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    // Calling unbind again finds target null and throws, so a binding must not be reused after it
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivSelect = null;
    target.frame = null;

    frameView.setOnClickListener(null);
    frameView = null;
  }
}
