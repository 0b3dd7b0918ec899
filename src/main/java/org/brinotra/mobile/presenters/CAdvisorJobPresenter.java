/*
 * Declares a job list fetch by node id and start page and a job view fetch by URL, with an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface CAdvisorJobPresenter {
    void getJobList(String nodeId, int startPage);
    void getJobView(String url, int sourceId);
    void unSubscribe();
    boolean isUnSubscribe();
}
