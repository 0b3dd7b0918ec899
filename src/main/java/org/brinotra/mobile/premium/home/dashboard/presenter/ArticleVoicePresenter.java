/*
 * Contract for requesting article voice data and for cancelling or checking the pending request.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

public interface ArticleVoicePresenter {
    void getArticleVoice(boolean isFromToken,int requestCode,int pageNumber,String token);
    void unSubscribe();
    boolean isUnSubscribe();
}
