/*
 * Declares the feed requests a screen can make: fetching the feed, posting feed data, bookmarks,
 * feed time, chapter status and feedback. It also declares a check and a cancel for the request in
 * flight.
 */
package org.brinotra.mobile.prepare.conceptfeed.presenter;

public interface FeedPresenter {
    void getFeed(String token, int to, int feedType, int chapterExamId, int pageNumber, int pageSize, long packageName);

    void getFeed(String token, int to, String packageName);

    void postFeed(String token, int to, int feedType, int chapterExamId, int pageNumber, int pageSize, String packageName);

    void postBookmark(String token, int to, String packageName);

    void postFeedTime(String token, int to, String packageName);

    void postChapterDoneOrRevise(String token, int to, String packageName);

    void postFeedback(String token, int to, String packageName);

    boolean isUnSubscribe();

    void unSubscribe();
}
