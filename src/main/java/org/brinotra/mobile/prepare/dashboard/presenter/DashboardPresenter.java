/*
 * Declares the dashboard requests a presenter issues, each tagged with a caller-chosen request
 * code, plus a pair of calls to cancel outstanding requests and to check that state.
 */
package org.brinotra.mobile.prepare.dashboard.presenter;

public interface DashboardPresenter {

    boolean isUnSubscribe();

    void unSubscribe();

    void postCheckUserOnLearn(String user_id, int request_code);

    void getUserExamList(String user_id, String stream_id, int request_code);

    void getUserDashboardData(String user_id, int user_sellable_product_group_id, int entityId, int request_code);

    void getNotificationList(String user_id, int request_code);
}
