/*
 * Wires BaseActivity's toolbar views. The constructor looks up ivDone, ivHome and tvTitle under
 * source, stores them in the activity's fields, and sends clicks on done and home to its onClick.
 * unbind undoes this and throws if it is called twice.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.baseclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View doneView;
  private View homeView;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not an ImageView. The description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.ivDone, "field 'menuDone' and method 'onClick'");
    target.menuDone = Utils.castView(view, R.id.ivDone, "field 'menuDone'", ImageView.class);
    doneView = view;
    // The debouncing listener drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'menuHome' and method 'onClick'");
    target.menuHome = Utils.castView(view, R.id.ivHome, "field 'menuHome'", ImageView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.menuDone = null;
    target.menuHome = null;
    target.tvTitle = null;

    doneView.setOnClickListener(null);
    doneView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
