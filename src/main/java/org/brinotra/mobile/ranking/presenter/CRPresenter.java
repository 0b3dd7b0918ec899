/*
 * Contract for requesting a college ranking list and cancelling the pending request.
 */
package org.brinotra.mobile.ranking.presenter;

public interface CRPresenter {
    void getCollegeRank(String parentFilter, boolean showProgress, int rankType);
    void unSubscribe();
    boolean isUnSubscribe();
}
