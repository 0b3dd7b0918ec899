/*
 * Contract for requesting one page of recommended content and cancelling or checking the pending
 * request.
 */
package org.brinotra.mobile.premium.recommendedPremium.presenter;

public interface PremiumRecContentPresenter {
    void getRecommendedContent(boolean isCustomLoader, int pageIndex, int id, String slug, String type);

    void unSubscribe();

    boolean isUnSubscribe();
}
