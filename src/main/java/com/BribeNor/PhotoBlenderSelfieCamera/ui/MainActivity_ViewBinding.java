/*
 * Fills MainActivity's toolbar and adContainerView fields from the inflated layout, after the base
 * class binding has run. findRequiredViewAsType throws if a view is missing or has a different
 * type.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
  }
}
