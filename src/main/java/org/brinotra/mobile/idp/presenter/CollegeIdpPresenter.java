/*
 * Declares college IDP fetch and post requests, each taking a progress flag and request code, plus
 * subscription cancel and status checks.
 */
package org.brinotra.mobile.idp.presenter;

public interface CollegeIdpPresenter {
    void getCollegesIdpStates(boolean showProgress, int requestCode);

    void getCollegesIdp(boolean showProgress, int requestCode, String body);

    void postCollegesIdp(boolean showProgress, int requestCode, String body);

    void unSubscribe();

    boolean isUnSubscribe();
}
