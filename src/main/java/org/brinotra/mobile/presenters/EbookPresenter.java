/*
 * Declares e-book calls for review options, option and review submission, detail, list and a PDF
 * update count post. All of them except the count post take a first-page flag beside the URL and
 * an int code.
 */
package org.brinotra.mobile.presenters;

public interface EbookPresenter {
    void getReviewOption(String url, int requestCode, boolean isFirstPage);

    void submitOptions(String url, int requestCode, boolean isFirstPage);

    void getEbookDetail(String url, int requestCode, boolean isFirstPage);

    void postPdfUpdateCount(String url, int requestCode);

    void submitReview(String url, int requestCode, boolean isFirstPage);

    void getEBookList(String url, int requestType, boolean isFirstPage);

    void unSubscribe();

    boolean isUnSubscribe();
}
