/*
 * Connects OverlayFrag to its inflated layout: each required view is looked up by id and assigned
 * to the fragment's fields, and six clickable views get listeners that forward to
 * OverlayFrag.onClick. The clickable views are also kept here so unbind can detach their listeners
 * and drop every reference, after which a second unbind throws.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OverlayFrag_ViewBinding implements Unbinder {
    private OverlayFrag target;

    private View frameLayoutView;

    private View overlayButton;

    private View filterButton;

    private View stickerButton;

    private View closeBgButton;

    private View closeFilterButton;

    public OverlayFrag_ViewBinding(final OverlayFrag target, View source) {
        this.target = target;

        View view;
        // The frame is both a field and a click target; the description string goes into the error
        // findRequiredView raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onClick'");
        target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        frameLayoutView = view;
        // DebouncingOnClickListener ignores a further click until a reset posted to the main
        // thread has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.imgFg = Utils.findRequiredViewAsType(source, R.id.imgFg, "field 'imgFg'", ImageView.class);
        target.bottomTools = Utils.findRequiredView(source, R.id.bottomTools, "field 'bottomTools'");
        // rvOverlay and rvStickers are looked up by separate ids here, rvBg and rvStickers.
        target.rvOverlay = Utils.findRequiredViewAsType(source, R.id.rvBg, "field 'rvOverlay'", RecyclerView.class);
        target.rvStickers = Utils.findRequiredViewAsType(source, R.id.rvStickers, "field 'rvStickers'", RecyclerView.class);
        target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        target.contBG = Utils.findRequiredView(source, R.id.contBG, "field 'contBG'");
        target.contFilter = Utils.findRequiredView(source, R.id.contFilter, "field 'contFilter'");
        // The five buttons below have no field in the fragment; they are found only to attach the
        // shared onClick handler.
        view = Utils.findRequiredView(source, R.id.bOverlay, "method 'onClick'");
        overlayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bFilter, "method 'onClick'");
        filterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bSticker, "method 'onClick'");
        stickerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeContBG, "method 'onClick'");
        closeBgButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeContFilter, "method 'onClick'");
        closeFilterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second call fails fast with IllegalStateException instead
        // of touching already nulled fields.
        OverlayFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view hierarchy from the fragment.
        target.frameLayout = null;
        target.imgBg = null;
        target.imgFg = null;
        target.bottomTools = null;
        target.rvOverlay = null;
        target.rvStickers = null;
        target.rvFilters = null;
        target.contBG = null;
        target.contFilter = null;

        // Listeners are removed so the views no longer reach back to the fragment through the
        // forwarding listeners.
        frameLayoutView.setOnClickListener(null);
        frameLayoutView = null;
        overlayButton.setOnClickListener(null);
        overlayButton = null;
        filterButton.setOnClickListener(null);
        filterButton = null;
        stickerButton.setOnClickListener(null);
        stickerButton = null;
        closeBgButton.setOnClickListener(null);
        closeBgButton = null;
        closeFilterButton.setOnClickListener(null);
        closeFilterButton = null;
    }
}
