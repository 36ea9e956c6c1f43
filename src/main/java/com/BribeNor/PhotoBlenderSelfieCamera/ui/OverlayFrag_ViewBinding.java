package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import m1.b_2;
import m1.c_2;

/**
 * Wires the fields and click handlers of OverlayFrag to the views found by id in source. Every
 * button forwards to target.onClick, which dispatches on the view id. A new button needs a
 * listener here and a case in that switch.
 */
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
        // frameLayout is both a field and a click target, so a tap on the empty frame reaches
        // onClick.
        view = c_2.b(source, R.id.frameLayout, "field 'frameLayout' and method 'onClick'");
        target.frameLayout = c_2.a(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        frameLayoutView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgBg = c_2.c(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.imgFg = c_2.c(source, R.id.imgFg, "field 'imgFg'", ImageView.class);
        target.bottomTools = c_2.b(source, R.id.bottomTools, "field 'bottomTools'");
        // The field rvOverlay is bound to the view with id rvBg. Renaming either side has to keep
        // this pairing.
        target.rvOverlay = c_2.c(source, R.id.rvBg, "field 'rvOverlay'", RecyclerView.class);
        target.rvStickers = c_2.c(source, R.id.rvStickers, "field 'rvStickers'", RecyclerView.class);
        target.rvFilters = c_2.c(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        target.contBG = c_2.b(source, R.id.contBG, "field 'contBG'");
        target.contFilter = c_2.b(source, R.id.contFilter, "field 'contFilter'");
        view = c_2.b(source, R.id.bOverlay, "method 'onClick'");
        overlayButton = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.b(source, R.id.bFilter, "method 'onClick'");
        filterButton = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.b(source, R.id.bSticker, "method 'onClick'");
        stickerButton = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.b(source, R.id.closeContBG, "method 'onClick'");
        closeBgButton = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.b(source, R.id.closeContFilter, "method 'onClick'");
        closeFilterButton = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
