/*
 * Contract for loading popular college comparisons and comparison results, and for cancelling the
 * pending request.
 */
package org.brinotra.mobile.college_compare.presenter;

public interface CollegeComparePresenter {

    void getPopularCompares(int domain, int req_code);

    void getCompareResult(String college_ids, int domain, int level_value, int req_code);

    void unSubscribe();

    boolean isUnSubscribe();
}
