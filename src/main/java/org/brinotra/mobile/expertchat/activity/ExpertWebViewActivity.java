package org.brinotra.mobile.expertchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import org.brinotra.mobile.OkHttpClientBuilder;
import org.brinotra.mobile.R;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Shows the page of the "url" extra in a WebView. A path starting with "/" is loaded from the app
 * backend host with the user's session headers; a full url is loaded as it is.
 */
public class ExpertWebViewActivity extends BaseActivity {
    /**
     * Used only when the backend property is unset.
     */
    private static final String APP_HOST = "https://app.studyportal.example";
    private WebView webView;

    /**
     * Callers pass either a path starting with "/" or a full url.
     */
    public static void start(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, ExpertWebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((Toolbar) findViewById(R.id.toolbar_webview)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.learnWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loader when any page finishes, including later navigations inside the
                // WebView.
                findViewById(R.id.rl_loader).setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Example: "/chat/5" with the property unset loads APP_HOST + "/chat/5". Only these paths
        // get the session headers. Full urls load without them, and a null extra loads nothing.
        if (url != null && url.startsWith("/")) {
            // The same setting that points the API clients at another backend applies here.
            webView.loadUrl(System.getProperty(OkHttpClientBuilder.BACKEND_URL, APP_HOST) + url,
                    PreferenceUtils.getInstance(this).getTokens());
        } else if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
