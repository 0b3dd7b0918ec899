/*
 * Declares insight and compare-insight fetches, each by URL, first-page flag and request type,
 * with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface CollegeInsightPresenter {

    void getInsightData(String url, boolean isFirstPage, int requestType);
    void getCompareInsightData(String url, boolean isFirstPage, int requestType);
    boolean isUnSubscribe();
    void unSubscribe();
}
