/*
 * Declares a filter fetch that takes its query as a ProxyRetrofitQueryMap rather than a URL, with
 * an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

import org.brinotra.mobile.network.ProxyRetrofitQueryMap;

public interface BaseFilterPresenter {
    void getFilters(ProxyRetrofitQueryMap urlMap, int sourceId);

    boolean isUnSubscribe();

    void unSubscribe();
}
