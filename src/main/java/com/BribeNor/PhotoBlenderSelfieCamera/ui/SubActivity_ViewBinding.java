package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity_ViewBinding;

import m1.c_2;

public class SubActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SubActivity target;

    public SubActivity_ViewBinding(SubActivity target, View source) {
        // The base class binds its own fields first. toolbar and adContainerView must exist in
        // activity_main, the layout set before binding.
        super(target, source);

        this.target = target;

        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adContainerView = c_2.c(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
    }
}
