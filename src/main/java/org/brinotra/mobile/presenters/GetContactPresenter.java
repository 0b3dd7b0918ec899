/*
 * Declares a request call keyed by an int code, code constants valued 1 to 3, a getter for the
 * request code, and an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface GetContactPresenter {

    int REQUEST_COURSE_CODE = 1;
    int REQUEST_SAVE_USER_CODE = 2;
    int REQUEST_GET_CONTACT_SUBMIT_CODE = 3;

    void request(int requestCode, String url, boolean isAppInit);
    int getRequestCode();
    boolean isUnSubscribe();

    void unSubscribe();
}
