/*
 * Declares a YouTube video list fetch by start index, max count, state and filterable flag, with
 * an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface EngUGYoutubeVideoPresenter {
    public void getYoutubeVideoList(int startIndex, int maxCount, int currentState, boolean isFilterable);
    void unSubscribe();
    boolean isUnSubscribe();
}
