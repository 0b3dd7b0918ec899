/*
 * Passes link URLs from the WebView to URLRouterHelper and keeps the WebView itself from loading
 * any link it is asked to open.
 */
package org.brinotra.mobile.qna;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class QnAWebViewClient extends WebViewClient {
    private String TAG_LOG = QnAWebViewClient.class.getSimpleName();
    private URLRouterHelper helper;

    public QnAWebViewClient(BaseActivity activity, String ctaTxt) {
        helper = new URLRouterHelper(activity, ctaTxt);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Utils.printLog(TAG_LOG, "shouldOverrideUrlLoading : URL -> " + url);
        // Both branches return true, so a URL that fails the StringUtils check is dropped and
        // nothing loads.
        if (StringUtils.isTextValid(url)) {
            helper.onUrlClick(url);
            return true;
        }
        return true;
    }

}
