/*
 * The contract for issuing result, cut-off, counselling and integrated-predictor network calls,
 * each tagged with a request code, plus cancelling and checking the current subscription.
 */
package org.brinotra.mobile.predictors.cp;

import java.util.Map;

public interface CPResultPresenter {
    void getCPResult(String url, int requestCode);
    void getCutOffData(String url,int requestCode);
    void getCounsellingData(Map<String, Object> filters,int requestCode);
    void getIntegratedPredictor(Map<String, Object> filters, int requestCode);
    void unSubscribe();
    boolean isUnSubscribe();

}
