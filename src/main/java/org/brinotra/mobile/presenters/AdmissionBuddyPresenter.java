/*
 * Declares the admission-buddy calls a view layer makes: fetches for filters and a paged list,
 * loads for form options and the form, a form-active check, and an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

import org.brinotra.mobile.views.BaseActivity;

public interface AdmissionBuddyPresenter {
    void getFilters(int sourceId, String key, String ids, boolean isUpdateFilter);
    void getAdmissionBuddyList(int startIndex, int pageSize, int sourceId, int countId, String key, String ids, String params, boolean isFirstPage);
    void getAdmissionFormOptions(BaseActivity activity, int requestPageName, int sourceId, String key, String params);
    void getAdmissionBuddyForm(String url, int sourceId);
    boolean isUnSubscribe();
    void unSubscribe();
    void getFormActive(BaseActivity from, int examId, String deviceId, String versionCode, int isUserLoggedIn, int requestCode);
}
