package org.brinotra.mobile.premium.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of a premium resource page inside the same WebView.
 */
public class PremiumWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks the load as handled, so no outside browser opens.
        view.loadUrl(url);
        return true;
    }
}
