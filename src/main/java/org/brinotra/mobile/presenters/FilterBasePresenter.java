/*
 * Holds only the unsubscribe check and call, which CollegeFilterPresenter, FilterPresenter and
 * ScholarshipFilterPresenter inherit.
 */
package org.brinotra.mobile.presenters;

public interface FilterBasePresenter {
    boolean isUnSubscribe();

    void unSubscribe();
}
