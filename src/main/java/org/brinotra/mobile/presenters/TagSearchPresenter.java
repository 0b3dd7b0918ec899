package org.brinotra.mobile.presenters;

/**
 * Presenter for tag search.
 */
public interface TagSearchPresenter {

    /**
     * Filter tags with entered text
     *
     * @param query, search string
     * @param requestCode
     */
    void getTags(String query, int type, int requestCode);

    /**
     * Unsubscribe the subscription.
     */
    void unSubscribe();

    /**
     * Is subscription unsubscribed.
     */
    boolean isUnSubscribe();
}
