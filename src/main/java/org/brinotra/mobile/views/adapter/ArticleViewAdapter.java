/*
 * Pages through articles, creating an ArticleDetailFragment for a position from a copy of the
 * shared bundle plus that article and a flag that is true when there is more than one article.
 */
package org.brinotra.mobile.views.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.views.fragments.ArticleDetailFragment;

public class ArticleViewAdapter extends FragmentPagerAdapter {

    private ArrayList<ArticleDetailFragment> fragmentsArticle;
    private ArrayList<ArticleBean> articleList;
    private Bundle bundle;

    public ArticleViewAdapter(FragmentManager fm, ArrayList<ArticleBean> articleList, Bundle bundle) {
        super(fm);
        this.articleList=articleList;
        this.bundle=bundle;
        // Pre-filled with nulls so get(position) is valid for every article index.
        fragmentsArticle = new ArrayList<>(articleList.size());
        for(int i=0;i<articleList.size();i++) {
            fragmentsArticle.add(null);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentsArticle.get(position);
        if(fragment == null) {
            fragment = new ArticleDetailFragment();
            // Copied so per-page keys do not end up in the shared bundle.
            Bundle bundle1=new Bundle(bundle);
            bundle1.putParcelable("bean",articleList.get(position));
            // True only with several articles, e.g. a single article gives false.
            bundle1.putBoolean("coach_mark_article",articleList.size()>1);
            fragment.setArguments(bundle1);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return articleList == null ? 0 : articleList.size();
    }

}
