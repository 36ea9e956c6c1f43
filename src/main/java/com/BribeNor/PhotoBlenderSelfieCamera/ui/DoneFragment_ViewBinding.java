/*
 * Binds the image, path and ad-container views of an inflated layout to a DoneFragment and sends
 * the clicks of six share buttons to its onClick. The constructor does the lookups and attaches
 * the listeners. unbind clears the fragment's fields and detaches each listener, and it throws if
 * called a second time.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

public class DoneFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind. A null value means the bindings are already
     * cleared.
     */
    private DoneFragment target;

    /**
     * The share views are kept only so unbind can remove their listeners.
     */
    private View shareView;
    private View shareInstaView;
    private View shareWhatsappView;
    private View shareFacebookView;
    private View shareGoogleView;
    private View shareTwitterView;

    public DoneFragment_ViewBinding(final DoneFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes findRequiredViewAsType throw, with the
        // field name in the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.txtPath = Utils.findRequiredViewAsType(source, R.id.txtPath, "field 'txtPath'", TextView.class);
        target.addlayout = Utils.findRequiredViewAsType(source, R.id.addlayout, "field 'addlayout'", RelativeLayout.class);

        // All six buttons call DoneFragment.onClick, which picks the share target from v.getId().
        shareView = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        // The debouncing listener drops a click that arrives before clicks are re-enabled after
        // the previous one. Rapid taps then trigger one share, not several.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        shareInstaView = Utils.findRequiredView(source, R.id.shareInsta, "method 'onClick'");
        shareInstaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        shareWhatsappView = Utils.findRequiredView(source, R.id.sharewhatsapp, "method 'onClick'");
        shareWhatsappView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        shareFacebookView = Utils.findRequiredView(source, R.id.shareFacebook, "method 'onClick'");
        shareFacebookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        shareGoogleView = Utils.findRequiredView(source, R.id.shareGoogle, "method 'onClick'");
        shareGoogleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        shareTwitterView = Utils.findRequiredView(source, R.id.shareTwitter, "method 'onClick'");
        shareTwitterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DoneFragment target = this.target;
        // Calling unbind twice fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.txtPath = null;
        target.addlayout = null;

        // The listener is detached before the reference is dropped, so a late click cannot reach
        // the unbound fragment.
        shareView.setOnClickListener(null);
        shareView = null;
        shareInstaView.setOnClickListener(null);
        shareInstaView = null;
        shareWhatsappView.setOnClickListener(null);
        shareWhatsappView = null;
        shareFacebookView.setOnClickListener(null);
        shareFacebookView = null;
        shareGoogleView.setOnClickListener(null);
        shareGoogleView = null;
        shareTwitterView.setOnClickListener(null);
        shareTwitterView = null;
    }
}
