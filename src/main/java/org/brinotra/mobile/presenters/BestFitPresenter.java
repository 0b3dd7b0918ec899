/*
 * Declares fetches for the best-fit response, college list and insight by URL and source id, with
 * an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface BestFitPresenter {

    void getBestFitResponse(String url, boolean isEditUrl, int sourceId);

    void getBestFitCollegeList(String url, boolean isFirstPage, int sourceId);

    void getBestFitCollegeInsight(String url, boolean isFirstPage, int sourceId);

    boolean isUnSubscribe();

    void unsubscribe();
}
