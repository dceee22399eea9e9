/*
 * Dialog holding a ProgressWebView, built through Builder. create inflates the bound layout and
 * adds it at full width and wrapped height. It keeps the web view and, when a URL was set, starts
 * loading WebEndpoint.resolve(url) with the stored headers. dismiss stops any load in progress
 * before closing.
 */
package com.dalsalix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsalix.config.WebEndpoint;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ViewAlertdialogWebviewBinding;
import com.dalsalix.widget.web.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页对话框
 * Shows a remote page (a notice) in a ProgressWebView; the page starts loading when the dialog is
 * created.
 */
public class WebviewDialog extends Dialog {

    private ProgressWebView mWebView;

    public WebviewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ProgressWebView getWebView() {
        return mWebView;
    }

    @Override
    public void dismiss() {
        // mWebView is null only for a dialog made with the constructor rather than Builder.create.
        if (mWebView != null) {
            mWebView.stopLoading();
        }
        super.dismiss();
    }

    public static class Builder {
        private final Activity mActivity;
        private String mUrl;
        /**
         * Never null: setUrl replaces a null map with an empty one, so loadUrl is always given a
         * map.
         */
        private Map<String, String> mHeaders = new HashMap<>();

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setUrl(String url) {
            // Same as passing no extra headers.
            return setUrl(url, null);
        }

        public Builder setUrl(String url, Map<String, String> additionalHeaders) {
            mUrl = url;
            mHeaders = additionalHeaders != null ? additionalHeaders : new HashMap<String, String>();
            return this;
        }

        public WebviewDialog create() {
            WebviewDialog dialog = new WebviewDialog(mActivity, R.style.Custom_Theme_AppCompat_Dialog);
            ViewAlertdialogWebviewBinding binding = ViewAlertdialogWebviewBinding.inflate(LayoutInflater.from(mActivity));
            dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.mWebView = binding.basewebWebview;
            // Without a URL the dialog opens with an empty web view; the caller can load a page
            // later through getWebView.
            if (mUrl != null) {
                dialog.mWebView.loadUrl(WebEndpoint.resolve(mUrl), mHeaders);
            }
            return dialog;
        }
    }
}
