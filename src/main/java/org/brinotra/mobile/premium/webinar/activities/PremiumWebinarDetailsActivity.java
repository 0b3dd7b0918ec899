/*
 * Shows one premium webinar as two stacked fragments: its details, built from the slug, id and
 * timings in the launching intent, and recommended content for the same id. The activity listens
 * for network errors from both fragments, the details fragment through this activity and the
 * recommended fragment through an anonymous listener. Either path inflates an error layout from a
 * view stub on first use and shows it. The layout's try-again button rebuilds both fragments and
 * hides the layout, but only when a network is available.
 */
package org.brinotra.mobile.premium.webinar.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.recommendedPremium.fragments.RecommendedContentFragment;
import org.brinotra.mobile.premium.webinar.fragments.PremiumWebinarDetailsFragment;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class PremiumWebinarDetailsActivity extends BaseActivity implements NetworkErrorListener {
    /**
     * Stays 0 and slug stays null unless the intent carries both extras.
     */
    private int id;
    private String slug;
    private TextView tv_webinar_details;
    private RelativeLayout mErrorLayout;
    private FragmentManager fragmentManager;
    private Toolbar toolbar;
    private ViewStub error_stub_layout;

    /**
     * Null when the intent has no "webinar_timings" extra; it is passed on to the details fragment
     * as is.
     */
    private String webinarTimings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_webinar_details);
        fragmentManager = getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar_premium_webinar_details);
        // Both extras must be present; with only one, neither is read, and the fragments are still
        // created with id 0 and a null slug.
        if (getIntent().hasExtra("slug") && getIntent().hasExtra("id")) {
            slug = getIntent().getStringExtra("slug");
            id = getIntent().getIntExtra("id", 0);
        }
        if (getIntent().hasExtra("webinar_timings")) {
            webinarTimings = getIntent().getStringExtra("webinar_timings");
        }
        initViews();
    }


    private void initViews() {
        tv_webinar_details = findViewById(R.id.tv_webinar_details);
        tv_webinar_details.setTypeface(TypefaceUtils.getOpenSensBold(this));
        error_stub_layout = findViewById(R.id.error_stub_layout);
        StringUtils.customSpanText(this, tv_webinar_details, "Premium Webinar", R.color.black, R.color.premium_primary);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setUpAllFragments();
    }

    private void setUpAllFragments() {
        setUpWebinarDetailFG();
        setUpRecommendedContentFG();
    }

    private void setUpWebinarDetailFG() {
        // commitNow runs this transaction synchronously, so the details fragment is attached
        // before the recommended-content transaction is queued with commit.
        fragmentManager.beginTransaction()
                .replace(R.id.fg_webinar_detail, PremiumWebinarDetailsFragment.newInstance(slug, webinarTimings, id, this))
                .commitNow();
    }

    private void setUpRecommendedContentFG() {
        fragmentManager.beginTransaction()
                .replace(R.id.fg_rec_content, RecommendedContentFragment.newInstance(id, new NetworkErrorListener() {
                    @Override
                    public void onNetworkError() {
                        setErrorLayoutVisibility(View.VISIBLE);
                    }
                })).commit();
    }

    private void setErrorLayoutVisibility(int visibility) {
        // A ViewStub can be inflated only once, so the inflated layout is kept in mErrorLayout and
        // later errors just change its visibility.
        if (mErrorLayout != null)
            mErrorLayout.setVisibility(visibility);
        else {
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }
        View button = mErrorLayout.findViewById(R.id.btn_try_again);
        // The click listener is set again on every error, replacing the previous one rather than
        // adding another.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the tap does nothing and the error layout stays visible.
                if (NetworkUtils.isNetworkAvailable(PremiumWebinarDetailsActivity.this)) {
                    // Calling setUpAllFragments again replaces both containers with new fragment
                    // instances.
                    setUpAllFragments();
                    mErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onNetworkError() {
        setErrorLayoutVisibility(View.VISIBLE);
    }
}
