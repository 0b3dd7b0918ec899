/*
 * Contract for starting a syllabus request and cancelling it.
 */
package org.brinotra.mobile.prepare.syllabus.presenter;

public interface SyllabusPresenter {

    void getSyllabus(String accessToken, int examId, int requestCode);
    boolean isUnSubscribe();
    void unSubscribe();
}
