/*
 * Contract for the feature dashboard feed, whole or paged and keyed by token, and for college
 * predictor data keyed by a predictor id with no token.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

public interface PremiumFeaturePresenter {
    void getFeatureFeed(boolean showProgess, int requestCode, String token);
    void getFeatureFeedByPage(boolean isFromToken, int requestCode, String token, int pageNumber);
    void getCollegePredictorData(boolean isFromToken, int requestCode, int predictorId);
    void unSubscribe();
    boolean isUnSubscribe();
}
