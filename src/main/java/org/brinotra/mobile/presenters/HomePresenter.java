/*
 * Declares fetches for learn data, college long-form status and home articles, and a learn-data
 * submit. It also declares a feed read given an AppDBAdapter and a DbQueryListener, and an
 * unsubscribe check per request type.
 */
package org.brinotra.mobile.presenters;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.DbQueryListener;

public interface HomePresenter {

    void requestLearnData(String url, int requestType);
    void requestCollegesLongFormStatus(int requestType);
    void requestHomeArticles(String url, int requestType);

    void getFeedsList(AppDBAdapter dbAdapter,DbQueryListener dbQueryListener);
    void submitLearnData(String url, int requestType);
    boolean isUnSubscribe(int requestType);
    void unSubscribe();

}
