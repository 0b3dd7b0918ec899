/*
 * Contract for loading article keywords by page and cancelling that request.
 */
package org.brinotra.mobile.premium.article.presenter;

public interface ArticleKeywordPresenter {
    void getArticleTags(boolean isLoading, int uniqueId, int pageNum);
    boolean isUnSubscribe();
    void unSubscribe();
}
