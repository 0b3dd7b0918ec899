package org.brinotra.mobile.presenters;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.DbQueryListener;

public interface NewsArticlePresenter {

    //to get list of articles based on stream,stateId,levelIds
    void getList(String url, int startIndex, boolean isFirsPage);

    //to get list of articles based on topicNodeId
    void getCollegeArticleList(String url, int startIndex);

    //to get articles list based on type
    void getExamArticleList(String url, int startIndex, boolean isFirsPage);

    //to get filter list of articles
    void getArticleFiltersList(String url, int startIndex);

    /**
     * Reads feeds through a database adapter and listener instead of a url.
     */
    void getDbFeedList(AppDBAdapter dbAdapter, DbQueryListener dbQueryListener);

    /**
     * The isFirsPage flag above is spelled as it stands and controls first-page loading;
     * startIndex sets the offset.
     */
    boolean isUnSubscribe();

    void unSubscribe();
}
