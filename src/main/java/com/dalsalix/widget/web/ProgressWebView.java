/*
 * Shows web pages with a thin horizontal progress bar over the top edge of the view. The
 * constructor adds the bar as a child view and installs its own WebViewClient and WebChromeClient
 * through super, so starting a page shows the bar, each progress report moves it, and finishing
 * the page hides it. The overridden setWebChromeClient only stores the caller's client, and the
 * internal chrome client forwards progress and title events to it.
 */
package com.dalsalix.widget.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;
    /**
     * Caller's client; only onProgressChanged and onReceivedTitle are passed on to it, and other
     * callbacks never reach it.
     */
    private WebChromeClient mChromeClient;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // The bar is three density-independent pixels tall: at density 2.0 it is 6 px, and at 1.5
        // it is 4 px because 4.5 is truncated.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's LayoutParams take an x and y position, so the bar is pinned at 0,0 and spans
        // the full width.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A later call to setWebViewClient from outside replaces this client, and the bar then no
        // longer shows at page start.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setProgress(newProgress);
                if (mChromeClient != null) {
                    mChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mChromeClient != null) {
                    mChromeClient.onReceivedTitle(view, title);
                }
            }
        });
    }

    /**
     * The progress bar keeps its own chrome client; this one is told of progress and titles.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client;
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        // At 100 or more the bar hides, even before onPageFinished arrives.
        mProgressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

}
