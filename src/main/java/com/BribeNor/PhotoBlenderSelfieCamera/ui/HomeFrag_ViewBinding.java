/*
 * Connects the home fragment's four buttons to HomeFrag.onClick and disconnects them again. The
 * constructor looks up each view by id, keeps it in a field, and installs a debouncing listener
 * that forwards the click to the fragment. unbind clears the target first and then removes each
 * listener, so later clicks no longer reach the fragment.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null as the sign that the bindings are already gone.
   */
  private HomeFrag target;

  private View cameraButton;

  private View collageButton;

  private View editButton;

  private View privacyButton;

  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    cameraButton = view;
    // ButterKnife's debouncing listener lets rapid repeated taps through as a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCollage, "method 'onClick'");
    collageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClick'");
    editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacy, "method 'onClick'");
    privacyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrag target = this.target;
    // A second call to unbind throws instead of clearing nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners and dropping the view references means the views no longer point back
    // to the fragment.
    cameraButton.setOnClickListener(null);
    cameraButton = null;
    collageButton.setOnClickListener(null);
    collageButton = null;
    editButton.setOnClickListener(null);
    editButton = null;
    privacyButton.setOnClickListener(null);
    privacyButton = null;
  }
}
