/*
 * Contract for fetching article lists in full, by category name or by page number, and for
 * cancelling the request.
 */
package org.brinotra.mobile.premium.article.presenter;

public interface ArticleListPresenter {

    void getArticlesList(boolean isLoading, int uniqueId);

    void getArticleByCategory(boolean isLoading, int uniqueId,String name);

    void getArticleByPage(boolean isLoading,int uniqueId,int page);

    boolean isUnSubscribe();

    void unSubscribe();
}
