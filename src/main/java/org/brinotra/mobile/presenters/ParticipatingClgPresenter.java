/*
 * Declares participating college list and filter fetches by URL and source id, with an unsubscribe
 * check.
 */
package org.brinotra.mobile.presenters;

public interface ParticipatingClgPresenter {

    void getParticipatingCollegeList(String url, int sourceId);
    void getCollegeFilter(String url, int sourceId);
    boolean isUnSubscribe();

}
