/*
 * Declares posting and fetching report reasons, each tagged with a requestId, plus cancelling
 * running calls.
 */
package org.brinotra.mobile.qna.presenter;

import java.util.Map;

public interface ReportPresenter {
    void postReportsResons(String reportToPost, int requestId);
    void getReportsResons(Map<String,Object> param, int requestId);


    void unSubscribe();
    boolean isUnSubscribe();
}
