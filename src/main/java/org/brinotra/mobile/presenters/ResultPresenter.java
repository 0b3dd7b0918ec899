/*
 * Declares result predictor form and result fetches by URL and source id, with an unsubscribe
 * check and call.
 */
package org.brinotra.mobile.presenters;

public interface ResultPresenter {

    void getResultPredictorForm(String url, int sourceId);
    void getResultPredictorResult(String url, int sourceId);
    boolean isUnSubscribe();
    void unSubscribe();

}
