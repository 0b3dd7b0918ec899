/*
 * Shows a web page in a full-screen WebView under a toolbar titled "Mock Test". Callers build the
 * launch intent with the static getIntent, which stores the URL under "webviewurl". On create the
 * toolbar is set up and the WebView gets JavaScript and DOM storage, then it loads that URL or
 * closes at once when the URL is blank. A chrome client moves the progress bar, and MyBrowser
 * shows it when a page starts and hides it when the page finishes. The back key steps back through
 * the page history before closing the screen.
 */
package org.brinotra.mobile.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import org.brinotra.mobile.R;

public class MockTestWebActivity extends BaseActivity {
    public static final String TAG = MockTestWebActivity.class.getName();
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Static overload of Activity.getIntent(); setWebView calls the inherited instance method to
     * read the URL back.
     */
    public static Intent getIntent(Context context, String web_url) {
        Intent webViewIntent = new Intent(context, MockTestWebActivity.class);
        webViewIntent.putExtra("webviewurl", web_url);
        return webViewIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_web);
        initUI();
    }

    private void initUI() {
        progressBar = findViewById(R.id.web_view_progress_bar);
        webView = findViewById(R.id.urlWebview);
        setToolbar();
        setWebView();
    }

    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            // JavaScript and DOM storage are switched on for the loaded pages; content access is
            // allowed and the zoom buttons are hidden.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowContentAccess(true);
            webSettings.setDomStorageEnabled(true);
        }
        MyBrowser myBrowser = new MyBrowser(progressBar);
        webView.setWebViewClient(myBrowser);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d(TAG, "onProgressChanged: " + newProgress);
                progressBar.setProgress(newProgress);
            }
        });
        String webUrl = getIntent().getStringExtra("webviewurl");
        // isEmpty rejects null and "", and the trim check also rejects blank text such as "   ";
        // in those cases the screen closes instead of loading.
        if (!TextUtils.isEmpty(webUrl) && !webUrl.trim().equalsIgnoreCase("")) {
            webView.loadUrl(webUrl);
        } else {
            finish();
        }
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.webtoolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue_12));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = toolbar.findViewById(R.id.webtoolbarTitle);
        title.setText("Mock Test");
    }


    private class MyBrowser extends WebViewClient {
        private ProgressBar progressBar;

        MyBrowser(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        /**
         * Loads every link in this same WebView and returns true, so navigation does not leave for
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is hidden only while it is enabled; a disabled bar stays visible.
            if (progressBar != null && progressBar.isEnabled()) {
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Handles only the back key on key down and consumes it, going back in page history until
     * there is none and then closing; other keys take the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
