/*
 * Implements ContentManager. The profile check is passed to a new Home object on each call, and
 * the path finder methods return fixed values. Every calendar method returns null or 0, or does
 * nothing, so callers must handle a null map or list and a calendar id of 0.
 */
package org.brinotra.mobile.interfaces.impl;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.brinotra.mobile.algo.Home;
import org.brinotra.mobile.algo.PathFinder;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.interfaces.ContentManager;
import org.brinotra.mobile.models.PathFinderGraph;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;

public class ContentImpl implements ContentManager {
    @Override
    public boolean checkUserProfile(BaseActivity mActivity, User mUser) {
        // Makes a new Home on every call, so no state is kept between checks.
        return new Home().checkUserProfile(mActivity, mUser);
    }

    @Override
    public String getPathFinderResult(HomeActivity mActivity, AppDBAdapter mAppDBAdapter, String searchStr, int userScore, int numOfResults) {
        // Builds a PathFinder and drops it. The result is the empty string whatever the inputs.
        new PathFinder();
        return "";
    }

    @Override
    public PathFinderGraph getPathFinderGraph(String searchStr) {
        new PathFinder();
        // Ignores searchStr and returns a newly constructed PathFinderGraph.
        return new PathFinderGraph();
    }

    @Override
    public HashMap<String, String> checkAvailableCalenderInUserDevice(Activity activity) {
        // Returns null, so callers must check before they read the map.
        return null;
    }

    @Override
    public void createCalendar(Activity activity) {

    }

    @Override
    public int getCalendarId(Activity activity) {
        // Always 0, whatever the activity.
        return 0;
    }

    @Override
    public void addEvent(Activity mActivity, int calendarId, String eveID, String eveName, long startTimeMillis, long endTimeMillis) {

    }

    @Override
    public void deleteCalendarEvents(Activity activity, int id) {

    }

    @Override
    public ArrayList<String> readCalendarEvent(Activity activity, int id) {
        // Returns null instead of an empty list.
        return null;
    }

    @Override
    public HashMap<String, String> readEventId(Activity activity, int id) {
        return null;
    }

    @Override
    public void deleteAEventbyId(Activity activity, long event_Id) {

    }
}
