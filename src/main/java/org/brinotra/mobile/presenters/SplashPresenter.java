/*
 * Declares a version request keyed by a query, with cancellation and its check.
 */
package org.brinotra.mobile.presenters;

public interface SplashPresenter {
    void getVersion(String query, int requestCode);

    void unSubscribe();

    boolean isUnSubscribe();
}
