/*
 * Declares a feed request by URL and a user feed by string code. It also declares a feed read
 * through an AppDBAdapter and DbQueryListener, followed and updated topic fetches, and an
 * unsubscribe check per request type.
 */
package org.brinotra.mobile.presenters;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.DbQueryListener;

public interface QnAFeedPresenter {

    void requestFeed(String url,int sourceId);
    void getUserFeedList(String requestCode,int requestType);
    void getDbFeedList(AppDBAdapter dbAdapter, DbQueryListener dbQueryListener, int requestType);
    void getTopicsFollowed(String url,int requestCode);
    void unSubscribe();
    boolean isUnSubscribe(int requestType);
    void getUpdatedTopic(String url, int requestType);
}
