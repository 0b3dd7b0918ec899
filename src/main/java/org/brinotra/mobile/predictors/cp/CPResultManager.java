/*
 * The contract for the object that drives the college-predictor result screen. It has request
 * entry points for the first load, a fresh reload, result switching by id, pagination from a start
 * offset, tab changes and retry. Nested contracts cover filter launching and filter requests, view
 * lifecycle and adapter refresh. A third nested contract lists the callbacks the screen exposes
 * for progress, errors, empty-view state and for rendering eligibility, cut-offs, counselling
 * options and other predictor products.
 */
package org.brinotra.mobile.predictors.cp;

import android.util.SparseArray;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.predictors.cp.activities.CPResultActivity;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.predictors.cp.model.Cutoff;
import org.json.JSONObject;

public interface CPResultManager {

    boolean initRequest(ResultHandler.RequestBuilder requestBuilder, int requestCode);

    boolean freshRequest();

    boolean changeResult(String id);

    boolean paginationRequest(int startLimit);

    boolean tabRequest(String typeName);

    boolean retry();

    void setResultType(String type);

    void finish();


    /**
     * Filter side: opening the filter from a start offset and sending the chosen filter values as
     * JSON.
     */
    interface FilterManager {

        void lunchFilter(int startLimit);

        boolean filterRequest(JSONObject value);
    }

    interface ViewManager {
        void notifyAdapter();

        void onResume();

        void onPause();
    }

    /**
     * Callbacks toward the screen: progress start and stop, error messages, empty-view attach and
     * detach, and rendering of the fetched lists and maps.
     */
    interface ViewListener {
        void onError(String message, boolean showTickIcon);
        CPResultActivity.FilterViewHolder getFilterViewHolder();
        void onEmptyViewAttacked();
        void onEmptyViewDetached();
        void startProgress(boolean isInitDataSource);
        void stopProgress();
        void setUpCounsellingSpinner(LinkedHashMap<String, String> counsellingMap);
        void renderEligibility(List<CPCollege.Eligibility> eligibilityList);
        void renderCutOff(List<Cutoff> cutoffs);
        void openOtherPredictorForm(List<CollegePredictorHomeBean.Product> data, SparseArray categoryMap);
        void checkCollegeCompareVisibility();
    }

    void requestIntegratedProduct(Map<String, Object> params, int requestCode);

    void mailRequest(int emailType);
}
