package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import m1.c_2;

/**
 * Binds fields only; this screen has no click handlers. The three ids must exist in frag_webview.
 */
public class WebviewFrag_ViewBinding implements Unbinder {
    private WebviewFrag target;

    public WebviewFrag_ViewBinding(WebviewFrag target, View source) {
        this.target = target;

        target.webView = c_2.c(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvNoInternet = c_2.c(source, R.id.tvNoInternet, "field 'tvNoInternet'", TextView.class);
        target.progressBar = c_2.c(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }
}
