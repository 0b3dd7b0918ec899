/*
 * Contract for loading the article sub-menu and cancelling that request.
 */
package org.brinotra.mobile.premium.article.presenter;

public interface ArticleSubMenuPresenter {
    void getArticleSubMenu(boolean isLoading, int uniqueId);
    boolean isUnSubscribe();
    void unSubscribe();
}
