/*
 * Contract for requesting a premium token and for cancelling or checking that request.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

public interface PremiumTokenPresenter {
    void getPremiumToken(boolean isFromToken, int requestCode);

    void unSubscribe();
    boolean isUnSubscribe();
}
