/*
 * Contract for loading the premium article feed, either whole or by page, and for cancelling or
 * checking the pending load.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

public interface PremiumArticlePresenter {
    void getArticleFeed(boolean isFromToken,int requestCode,String token);

    void getArticleFeedByPage(boolean isFromToken, int requestCode, String token, int pageNumber);

    void unSubscribe();

    boolean isUnSubscribe();
}
