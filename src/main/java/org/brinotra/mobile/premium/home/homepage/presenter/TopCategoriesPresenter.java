/*
 * Contract for fetching top categories and for cancelling or checking that fetch.
 */
package org.brinotra.mobile.premium.home.homepage.presenter;

public interface TopCategoriesPresenter
{
    void getTopCategories(boolean isForceNetwork, int REQUEST_CODE);

    void unSubscribe();

    boolean isUnSubscribe();
}
