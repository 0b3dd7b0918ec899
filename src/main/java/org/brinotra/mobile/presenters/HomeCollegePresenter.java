/*
 * Declares one request by URL and source id, call-type constants valued 1 to 4, and an unsubscribe
 * check that takes a call type.
 */
package org.brinotra.mobile.presenters;

public interface HomeCollegePresenter {

    int CALL_CITY_REQUEST = 1;
    int CALL_ADMISSION_BUDDY = 2;
    int CALL_COLLEGE_COMPARE = 3;
    int CALL_USER_UPDATE = 4;

    void makeRequest(String url, int sourceId);

    boolean isUnSubscribe(final int callType);

    void unsubscribe();
}
