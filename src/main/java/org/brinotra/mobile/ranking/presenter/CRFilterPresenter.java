/*
 * Contract for requesting ranking filters and cancelling the pending request.
 */
package org.brinotra.mobile.ranking.presenter;

import java.util.Map;

public interface CRFilterPresenter {
    void getFilters(Map<String, Object> filters, int rankType);
    void unSubscribe();
    boolean isUnSubscribe();
}
