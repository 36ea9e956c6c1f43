/*
 * Binds SubActivity's toolbar and ad container after the base class binding has bound the
 * inherited fields; it adds no listeners and declares no unbind of its own.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SubActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SubActivity target;

    public SubActivity_ViewBinding(SubActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
    }
}
