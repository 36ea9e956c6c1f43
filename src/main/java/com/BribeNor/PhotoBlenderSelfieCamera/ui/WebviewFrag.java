/*
 * Shows a web page in a WebView, with the URL passed in the fragment arguments under "url" by
 * argsWithUrl. When no network is available at view creation, only a no-internet message is shown.
 * Otherwise a progress bar stays visible until loading reaches 100 percent.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import util.AppUtils;

public class WebviewFrag extends Fragment {

    private String url;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvNoInternet)
    TextView tvNoInternet;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public static Bundle argsWithUrl(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key matches argsWithUrl, and the arguments must have been set before onCreate runs.
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        View view;
        view = inflater.inflate(R.layout.frag_webview, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Connectivity is checked only once here; the page does not load later if the network
        // comes back.
        if (!AppUtils.getInstance().isNetworkAvailable(getActivity())) {
            tvNoInternet.setVisibility(View.VISIBLE);
        } else {
            tvNoInternet.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            // A plain WebViewClient keeps navigation inside this WebView instead of handing links
            // to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);

            webView.loadUrl(url);
        }
    }
}
