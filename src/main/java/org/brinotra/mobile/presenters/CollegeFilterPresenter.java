/*
 * Adds a college filter fetch by URL and request type to the unsubscribe members of
 * FilterBasePresenter.
 */
package org.brinotra.mobile.presenters;

public interface CollegeFilterPresenter extends FilterBasePresenter {
    void getCollegeFilter(String url,int requestType);
}
