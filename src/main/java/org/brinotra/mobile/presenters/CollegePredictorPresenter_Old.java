/*
 * Declares college predictor form creation and info loading by URL and source id, with an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface CollegePredictorPresenter_Old {

    void createForm(String url, int sourceId);
    void loadCollegePredictorInfo(String url, int sourceId);
    void unSubscribe();
    boolean isUnSubscribe();
}
