package org.brinotra.mobile.premium.article.listerners;

/**
 * Implemented by the host to handle a lost connection. This fragment calls it before any request
 * when the network is down.
 */
public interface NetworkErrorListener {
    /**
     * Handle No Internet Connectivity
     */
    void onNetworkError();
}
