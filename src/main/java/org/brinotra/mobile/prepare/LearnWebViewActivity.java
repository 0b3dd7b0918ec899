/*
 * Shows a page in a WebView, taking the address from a "url" intent extra and an optional "title"
 * extra for the toolbar. onCreate binds the views, then derives the header token from the stored
 * learn token, then reads the extras. That order matters because loading needs both the views and
 * the token. Only URLs whose scheme and host match the learn base get the X-ANDROID header. The
 * inner client shows a rotating loader while pages load. It sends the user to the learn dashboard
 * on main-frame errors, or when an order success or failure page finishes.
 */
package org.brinotra.mobile.prepare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.Preferences;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class LearnWebViewActivity extends BaseActivity {

    private static String TAG = "LearnWebViewActivity";
    private Intent intent;
    private String title;
    private String url;
    private WebView webView;
    /**
     * tokenAndroid starts empty and is set in onCreate before any page load reads it.
     */
    private String token, tokenAndroid = "";
    private Animation animationDrawable;
    private ImageView iv_learn_webview;
    private View rl_loader;
    private TextView tv_title;
    private Toolbar toolbar_webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initViews();
        token = Preferences.getUserTokenLearn(this);
        // getUserTokenLearn returns "" when nothing is stored, and then the replace yields "" too.
        // Otherwise every "Token" occurrence becomes "TOKEN_ANDROID", so "Token abc" becomes
        // "TOKEN_ANDROID abc".
        tokenAndroid = token.replace("Token", "TOKEN_ANDROID");
        // Must run after initViews, since it writes to tv_title and toolbar_webview. It must also
        // run after the token is set, since it may load the page.
        getIntentValues();
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.learnWebView);
        iv_learn_webview = (ImageView) findViewById(R.id.iv_learn_webview);
        animationDrawable = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        rl_loader = findViewById(R.id.rl_loader);
        toolbar_webview = findViewById(R.id.toolbar_webview);
        tv_title = findViewById(R.id.tv_title);
        toolbar_webview.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getIntentValues() {
        intent = getIntent();
        if (intent != null) {
            // With no title extra, the toolbar keeps the visibility given in the layout. A null or
            // empty title hides it.
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
                if (title != null && !title.equals("")) {
                    tv_title.setText(title);
                    toolbar_webview.setVisibility(View.VISIBLE);
                } else {
                    toolbar_webview.setVisibility(View.GONE);
                }
            }

            // An empty or null url closes the screen at once. With no url extra at all, nothing
            // loads and the activity stays open.
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
                if (url != null && !url.equals("")) {
                    loadWebView();
                } else {
                    finish();
                }
            }
        }
    }

    private void loadWebView() {
        Utils.printLog(TAG, "->" + url);
        if (url != null) {
            webView.getSettings().setJavaScriptEnabled(true);

            // On Lollipop and later, third-party cookies are allowed per WebView. Older releases
            // only have the global cookie switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
            webView.setWebViewClient(new LearnWebViewClient(this));
            // The token header goes only on this first load, and only for learn hosts. Links
            // followed later are loaded through the client's loadUrl calls, which pass no custom
            // headers.
            if (isLearnUrl(url)) {
                webView.loadUrl(url, getCustomHeaders());
            } else {
                webView.loadUrl(url);
            }
        } else {
            finish();
        }
    }

    /**
     * Accepts a URL only when it has a host and a scheme, the scheme equals the learn base's
     * scheme ignoring case, and the host is the learn host or a subdomain of it. The base comes
     * from checkBaseUrl("/"). Because the suffix test includes the leading dot, "m." plus the
     * learn host passes. A host that merely ends in the same letters with no dot before them
     * fails, and an http URL fails against an https base.
     */
    private boolean isLearnUrl(String target) {
        Uri uri = Uri.parse(target);
        Uri learnUri = Uri.parse(Utility.checkBaseUrl("/"));
        String host = uri.getHost();
        String learnHost = learnUri.getHost();
        if (host == null || learnHost == null || uri.getScheme() == null
                || !uri.getScheme().equalsIgnoreCase(learnUri.getScheme())) {
            return false;
        }
        // Both hosts are lowercased with a fixed locale, so the comparison does not depend on the
        // device language.
        host = host.toLowerCase(Locale.US);
        learnHost = learnHost.toLowerCase(Locale.US);
        return host.equals(learnHost) || host.endsWith("." + learnHost);
    }

    private Map<String, String> getCustomHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-ANDROID", tokenAndroid);
        return headers;
    }

    /**
     * Hands the URL to an external viewer with ACTION_VIEW and passes headers in a Bundle under
     * the "com.android.browser.headers" extra. The token entry is added only for learn URLs; the
     * User-Agent entry is always added.
     */
    private void openInBrowser(String url) {
        Intent imAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle headerBundle = new Bundle();
        if (isLearnUrl(url)) {
            headerBundle.putString("X-ANDROID", tokenAndroid);
        }
        headerBundle.putString("User-Agent", "ANDROID_WEBVIEW");
        imAppIntent.putExtra("com.android.browser.headers", headerBundle);
        startActivity(imAppIntent);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class LearnWebViewClient extends WebViewClient {
        private Context context;

        public LearnWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * Returning true tells the WebView the app handled the navigation, and the link is then
         * loaded in this same WebView with loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            }
            return true;
        }

        /**
         * Older callback with the same rule: every link is loaded here instead of being handed
         * elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start shows the loader overlay and restarts the rotation when both the
            // animation and the image exist.
            rl_loader.setVisibility(View.VISIBLE);
            if (animationDrawable != null && iv_learn_webview != null) {
                iv_learn_webview.startAnimation(animationDrawable);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (animationDrawable != null) {
                // The rotation is cancelled before the overlay is hidden.
                animationDrawable.cancel();
            }
            rl_loader.setVisibility(View.GONE);
            // A null URL, or one containing "order-success" or "order-failure", sets the shared
            // refresh flag and opens the learn dashboard. This activity is not finished, so it
            // stays behind the dashboard in the back stack.
            if (url == null || url.contains("order-success") || url.contains("order-failure")) {
                Utility.REFRESH_COMPLETE_DASHBOARD = true;
                Utility.openLearnDashboard(LearnWebViewActivity.this);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (view != null) {
                view.stopLoading();
            }
            Utility.openLearnDashboard(LearnWebViewActivity.this);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from subresources such as images or scripts are ignored, so only a failed
            // main page leaves the screen.
            if (!request.isForMainFrame()) {
                return;
            }
            if (view != null) {
                view.stopLoading();
            }
            Utility.openLearnDashboard(LearnWebViewActivity.this);
        }
    }
}
