package org.brinotra.mobile.presenters;

import java.util.Map;

/**
 * Unlike the other calls, getProductList, getPredictorForm and getFieldOptionDescription take
 * requestCode as a String.
 */
public interface CollegePredictorPresenter {

    /**
     * To create general info form api call. for stream and level of courses
     * @param stateId state id
     * @param params headers
     */
    void getDegrees(int stateId, Map<String, Object> params);

    /**
     * To create college predictor form api call.
     * @param levelId level id
     * @param streamId stream id
     * @param gender gender
     * @param examId exam id
     * @param categoryID category id
     * @param state state name
     * @param caste category
     * @param requestCode api request code
     */
    void getFieldOptionDescription(int levelId, int streamId, int gender, int examId, int categoryID, String state, String caste, String requestCode);

    /**
     * To post college predictor form.
     * @param requestCode api request code
     * @param params headers
     */
    void submitForm(int requestCode, String params);

    void getProductList(int examId, int levelId, int streamId, String tabId, String params, String requestCode);

    void getPredictorForm(int filterId, String requestCode);


    /**
     * Here requestCode is an int, and params is a map rather than a string.
     */
    void getComboProducts(Map<String, Object> params, int requestCode);

    void unSubscribe();
    boolean isUnSubscribe();
}
