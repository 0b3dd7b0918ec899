/*
 * Declares a popular-compares fetch by URL and source type, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface CollegeComparePresenter {
    void getPopularCompares(String url, int SourceType);
    void unSubscribe();
    boolean isUnSubscribe();
}
