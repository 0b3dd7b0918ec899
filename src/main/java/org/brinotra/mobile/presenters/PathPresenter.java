/*
 * Declares path form and colleges requests keyed by a string request code, with an unsubscribe
 * check and call.
 */
package org.brinotra.mobile.presenters;

public interface PathPresenter {

    void pathForm(String requestCode);
    void pathColleges(String requestCode);
    boolean isUnSubscribe();
    void unSubscribe();
}
