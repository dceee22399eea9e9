/*
 * Drives a supplied ProgressBar from WebView load progress: the bar is hidden at 100 and shown and
 * updated below that, after which the base handler still runs.
 */
package com.dalsalix.component;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    private ProgressBar progressbar;

    public WebChromeClient(ProgressBar progressbar) {
        this.progressbar = progressbar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            progressbar.setVisibility(View.GONE);
        } else {
            // Shows the bar again when a new load starts after an earlier one hid it at 100.
            if (progressbar.getVisibility() == View.GONE)
                progressbar.setVisibility(View.VISIBLE);
            progressbar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
