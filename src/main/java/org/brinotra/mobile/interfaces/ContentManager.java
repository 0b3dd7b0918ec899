/*
 * Declares content operations that take the calling Activity: a user profile check, path finder
 * text results and graphs, and device calendar work (create, find its id, add events, read them,
 * delete them).
 */
package org.brinotra.mobile.interfaces;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.PathFinderGraph;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;

public interface ContentManager {
    boolean checkUserProfile(BaseActivity mActivity, User mUser);

    /**
     * Returns the path finder result as a String. The search string, user score and result count
     * are the inputs.
     */
    String getPathFinderResult(HomeActivity mActivity, AppDBAdapter mAppDBAdapter, String searchStr, int userScore, int numOfResults);

    PathFinderGraph getPathFinderGraph(String searchStr);

    HashMap<String, String> checkAvailableCalenderInUserDevice(Activity activity);

    void createCalendar(Activity activity);

    int getCalendarId(Activity activity);

    /**
     * Event times are epoch-millisecond longs, and the event id and name are Strings.
     */
    void addEvent(Activity mActivity, int calendarId, String eveID, String eveName, long startTimeMillis, long endTimeMillis);

    void deleteCalendarEvents(Activity activity, int id);

    ArrayList<String> readCalendarEvent(Activity activity, int id);

    HashMap<String, String> readEventId(Activity activity, int id);

    void deleteAEventbyId(Activity activity, long event_Id);
}
