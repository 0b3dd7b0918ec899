/*
 * Shows one article in a WebView, with a progress bar until the page finishes, and can lay a
 * coach-mark overlay on top. The overlay appears only when the arguments ask for it and the
 * matching preference has not yet been saved. Tapping the overlay hides it and saves the
 * preference, so later pages and launches skip it.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.util.PreferenceUtils;

/**
 * One page of ArticleViewActivity: the article's web page ("bean"). When "coach_mark_article" is
 * set, the swipe hint is shown once, until the user taps it away.
 */
public class ArticleDetailFragment extends Fragment {
    /**
     * Used both as the argument key and as the preference key.
     */
    private static final String KEY_COACH_MARK = "coach_mark_article";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_view, container, false);
        // Missing arguments are treated as an empty bundle, so no URL loads and no overlay shows.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArticleBean bean = args.getParcelable("bean");
        final View progress = view.findViewById(R.id.web_view_progress_bar);
        WebView webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        // Without a bean or an article URL nothing is loaded.
        if (bean != null && bean.getArticleUrl() != null) webView.loadUrl(bean.getArticleUrl());
        final PreferenceUtils preferences = PreferenceUtils.getInstance(inflater.getContext());
        if (args.getBoolean(KEY_COACH_MARK) && !preferences.getBoolean(KEY_COACH_MARK, false)) {
            final View overlay = ((ViewStub) view.findViewById(R.id.stub_web_overlay)).inflate();
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    overlay.setVisibility(View.GONE);
                    preferences.saveBoolean(KEY_COACH_MARK, true);
                }
            });
        }
        return view;
    }
}
