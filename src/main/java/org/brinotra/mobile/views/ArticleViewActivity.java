package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.views.adapter.ArticleViewAdapter;

/**
 * Pages through articles, one web page each. The pages come from "articles_page", opened at
 * "page_no"; without that list the single article in "data" is shown.
 */
public class ArticleViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_view);
        // Missing extras become an empty bundle, so the lookups below give null or their defaults
        // instead of failing.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ArrayList<ArticleBean> articles = bundle.getParcelableArrayList("articles_page");
        // An empty "articles_page" counts as missing. If "data" is also absent, the pager has no
        // pages and no title is set.
        if (articles == null || articles.isEmpty()) {
            articles = new ArrayList<>();
            ArticleBean bean = bundle.getParcelable("data");
            if (bean != null) articles.add(bean);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        final ArrayList<ArticleBean> pages = articles;
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ArticleViewAdapter(getSupportFragmentManager(), pages, bundle));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This only fires when the page changes, so page 0 gets its title set directly
                // below.
                setTitle(pages.get(position).getTitle());
            }
        });
        int page = bundle.getInt("page_no", 0);
        // Page 0 or an out-of-range "page_no" stays on the first page. Selecting any other page
        // fires onPageSelected, which sets the title.
        if (page > 0 && page < pages.size()) viewPager.setCurrentItem(page);
        else if (!pages.isEmpty()) setTitle(pages.get(0).getTitle());
        GTMUtils.gtmScreenTypeEvent(this, "article_view", "", "", "", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
