/*
 * Declares a result-predictor status request, with cancellation and its check.
 */
package org.brinotra.mobile.presenters;

public interface ToolPresenter {

    void getResultPredictorStatus(String query, int requestCode);

    void unSubscribe();

    boolean isUnSubscribe();

}
