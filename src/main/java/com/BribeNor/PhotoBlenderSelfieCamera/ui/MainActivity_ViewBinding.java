package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity_ViewBinding;

import m1.c_2;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // These ids and types must match the @BindView fields in MainActivity, which are filled here
    // at bind time.
    target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adContainerView = c_2.c(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
  }
}
