/*
 * Loads one webinar's details and lets callers cancel or check the pending request.
 */
package org.brinotra.mobile.premium.webinar.presenter;

public interface WebinarDetailPresenter {

    void getWebinarData(boolean showLoader, int requestCode, String userToken, int webinarId);

    void unSubscribe();

    boolean isUnSubscribe();
}
