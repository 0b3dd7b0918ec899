/*
 * Contract for loading an article's content, its voice data and its PDF, each keyed by a sef
 * string, plus cancellation.
 */
package org.brinotra.mobile.premium.article.presenter;

public interface ArticleStoryPresenter {

    void getArticleData(boolean isLoading, int requestCode, String sef, int id);

    void getArticleVoiceData(boolean isLoading, int requestCode, String sef);

    void downloadArticlePdf(boolean isLoading, int requestCode, String sef);

    boolean isUnSubscribe();

    void unSubscribe();
}
