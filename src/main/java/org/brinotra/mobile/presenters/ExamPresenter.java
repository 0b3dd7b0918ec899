/*
 * Declares exam list and exam section fetches, each by URL and request code. Every one of them
 * except getExamOverview also takes an isUpdateFilter flag, and the interface ends with an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface ExamPresenter {
    void getExamList(String url, int requestCode, boolean isUpdateFilter);

    void getExamInsights(String url, int requestCode, boolean isUpdateFilter);

    void getExamCutoffCounselling(String url, int requestCode, boolean isUpdateFilter);

    void getExamDates(String url, int requestCode, boolean isUpdateFilter);

    void getExamPreparationTips(String url, int requestCode, boolean isUpdateFilter);

    void getExamOverview(String url, int requestCode);

    void getExamHowToApply(String url, int requestCode, boolean isUpdateFilter);

    void getExamSyllabus_Pattern(String url, int requestCode, boolean isUpdateFilter);

    boolean isUnSubscribe();

    void unSubscribe();
}
