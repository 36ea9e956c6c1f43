/*
 * Assigns WebviewFrag's web view, no-internet label and progress bar from the inflated layout by
 * id. On unbind it nulls them so the fragment drops its views, and a second unbind throws
 * IllegalStateException.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import butterknife.internal.Utils;

public class WebviewFrag_ViewBinding implements Unbinder {
    private WebviewFrag target;

    public WebviewFrag_ViewBinding(WebviewFrag target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tvNoInternet, "field 'tvNoInternet'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebviewFrag target = this.target;
        // Clearing target first is what makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvNoInternet = null;
        target.progressBar = null;
    }
}
