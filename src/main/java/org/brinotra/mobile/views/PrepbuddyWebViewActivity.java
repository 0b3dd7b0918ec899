/*
 * Shows the prep buddy page in a WebView. The url comes from the companion that CompanionUtils
 * returns for the domain stored in preferences. Without a companion or a url, the activity
 * finishes before anything is loaded. The WebViewClient shows the progress bar while each page
 * loads, and back walks the page history first.
 */
package org.brinotra.mobile.views;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;

/**
 * Opens the prep buddy page of the companion pack bought for the user's domain (its prepbuddy_url)
 * in a WebView; without a pack or a url the screen closes.
 */
public class PrepbuddyWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_mock_test_web layout, so the view ids below come from it.
        setContentView(R.layout.activity_mock_test_web);
        Toolbar toolbar = findViewById(R.id.webtoolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.webtoolbarTitle)).setText("Prep Buddy");
        final View progressBar = findViewById(R.id.web_view_progress_bar);
        webView = findViewById(R.id.urlWebview);
        // Pages load with JavaScript and DOM storage turned on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown at the start of every page load, including links followed
                // inside the page, and hidden when that page finishes.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The domain defaults to -1 when it was never stored.
        Companion companion = CompanionUtils.getCompanion(this, PreferenceUtils.getInstance(this).getInt("domain", -1));
        if (companion != null && StringUtils.isTextValid(companion.getPrepbuddy_url()))
            webView.loadUrl(companion.getPrepbuddy_url());
        else
            finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it closes the screen.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }
}
