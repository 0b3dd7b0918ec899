/*
 * Declares a review list fetch and a college view review list fetch, both by URL and request code,
 * with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface CollegeViewReviewsPresenter {
    void getReviewList(String url, int requestCode);
    void getCollegeViewReviewsList(String url, int requestCode);
    boolean isUnSubscribe();
    void unSubscribe();
}
