/*
 * Callback through which a list item asks its host to remove a bookmark.
 */
package org.brinotra.mobile.prepare.bookmarks.interf;

public interface BookmarkCallback {

    void unBookmark(long id, long fId);
}
