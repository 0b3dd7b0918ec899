/*
 * Contract for loading home-page data and cancelling that request.
 */
package org.brinotra.mobile.premium.article.presenter;

public interface SubscriptionPlanPresenter {
    void getHomePage(boolean isLoading, int uniqueId);
    boolean isUnSubscribe();
    void unSubscribe();
}
