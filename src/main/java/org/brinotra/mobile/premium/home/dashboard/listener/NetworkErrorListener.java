/*
 * Callback with no arguments that reports a network error to its implementer.
 */
package org.brinotra.mobile.premium.home.dashboard.listener;

public interface NetworkErrorListener {
    public void onNetworkError();
}
