/*
 * Contract for an almanac-address fetch by URL and source id, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface AlmanacAddressPresenter {
    void getAlmanacAddress(String url, int sourceId);

    boolean isUnSubscribe();

    void unSubscribe();
}
