/*
 * Declares a content vote request, with cancellation and a check named isUnSubscribed rather than
 * isUnSubscribe.
 */
package org.brinotra.mobile.presenters;

public interface VotePresenter {
    void unSubscribe();

    boolean isUnSubscribed();

    void voteContent(String query, int requestCode);
}
