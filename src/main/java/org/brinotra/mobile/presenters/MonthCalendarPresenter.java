/*
 * Declares a month event fetch by URL and source id, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface MonthCalendarPresenter {
    void getMonthEvent(String url, int sourceId);

    void unSubscriber();

    boolean isUnSubscribe();
}
