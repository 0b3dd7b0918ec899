/*
 * Declares one info fetch for a URL with a header and language, plus cancellation.
 */
package org.brinotra.mobile.qna.presenter;

public interface URLRouterPresenter {
    void getInfo(int requestId, String url, String header,String lang);
    void unSubscribe();
    boolean isUnSubscribe();
}
