/*
 * Declares a visited-college fetch whose query arrives as a ProxyRetrofitQueryMap, with a
 * filterable flag and request code, plus an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

import org.brinotra.mobile.network.ProxyRetrofitQueryMap;

public interface EngUGVisitedCollegePresenter {
    void getVisitedCollege(ProxyRetrofitQueryMap params, boolean isFilterable, int requestCode);
    void unSubscribe();
    boolean isUnSubscribe();
}
