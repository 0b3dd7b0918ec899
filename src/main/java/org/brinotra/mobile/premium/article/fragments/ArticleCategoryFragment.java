/*
 * Shows a horizontal strip of article categories loaded from the server and passes the category
 * the user taps on to the host screen. The two listeners come either from the constructor used by
 * newInstance or, when that left them null, from the host activity in onAttach. Once the view
 * exists, onViewCreated builds the presenter, sets up the RecyclerView and sends the request with
 * code 2. onResponse parses the reply on the UI thread and installs an adapter whose item callback
 * forwards the slug and title. Progress and error callbacks are left empty.
 */
package org.brinotra.mobile.premium.article.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.Utils;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.adapters.ArticleCategoryAdapter;
import org.brinotra.mobile.premium.article.listerners.ArticleCategoryListener;
import org.brinotra.mobile.premium.article.listerners.ArticleListActivityListener;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.article.models.ArticleSubMenuItems;
import org.brinotra.mobile.premium.article.parser.ArticleSubMenuParser;
import org.brinotra.mobile.premium.article.presenter.ArticleSubMenuPresenter;
import org.brinotra.mobile.premium.article.presenter.ArticleSubMenuPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class ArticleCategoryFragment extends BaseFragment implements ResponseListener {
    private RecyclerView rv_article_categories;
    /**
     * Receives the slug and title of the tapped category; it is set by the constructor or, failing
     * that, by onAttach.
     */
    private ArticleListActivityListener articleListActivityListener;
    private ArticleSubMenuPresenter articleSubMenuPresenter;
    /**
     * Told about a missing connection instead of a request being sent.
     */
    private NetworkErrorListener networkErrorListener;
    private ArticleCategoryAdapter articleCategoryAdapter;

    /**
     * Used by the system when it recreates the fragment; the listeners are then taken from the
     * host activity in onAttach when it implements them.
     */
    public ArticleCategoryFragment() {
    }

    /**
     * Listeners are held as constructor fields when the fragment is created through newInstance.
     */
    public ArticleCategoryFragment(ArticleListActivityListener dataListeners,
                                   NetworkErrorListener networkErrorListener) {
        this.articleListActivityListener = dataListeners;
        this.networkErrorListener = networkErrorListener;
    }

    public static ArticleCategoryFragment newInstance(ArticleListActivityListener dataListeners, NetworkErrorListener networkErrorListener) {
        return new ArticleCategoryFragment(dataListeners, networkErrorListener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only fills a listener the constructor left null, so listeners given through newInstance
        // take precedence over the host activity.
        if (articleListActivityListener == null && context instanceof ArticleListActivityListener) {
            articleListActivityListener = (ArticleListActivityListener) context;
        }
        if (networkErrorListener == null && context instanceof NetworkErrorListener) {
            networkErrorListener = (NetworkErrorListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_content_filter_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter reports back to this fragment and uses a token service built from the
        // tokens stored in preferences; it must exist before makeNetworkRequest runs on the next
        // lines.
        articleSubMenuPresenter = new ArticleSubMenuPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));
        rv_article_categories = view.findViewById(R.id.rv_article_categories);
        // Lays the categories out left to right in one scrolling row, not reversed.
        rv_article_categories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        makeNetworkRequest();
    }

    private void makeNetworkRequest() {
        // When offline, the error listener is told and the presenter is never called, so the list
        // stays empty.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            networkErrorListener.onNetworkError();
            return;
        }
        // Request code 2 is the value the switch in onResponse matches; a reply carrying any other
        // code is ignored.
        articleSubMenuPresenter.getArticleSubMenu(false, 2);
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onResponse(Reader respReader, final int requestCode) {
        // Parsing and the adapter swap are posted through Utils.runOnUiThread because the work
        // ends by touching the RecyclerView, which must happen on the main thread.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 2:
                        ArticleSubMenuParser articleSubMenuParser = new ArticleSubMenuParser();
                        int parser_result = articleSubMenuParser.parseSubMenuData(((BaseActivity) getActivity()), respReader);
                        // Only a parser result of 5 leads to a list update; any other result
                        // leaves the RecyclerView with whatever adapter it already had, or none.
                        if (parser_result == 5) {
                            List<ArticleSubMenuItems> articleSubMenuItemsList = articleSubMenuParser.getArticleSubMenu();
                            updateCategoryList(articleSubMenuItemsList);
                        }
                        break;
                }
            }
        });
    }

    private void updateCategoryList(List<ArticleSubMenuItems> articleSubMenuItemsList) {
        // A new adapter is built for each successful reply and replaces the previous one in full.
        articleCategoryAdapter = new ArticleCategoryAdapter(getActivity(), articleSubMenuItemsList, new ArticleCategoryListener() {
            @Override
            public void onItemSelect(String slug, String title) {
                // The selection is forwarded unchanged to the host listener.
                articleListActivityListener.onItemSelected(slug, title);
            }
        });
        rv_article_categories.setAdapter(articleCategoryAdapter);
    }

    /**
     * Failures are ignored: nothing is shown and no retry is made.
     */
    @Override
    public void onError(Throwable error, Object... data) {

    }
}
