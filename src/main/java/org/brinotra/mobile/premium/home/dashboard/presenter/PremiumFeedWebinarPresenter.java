/*
 * Contract for loading the webinar feed, whole or by page, with cancel and status checks for the
 * pending load.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

public interface PremiumFeedWebinarPresenter {
    void getWebinarFeed(boolean isFromToken, int requestCode, String token);

    void getWebinarFeedByPage(boolean isFromToken, int requestCode, String token, int pageNumber);

    void unSubscribe();

    boolean isUnSubscribe();
}
