/*
 * Declares an interested-exam list fetch and a CTA entries update, both by URL and request code,
 * with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface ExamInterestedPresenter {
    void getInterstedExamList(String url, int requestCode);

    void updateExamInterestedCtaEnteries(String url, int requestCode);

    void unsubscribe();

    boolean isUnSubscribe();
}
