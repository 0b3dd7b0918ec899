/*
 * Fetches the keywords of one article and shows each non-empty one as an inflated view inside a
 * ChipGroup. The article id and network error listener are fixed when newInstance builds the
 * fragment. onViewCreated creates the presenter, binds the group and sends the request with code
 * 1, or tells the listener when offline. onResponse parses the reply on the UI thread and appends
 * one view per keyword. Progress and error callbacks are left empty.
 */
package org.brinotra.mobile.premium.article.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clevertap.android.sdk.Utils;
import com.google.android.material.chip.ChipGroup;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.article.models.KeywordData;
import org.brinotra.mobile.premium.article.parser.KeywordDataParser;
import org.brinotra.mobile.premium.article.presenter.ArticleKeywordPresenter;
import org.brinotra.mobile.premium.article.presenter.ArticleKeywordPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class ArticleKeywordFragment extends BaseFragment implements ResponseListener {
    private ChipGroup cg_article_keywords;
    /**
     * Sent as the only parameter of the keyword request.
     */
    private int articleId;
    private ArticleKeywordPresenter articleKeywordPresenter;
    private NetworkErrorListener networkErrorListener;

    public ArticleKeywordFragment(int articleId, NetworkErrorListener networkErrorListener) {
        this.articleId = articleId;
        this.networkErrorListener = networkErrorListener;
    }

    public static ArticleKeywordFragment newInstance(int id, NetworkErrorListener networkErrorListener) {
        return new ArticleKeywordFragment(id, networkErrorListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_keyword, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before initViews because initViews sends the request straight away.
        articleKeywordPresenter = new ArticleKeywordPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));
        initViews(view);
    }

    private void initViews(View view) {
        cg_article_keywords = view.findViewById(R.id.cg_article_keywords);
        makeNetworkRequest();
    }

    private void makeNetworkRequest() {
        // When offline the listener is told and no request is sent, so the group stays empty.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            networkErrorListener.onNetworkError();
            return;
        }
        // Request code 1 is the value the switch in onResponse matches.
        articleKeywordPresenter.getArticleTags(true, 1, articleId);
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onResponse(Reader respReader, final int requestCode) {
        // Posted to the UI thread because the reply ends by adding views to the ChipGroup.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 1:
                        KeywordDataParser keywordDataParser = new KeywordDataParser();
                        int parser_result = keywordDataParser.parseDataReader(((BaseActivity) getActivity()), respReader);
                        // Only a parser result of 5 adds keywords; any other result leaves the
                        // group untouched.
                        if (parser_result == 5) {
                            List<KeywordData> keywordDataList = keywordDataParser.getKeywordDataList();
                            updateTagsData(keywordDataList);
                        }
                        break;
                }
            }
        });
    }

    private void updateTagsData(List<KeywordData> keywordDataList) {
        // An empty list adds nothing. Views are appended to what the group already holds, and
        // nothing clears it first.
        if (keywordDataList.size() > 0) {
            for (KeywordData keywordData : keywordDataList) {
                // Skips empty words, and skips every word once the fragment has no activity, since
                // inflation needs the activity.
                if (!keywordData.getWord().equals("") && getActivity() != null) {
                    // Inflated without a parent; addView then attaches it to the group.
                    View keywordView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_keyword, null);
                    TextView tv_keyword = keywordView.findViewById(R.id.tv_keyword);
                    tv_keyword.setText(keywordData.getWord());
                    // TextView.setTextSize(float) reads the value as sp, so each keyword is drawn
                    // at 16 sp.
                    tv_keyword.setTextSize(16);
                    cg_article_keywords.addView(keywordView);
                }
            }
        }
    }

    /**
     * Failures are ignored: no message is shown and no retry is made.
     */
    @Override
    public void onError(Throwable error, Object... data) {

    }
}
