/*
 * Declares six callbacks that report list positions, links, option ids and chapter ids to whatever
 * class implements them.
 */
package org.brinotra.mobile.prepare.conceptfeed.interf;

public interface FeedAdapterCallback {
    void callOnNext(int position, String url);
    void callOnPrevious(int position, String url);
    void callPostFeed(long id, long option,int position);
    void onItemClickScrollToPos(int position);
    void onBookmarkClick(int position);
    void callPostChapterDone(String id);
}
