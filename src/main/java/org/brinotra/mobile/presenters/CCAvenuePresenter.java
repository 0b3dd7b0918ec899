/*
 * Contract for an RSA key fetch by URL and request code, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface CCAvenuePresenter {
    void getRsaKey(String url,int requestCode);
    void unSubscribe();
    boolean isUnSubscribe();
}
