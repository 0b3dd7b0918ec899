/*
 * Declares filter, form and result list requests by URL and source id, the last with a load-more
 * flag. The unsubscribe check comes both with and without a source id.
 */
package org.brinotra.mobile.presenters;

public interface NeetPredictorPresenter {
    void requestFilters(String url, int sourceId);
    void requestForm(String url, int sourceId);

    void requestResultList(boolean isLoadMore, String url, int sourceId);

    boolean isUnSubscribe(int sourceId);
    boolean isUnSubscribe();
    void unSubscribe();
}
