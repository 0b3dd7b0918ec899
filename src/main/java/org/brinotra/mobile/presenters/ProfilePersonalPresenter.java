/*
 * Holds only the unsubscribe check and call, with no request methods.
 */
package org.brinotra.mobile.presenters;

public interface ProfilePersonalPresenter {

    boolean isUnSubscribe();

    void unSubscribe();
}
