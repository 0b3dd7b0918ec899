/*
 * Declares update-user, mobile number change and OTP send calls by URL and source id, plus an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface OTPPresenter {
    void postUpdateUser(String url, int sourceId);

    boolean isUnSubscribe();

    void unSubscribed();

    void changeMobileNumber(String url, int sourceId);

    void sendOtpMessage(String url, int sourceId);
}
