/*
 * Contract for requesting college lists and college filters by query map and filter position, and
 * for cancelling the pending request.
 */
package org.brinotra.mobile.college.presenter;

import org.brinotra.mobile.network.ProxyRetrofitQueryMap;

public interface CollegePresenter {

    void getColleges(ProxyRetrofitQueryMap proxyRetrofitQueryMap, boolean showProgressBar, int filterPosition);

    boolean isUnSubscribe();

    void unSubscribe();

    void getFilters(ProxyRetrofitQueryMap queryParams, int filterPosition);
}
