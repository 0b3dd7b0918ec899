/*
 * Declares fetching the requestee list from query parameters and adding requestees by URL, plus
 * cancelling running calls.
 */
package org.brinotra.mobile.qna.presenter;

import java.util.Map;

public interface RequesteePresenter {

    void getRequesteeList(Map<String, Object> param, int requestId);

    void addRequestees(String url, int requestId);

    void unSubscribe();

    boolean isUnSubscribe();
}
