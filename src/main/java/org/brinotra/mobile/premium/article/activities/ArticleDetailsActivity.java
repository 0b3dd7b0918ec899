/*
 * Shows one premium article with a category strip, recommended content and latest stories, each
 * placed in its own container by a synchronous fragment transaction. onCreate inflates the layout
 * and finds the toolbar before initViews, which sets the title font, wires back navigation and
 * then builds all fragments. The article slug, id and category arrive as Intent extras, and the
 * details fragment is added only when both slug and id are present. onNetworkError, the callback
 * handed to the fragments, shows an error view whose retry button rebuilds every fragment once a
 * network is available, while category taps open ArticleListActivity.
 */
package org.brinotra.mobile.premium.article.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.article.fragments.ArticleCategoryFragment;
import org.brinotra.mobile.premium.article.fragments.ArticleDetailsFragment;
import org.brinotra.mobile.premium.article.fragments.ArticleListFragment;
import org.brinotra.mobile.premium.article.listerners.ArticleListActivityListener;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.recommendedPremium.fragments.RecommendedContentFragment;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class ArticleDetailsActivity extends BaseActivity implements ArticleListActivityListener, NetworkErrorListener {

    private Toolbar toolbar;
    private TextView tv_article_detail;
    private FragmentManager fragmentManager;
    private int id;
    private String category = "";
    private String slug;
    private ViewStub error_stub_layout;
    private RelativeLayout mErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        // Assigned before initViews, because setUpAllFragments, reached from initViews, uses it
        // for every transaction.
        fragmentManager = getSupportFragmentManager();
        // Found before initViews runs, since initViews attaches the navigation click listener to
        // it.
        toolbar = findViewById(R.id.toolbar_premium_article_details);
        initViews();
    }

    private void initViews() {
        tv_article_detail = (TextView) findViewById(R.id.tv_article_detail);
        tv_article_detail.setTypeface(TypefaceUtils.getOpenSensBold(this));
        error_stub_layout = findViewById(R.id.error_stub_layout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleDetailsActivity.this.onBackPressed();
            }
        });
        setUpAllFragments();

    }

    private void setUpAllFragments() {
        setUpCategoryFragment();
        // Runs before getIntentValues, so on the first build id still holds its default 0 here; on
        // a retry it holds the id read from the extras.
        setUpRecommendedContentFG();
        getIntentValues();
        // Runs after getIntentValues, so this fragment receives the id from the extras, or 0 when
        // the id extra is absent.
        setUpLatestStories();
    }

    private void getIntentValues() {
        Intent intent = getIntent();
        if (intent.hasExtra("category")) {
            category = intent.getStringExtra("category");
            // The category name is written into the title view, with the black and premium_primary
            // colours passed to StringUtils.customSpanText.
            StringUtils.customSpanText(ArticleDetailsActivity.this, tv_article_detail, category, R.color.black, R.color.premium_primary);
        }
        // Both extras must be present; otherwise no details fragment is placed and the container
        // keeps whatever it already held.
        if (intent.hasExtra("slug") && intent.hasExtra("id")) {
            this.slug = getIntent().getStringExtra("slug");
            this.id = getIntent().getIntExtra("id", 0);
            setUpArticleDetailsFG();
        }
    }

    private void setUpCategoryFragment() {
        // commitNow runs the replace before returning, so each fragment exists before the next
        // build step starts, and replace swaps out any fragment left by an earlier build.
        fragmentManager.beginTransaction().replace(R.id.rv_article_Category, ArticleCategoryFragment.newInstance(this, ArticleDetailsActivity.this)).commitNow();
    }

    private void setUpArticleDetailsFG() {
        fragmentManager.beginTransaction()
                .replace(R.id.fg_article_details_container, ArticleDetailsFragment.newInstance(this.slug, id, this))
                .commitNow();
    }

    private void setUpRecommendedContentFG() {
        fragmentManager.beginTransaction().replace(R.id.fg_recommended_premium, RecommendedContentFragment.newInstance(id, this)).commitNow();
    }

    private void setUpLatestStories() {
        fragmentManager.beginTransaction()
                .replace(R.id.fg_latest_article, ArticleListFragment.newInstance("latest", this.id, "Premium-home", "Latest Stories", this))
                .commitNow();
    }

    @Override
    public void onItemSelected(String slug, String category) {
        // Category taps open a new list screen with the source "article_category" instead of
        // changing this screen.
        ArticleListActivity.start(ArticleDetailsActivity.this, slug, "article_category", category);

    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and keeps the result in
     * mErrorLayout, and later calls reuse that layout.
     */
    private void setErrorLayoutVisibility(int visibility) {
        if (mErrorLayout != null)
            mErrorLayout.setVisibility(visibility);
        else {
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }

        // The retry listener is set again on every call, replacing the previous one rather than
        // stacking listeners.
        mErrorLayout.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When still offline the tap does nothing and the error view stays visible.
                if (NetworkUtils.isNetworkAvailable(ArticleDetailsActivity.this)) {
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
