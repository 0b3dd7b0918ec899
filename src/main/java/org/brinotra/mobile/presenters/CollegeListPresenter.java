/*
 * Declares a college list fetch by URL with a filter-update flag, plus an unsubscribe check and
 * call.
 */
package org.brinotra.mobile.presenters;

public interface CollegeListPresenter {
    void getCollegeList(String url, boolean isUpdateFilter);
    boolean isUnSubscribe();
    void unSubscribe();
}
