package com.BribeNor.PhotoBlenderSelfieCamera.baseclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import m1.b_2;
import m1.c_2;

/**
 * Assigns BaseActivity's view fields and click handlers from source. unbind reverses every
 * assignment.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View doneView;
  private View homeView;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.ivDone, "field 'menuDone' and method 'onClick'");
    target.menuDone = c_2.a(view, R.id.ivDone, "field 'menuDone'", ImageView.class);
    // The view is kept so unbind can detach its listener after the field is cleared.
    doneView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.ivHome, "field 'menuHome' and method 'onClick'");
    target.menuHome = c_2.a(view, R.id.ivHome, "field 'menuHome'", ImageView.class);
    homeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = c_2.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // unbind works once only. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuDone = null;
    target.menuHome = null;
    target.tvTitle = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    doneView.setOnClickListener(null);
    doneView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
