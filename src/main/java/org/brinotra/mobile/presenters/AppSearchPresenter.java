/*
 * Declares search calls: paged content and compare-search fetches by URL, params, start index and
 * max count; related and auto-selected course lookups; a search-report insert; and an unsubscribe
 * check and call.
 */
package org.brinotra.mobile.presenters;

public interface AppSearchPresenter {

    void getSearchContent(String url, String params, int startIndex, int maxCount);

    void getRelatedCourses(int requestType, int sourceId);

    void getAutoselectedCourses(int requestType, int sourceId, int previousState);

    void insertSearchReportData(String url, int countId);

    void getCompareSearchContent(String url, String params,int startIndex,int maxCount);

    boolean isUnSubscribe();

    void unSubscribe();
}
