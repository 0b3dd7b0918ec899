/*
 * Declares a user-update post whose body is a String, with cancellation and its check.
 */
package org.brinotra.mobile.presenters;

public interface UserUpdatePresenter {

    void postUpdateUser(String jsonObject, int requestCode);

    void unSubscribe();

    boolean isUnSubscribe();
}
