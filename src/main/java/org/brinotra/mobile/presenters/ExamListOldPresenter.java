/*
 * Declares a college exam list fetch by URL and source id with a load-more flag, plus an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface ExamListOldPresenter {
    void getCollegeExamList(boolean isLoadMore ,String url, int sourceId);
    boolean isUnSubscribe();
    void unSubscribe();
}
