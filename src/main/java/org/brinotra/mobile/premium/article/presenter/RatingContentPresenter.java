/*
 * Contract for fetching content feedback, either by sef and numeric id or by an id string alone,
 * and for posting a rating.
 */
package org.brinotra.mobile.premium.article.presenter;

public interface RatingContentPresenter {

    void getContentFeedBack(boolean isLoading, int requestCode, String sef, int id);
    void getContentFeedBack(boolean isLoading, int requestCode, String id);
    void rateContentFeedBack(boolean isLoading, int requestCode, String jsonData);

    boolean isUnSubscribe();
    void unSubscribe();
}
