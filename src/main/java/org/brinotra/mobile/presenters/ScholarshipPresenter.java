/*
 * Declares scholarship requests: a paged list, a single view, shortlist add or delete by option,
 * and cancellation with its check.
 */
package org.brinotra.mobile.presenters;

public interface ScholarshipPresenter {

    void getScholarshipList(String query, boolean isPaginationCall, int requestCode);

    void getScholarshipView(String query, int requestCode);

    void addDeleteShortlistedScholarship(String query, int option);

    void unSubscribe();

    boolean isUnSubscribe();
}
