/*
 * Lists premium articles for one category slug, with a category strip above that lets the user
 * switch categories without leaving the screen. start packs slug, source and category into Intent
 * extras. onCreate reads them after initViews has found the title and error views, and
 * setFragments then places the category and list fragments. Picking a category replaces only the
 * list fragment and retitles the screen. onNetworkError shows an error view whose retry button
 * reruns setFragments once a network is available.
 */
package org.brinotra.mobile.premium.article.activities;

import android.content.Context;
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
import org.brinotra.mobile.premium.article.fragments.ArticleListFragment;
import org.brinotra.mobile.premium.article.listerners.ArticleListActivityListener;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class ArticleListActivity extends BaseActivity implements View.OnClickListener, ArticleListActivityListener, NetworkErrorListener {

    private Toolbar toolbar;
    private TextView tv_article_list;
    private String slug = "";
    private String category = "";
    private String source = "";

    private FragmentManager fragmentManager;
    private ViewStub error_stub_layout;
    private RelativeLayout mErrorLayout;

    /**
     * The source string is passed unchanged to ArticleListFragment; ArticleDetailsActivity opens
     * this screen with "article_category".
     */
    public static void start(Context context, String slug, String source, String category) {
        Intent starter = new Intent(context, ArticleListActivity.class);
        starter.putExtra("slug", slug);
        starter.putExtra("source", source);
        starter.putExtra("category", category);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        // initViews must run first, because getIntentValues writes the category into
        // tv_article_list.
        initViews();
        getIntentValues();
    }

    private void initViews() {
        tv_article_list = (TextView) findViewById(R.id.tv_article_list);
        tv_article_list.setTypeface(TypefaceUtils.getOpenSensBold(this));
        toolbar = findViewById(R.id.toolbar_premium_article_list);
        error_stub_layout = findViewById(R.id.error_stub_layout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleListActivity.this.onBackPressed();
            }
        });
    }

    private void getIntentValues() {
        Intent intent = getIntent();
        // A missing extra leaves the empty-string default, so setFragments still runs with an
        // empty slug, source or category.
        if (intent.hasExtra("slug")) {
            this.slug = intent.getStringExtra("slug");
        }
        if (intent.hasExtra("category")) {
            category = intent.getStringExtra("category");
            StringUtils.customSpanText(ArticleListActivity.this, tv_article_list, category, R.color.black, R.color.premium_primary);
        }

        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source");
        }

        setFragments();
    }

    private void setFragments() {
        // getStringExtra returns null when an extra is present but holds null; in that case
        // neither fragment is placed and fragmentManager stays unset.
        if (slug == null || category == null) return;
        fragmentManager = getSupportFragmentManager();
        // Uses replace rather than add, so each successful retry from the error view swaps out
        // the fragment already in these containers.
        fragmentManager.beginTransaction().replace(R.id.articleCategoryContainer, ArticleCategoryFragment.newInstance(this, this)).commitNow();
        // The list fragment always gets id 0 here, whereas ArticleDetailsActivity passes the open
        // article's id.
        fragmentManager.beginTransaction()
                .replace(R.id.articleListContainer, ArticleListFragment.newInstance(this.slug, 0, source, category, this))
                .commitNow();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default handling, so the screen closes even if that handling only
        // consumed the press.
        finish();
    }

    @Override
    public void onItemSelected(String slug, String category) {
        // Uses commit rather than commitNow, so the replace runs on a later main-thread pass. The
        // new list always uses the source "article_category", whatever source this screen was
        // started with.
        fragmentManager.beginTransaction().replace(R.id.articleListContainer, ArticleListFragment.newInstance(slug, 0, "article_category", category, this)).commit();
        // The title changes at once, before the replaced list fragment has been attached.
        StringUtils.customSpanText(ArticleListActivity.this, tv_article_list, category, R.color.black, R.color.premium_primary);
    }

    private void setErrorLayoutVisibility(int visibility) {
        if (mErrorLayout != null)
            mErrorLayout.setVisibility(visibility);
        else {
            // The stub is inflated only on the first call; after that the kept layout is reused,
            // because a ViewStub cannot inflate twice.
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }

        // Set again on every call, replacing the earlier listener.
        mErrorLayout.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps are ignored and the error view stays shown.
                if (NetworkUtils.isNetworkAvailable(ArticleListActivity.this)) {
                    setFragments();
                    mErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onNetworkError() {
        setErrorLayoutVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {


    }
}
