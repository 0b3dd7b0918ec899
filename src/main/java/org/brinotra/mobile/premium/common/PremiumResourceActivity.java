/*
 * Displays in a WebView the page whose URL arrives in the launching intent's "web_url" extra, and
 * requests it with an X-ANDROID header built from the stored session name. Setup runs in a fixed
 * order: read the extra, find the views, then load at once. Without network, an error layout
 * inflated from a stub is shown instead, and its try-again button reloads the same URL once
 * network returns. Back steps through the page history before closing the screen.
 */
package org.brinotra.mobile.premium.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

public class PremiumResourceActivity extends AppCompatActivity {
    private static String TAG = "PremiumResourceActivity";
    private WebView web_view_premium_resource;
    private String web_url;
    private ViewStub error_stub_layout;
    private RelativeLayout mErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_resource);

        // Must run before initView, which loads web_url straight away; if the extra is absent,
        // web_url stays null.
        getIntentValue();
        initView();
    }

    private void getIntentValue() {
        if (getIntent().hasExtra("web_url")) {
            web_url = getIntent().getStringExtra("web_url");
        }
        Utils.printLog(TAG, "url->" + web_url);
    }

    private void initView() {
        web_view_premium_resource = findViewById(R.id.web_view_premium_resource);
        web_view_premium_resource.setWebViewClient(new PremiumWebViewClient());

        error_stub_layout = findViewById(R.id.error_stub_layout);

        loadUrlToWeb(web_url);
    }

    private void loadUrlToWeb(String redirectionURL) {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            // Cookie and JavaScript settings are applied before loadUrl so that the first page
            // already gets them.
            CookieManager.getInstance().acceptThirdPartyCookies(web_view_premium_resource);
            web_view_premium_resource.getSettings().setJavaScriptEnabled(true);
            web_view_premium_resource.loadUrl(redirectionURL, getCustomHeaders());
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated layout is kept in mErrorLayout and
     * reused on later calls.
     */
    private void setErrorLayoutVisibility(int visibility) {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(visibility);
        } else {
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }

        // The listener is set again on every call and replaces the previous one; a tap while still
        // offline does nothing.
        Button btn_try_again = mErrorLayout.findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(PremiumResourceActivity.this)) {
                    loadUrlToWeb(web_url);
                    mErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back moves through pages visited inside the WebView before it leaves the activity.
        if (web_view_premium_resource != null && web_view_premium_resource.canGoBack()) {
            web_view_premium_resource.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private Map<String, String> getCustomHeaders() {
        String sessionName = "";
        sessionName = PreferenceUtils.getInstance(this).getString("session_name", "");

        //token to be passed in request header for premium services
        Map<String, String> headers = new HashMap<String, String>();
        // With session name "abc", the header sent is X-ANDROID: Token abc.
        headers.put("X-ANDROID", "Token " + sessionName);
        return headers;
    }
}
