package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import m1.b_2;
import m1.c_2;

public class HomeFrag_ViewBinding implements Unbinder {
  private HomeFrag target;

  private View cameraButton;

  private View collageButton;

  private View editButton;

  private View privacyButton;

  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.btnCamera, "method 'onClick'");
    cameraButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.btnCollage, "method 'onClick'");
    collageButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.btnEdit, "method 'onClick'");
    editButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.btnPrivacy, "method 'onClick'");
    privacyButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }
}
