/*
 * Adds a course filter fetch by URL and a jsonFilters string to FilterBasePresenter.
 */
package org.brinotra.mobile.presenters;

public interface FilterPresenter extends FilterBasePresenter {
    void getCourseFilter(String url, String jsonFilters);
}
