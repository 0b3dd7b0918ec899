/*
 * Declares a sign-out request for a username, with cancellation and its check.
 */
package org.brinotra.mobile.presenters;

public interface SignOutPresenter {
    void newSignOut(int requestCode,String username);
    void unSubscribe();
    boolean isUnSubscribe();
}
