/*
 * Shows a web page inside the app. collectIntentData reads the title, the address and optional
 * request headers from the launching intent, and closes the screen when there is no address.
 * initView sets up the WebView and its client, and getData then loads the address using the fields
 * collectIntentData filled, so it relies on that method having run first. The client keeps link
 * clicks inside the WebView and shows a loading indicator from page start to page finish. The back
 * key and onDestroy both act on the same bound WebView.
 */
package com.dalsalix.view.activity.web;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalix.config.WebEndpoint;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindWebbrowserBinding;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.base.BaseViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * In-app browser: shows the "url" extra under the "title" extra, sending the optional "header"
 * extra (a HashMap) with the first request. Links open inside the page; back goes back in its
 * history first.
 */
public class WebBrowserActivity extends BaseBindActivity<ActivityBindWebbrowserBinding, BaseViewModel> {
    private String title;
    private String url;
    private Map<String, String> headers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_webbrowser;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void collectIntentData() {
        super.collectIntentData();
        title = getIntent().getStringExtra("title");
        // The raw extra goes through WebEndpoint.resolve, and the emptiness check below tests the
        // resolved value rather than the raw extra.
        url = WebEndpoint.resolve(getIntent().getStringExtra("url"));
        Serializable header = getIntent().getSerializableExtra("header");
        // Any other Serializable type, or a missing extra, leaves headers null, and getData then
        // loads the page without extra headers.
        if (header instanceof HashMap) {
            headers = (HashMap<String, String>) header;
        }
        // Nothing to show without an address.
        if (TextUtils.isEmpty(url)) {
            finish();
        }
    }

    @Override
    protected void bindViewModel(ActivityBindWebbrowserBinding viewDataBinding, BaseViewModel viewModel) {
        viewDataBinding.setPage(this);
    }

    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing title extra shows as empty text until onPageFinished can fill in the page's
        // own title.
        setTitleText(title == null ? "" : title);

        WebView webView = getViewDataBinding().webView;
        WebSettings settings = webView.getSettings();
        // Pages that use scripts or DOM storage (localStorage) need these two settings to work.
        // The viewport settings make a page laid out for a wide viewport fit the screen width when
        // it opens.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself, so navigation stays
                // inside this activity instead of opening another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                activityHelper.showLoadingProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                activityHelper.dismissLoadingProgress();
                // Pages opened without a title show their own.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    setTitleText(view.getTitle());
                }
            }
        });
    }

    @Override
    protected void initViewModel(BaseViewModel viewModel) {
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    protected void getData() {
        // An empty map is handled like no map at all. Only this first request carries the headers,
        // because pages the user later opens from links are loaded by the WebView without them.
        if (headers != null && !headers.isEmpty()) {
            getViewDataBinding().webView.loadUrl(url, headers);
        } else {
            getViewDataBinding().webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, back steps through it and the key is consumed. Otherwise
        // super handles the key as usual. The binding check guards a key press that arrives before
        // the binding exists.
        if (keyCode == KeyEvent.KEYCODE_BACK && getViewDataBinding() != null && getViewDataBinding().webView.canGoBack()) {
            getViewDataBinding().webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (getViewDataBinding() != null) {
            // Stopping the current load before destroy prevents a page that is still loading from
            // calling back into a WebView that has been torn down. Both calls come before
            // super.onDestroy, while the binding is still reachable.
            getViewDataBinding().webView.stopLoading();
            getViewDataBinding().webView.destroy();
        }
        super.onDestroy();
    }
}
