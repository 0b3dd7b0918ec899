/*
 * Loads a page into a WebView and shows a loader while each page loads; the page address and the
 * toolbar title both come from intent extras. The toolbar's built-in title is hidden, so only the
 * custom title view shows text.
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

/**
 * Shows a terms or guidelines page in a WebView: the "url" extra, under the "title" extra.
 */
public class TermsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = findViewById(R.id.webtoolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // getSupportActionBar is non-null here because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.webtoolbarTitle)).setText(getIntent().getStringExtra("title"));

        final View loader = findViewById(R.id.loader);
        WebView webView = findViewById(R.id.urlWebview);
        // These callbacks fire for every navigation, links followed inside the page included, so
        // the loader reappears on each load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loader.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
