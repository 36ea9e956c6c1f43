/*
 * Connects the views of an inflated layout to the fields of a BlendFrag and sends the clicks of
 * seven controls to its onClick. The constructor looks up each required view by id, casts it where
 * the field has a narrower type, and attaches a listener to each button. unbind undoes that work:
 * it clears the stored target, nulls the fragment's fields and detaches every listener. Each
 * instance is built once for one layout and unbound at most once, because a second unbind throws.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

public class BlendFrag_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs. A null value marks that the bindings are already
     * cleared.
     */
    private BlendFrag target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners later. The
     * fragment has no fields for them.
     */
    private View bPhotoView;
    private View bBgView;
    private View bBlendView;
    private View bDeleteView;
    private View closeContBGView;
    private View closeContBlendView;
    private View ivResetView;


    public BlendFrag_ViewBinding(final BlendFrag target, View source) {
        this.target = target;

        // If an id is absent from source, or the view has the wrong type, findRequiredViewAsType
        // throws, and the message names the field given here. Binding therefore fails loudly
        // instead of leaving a null field.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.imgFg = Utils.findRequiredViewAsType(source, R.id.imgFg, "field 'imgFg'", ImageView.class);
        target.sbAlpha = Utils.findRequiredViewAsType(source, R.id.sbAlpha, "field 'sbAlpha'", SeekBar.class);
        target.sbCornerAlpha = Utils.findRequiredViewAsType(source, R.id.sbCornerAlpha, "field 'sbCornerAlpha'", SeekBar.class);
        target.sbBGAlpha = Utils.findRequiredViewAsType(source, R.id.sbBGAlpha, "field 'sbBGAlpha'", SeekBar.class);
        // bottomTools, contBlend and contBG are taken as plain View with no cast, so any view type
        // in the layout is accepted for them.
        target.bottomTools = Utils.findRequiredView(source, R.id.bottomTools, "field 'bottomTools'");
        target.rvBg = Utils.findRequiredViewAsType(source, R.id.rvBg, "field 'rvBg'", RecyclerView.class);
        target.contBlend = Utils.findRequiredView(source, R.id.contBlend, "field 'contBlend'");
        target.contBG = Utils.findRequiredView(source, R.id.contBG, "field 'contBG'");
        target.contImgFg = Utils.findRequiredViewAsType(source, R.id.contImgFg, "field 'contImgFg'", FrameLayout.class);

        // All seven controls call the same target.onClick with the clicked view, so that handler
        // has to tell them apart by the view it receives.
        bPhotoView = Utils.findRequiredView(source, R.id.bPhoto, "method 'onClick'");
        // DebouncingOnClickListener suppresses a click that lands before the main thread has
        // re-enabled clicks after the previous one. A quick double tap reaches target.onClick only
        // once.
        bPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        bBgView = Utils.findRequiredView(source, R.id.bBg, "method 'onClick'");
        bBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        bBlendView = Utils.findRequiredView(source, R.id.bBlend, "method 'onClick'");
        bBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        bDeleteView = Utils.findRequiredView(source, R.id.bDelete, "method 'onClick'");
        bDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        closeContBGView = Utils.findRequiredView(source, R.id.closeContBG, "method 'onClick'");
        closeContBGView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        closeContBlendView = Utils.findRequiredView(source, R.id.closeContBlend, "method 'onClick'");
        closeContBlendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ivResetView = Utils.findRequiredView(source, R.id.ivReset, "method 'onClick'");
        ivResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of the method
        // can still reach the fragment.
        BlendFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.imgBg = null;
        target.imgFg = null;
        target.sbAlpha = null;
        target.sbCornerAlpha = null;
        target.sbBGAlpha = null;
        target.bottomTools = null;
        target.rvBg = null;
        target.contBlend = null;
        target.contBG = null;
        target.contImgFg = null;

        // The listener is removed before the reference is dropped, so the still-living view can no
        // longer call into a fragment whose fields are now null.
        bPhotoView.setOnClickListener(null);
        bPhotoView = null;
        bBgView.setOnClickListener(null);
        bBgView = null;
        bBlendView.setOnClickListener(null);
        bBlendView = null;
        bDeleteView.setOnClickListener(null);
        bDeleteView = null;
        closeContBGView.setOnClickListener(null);
        closeContBGView = null;
        closeContBlendView.setOnClickListener(null);
        closeContBlendView = null;
        ivResetView.setOnClickListener(null);
        ivResetView = null;
    }
}
