/*
 * Declares the school IDP requests: degree and branch lookups, posting chosen ids, exams, coaching
 * searches, saving a coaching choice, and subscription control. Each request takes a request code.
 */
package org.brinotra.mobile.idp.presenter;

public interface SchoolIdpPresenter {
    void getDegreesList(String courseId, int requestCode);

    void getBranchesList(String typeId, int requestCode);

    void postDegreesBranches(String ids, int requestCode);

    void getDegreeExams(int requestCode);

    void getExamsCoaching(String studyLevel, String examId, int requestCode);

    void saveUserCoaching(String coachingId, int requestCode);

    void getClassroomCoaching(String zipcode, String courseType, int requestCode);

    void unsubscribe();

    boolean isUnSubscribe();
}
