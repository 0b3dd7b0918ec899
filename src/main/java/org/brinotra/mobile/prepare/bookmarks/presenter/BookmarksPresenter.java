/*
 * Contract for loading and posting bookmarks and for checking or cancelling the most recent
 * request.
 */
package org.brinotra.mobile.prepare.bookmarks.presenter;

public interface BookmarksPresenter {

    void getBookmarks(String token, int requestCode, int parentExamId, int productGroupId);

    boolean isUnSubscribe();

    void unSubscribe();

    void postBookmark(String token, int requestCode, String request);
}
