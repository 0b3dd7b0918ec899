/*
 * Loads pages of webinars, either all of them or filtered by status, and lets callers cancel or
 * check the pending request.
 */
package org.brinotra.mobile.premium.webinar.presenter;

public interface WebinarListPresenter {

    void getWebinarList(boolean showLoader, int requestCode, int page, int pageSize);

    void getWebinarListByStatus(boolean showLoader, int requestCode, int status, int page, int pageSize);

    void unSubscribe();

    boolean isUnSubscribe();
}
