/*
 * Declares a college view fetch by URL, request code and filter-update flag, with an unsubscribe
 * check and call.
 */
package org.brinotra.mobile.presenters;

public interface CollegeViewPresenter {
    void getCollegeViewData(String url, int requestCode,boolean isUpdateFilters);
    boolean isUnSubscribe();
    void unSubscribe();
}
