/*
 * Adds a scholarship filter fetch by URL and source id to FilterBasePresenter.
 */
package org.brinotra.mobile.presenters;

public interface ScholarshipFilterPresenter extends FilterBasePresenter {
    void getScholarshipFilters(String url, int sourceId);
}
