/*
 * Declares a single review list fetch by URL, with no unsubscribe members.
 */
package org.brinotra.mobile.presenters;

public interface ReviewPresenter {
    void getReviewList(String url);
}
