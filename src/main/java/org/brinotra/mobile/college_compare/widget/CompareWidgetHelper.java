/*
 * Keeps the user's college/course comparison picks in preferences as a JSON list under
 * KEY_COMPARE_WIDGET_LIST, holding no more than two entries. addToCompare reads the saved list,
 * adds or removes one entry, writes the list back and sends a local broadcast so listeners can
 * refresh. It then opens the compare screen when two entries are saved or the caller forces it.
 * The static methods read or clear the same key without needing an instance.
 */
package org.brinotra.mobile.college_compare.widget;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.brinotra.mobile.college_compare.models.CollegeCompareBean;
import org.brinotra.mobile.college_compare.views.CollegeCompareActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CompareWidgetHelper {

    public static final String KEY_COMPARE_WIDGET_LIST = "compare_widget_list";

    private static final String LOG_TAG = CompareWidgetHelper.class.getSimpleName();
    /**
     * Cap on the saved list, and also the size at which addToCompare opens the compare screen.
     */
    private static final int MAX_COLLEGE_COMPARE = 2;
    private PreferenceUtils prefUtils;
    private BaseActivity activity;

    public CompareWidgetHelper(BaseActivity activity) {
        this.activity = activity;
        prefUtils = PreferenceUtils.getInstance(activity);
    }

    /**
     * Returns null when nothing valid is stored, and callers replace null with an empty list.
     */
    private ArrayList<CollegeCompareBean> getSavedList() {
        String savedWidgetList = prefUtils.getString(KEY_COMPARE_WIDGET_LIST, null);
        if (StringUtils.isTextValid(savedWidgetList)) {
            return (ArrayList<CollegeCompareBean>) Utils.read(savedWidgetList, new TypeToken<ArrayList<CollegeCompareBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Removes the key entirely, so later reads see no saved list.
     */
    public static void clearCompareList(BaseActivity activity) {
        PreferenceUtils prefUtils = PreferenceUtils.getInstance(activity);
        prefUtils.remove(KEY_COMPARE_WIDGET_LIST);
    }

    /**
     * An entry matches only when both its college id and course id are equal; the passed list is
     * changed and then returned.
     */
    private ArrayList<CollegeCompareBean> removeFromList(ArrayList<CollegeCompareBean> list, int collegeId, int courseId) {
        for (int i = 0; i < list.size(); i++) {
            CollegeCompareBean bean = list.get(i);
            if (bean.getCollege_id() == collegeId && bean.getCourse_id() == courseId) {
                list.remove(i);
            }
        }
        return list;
    }

    /**
     * Reads preferences directly because it is static. The flag is reset on each non-match and the
     * loop breaks on the first match, so the result is true only if some entry matches both ids.
     */
    public static boolean isCollegeCourseAdded(Context context, int collegeId, int courseId) {
        PreferenceUtils pref = PreferenceUtils.getInstance(context);
        String savedWidgetList = pref.getString(KEY_COMPARE_WIDGET_LIST, null);
        ArrayList<CollegeCompareBean> savedWidgetArrayList

                = (ArrayList<CollegeCompareBean>) Utils.read(savedWidgetList, new TypeToken<ArrayList<CollegeCompareBean>>() {
        }.getType());
        boolean addedFlag = false;
        if (savedWidgetArrayList != null) {
            for (int i = 0; i < savedWidgetArrayList.size(); i++) {
                CollegeCompareBean bean = savedWidgetArrayList.get(i);
                if (bean.getCollege_id() == collegeId && bean.getCourse_id() == courseId) {
                    addedFlag = true;
                } else {
                    addedFlag = false;
                }
                Utils.printLog(LOG_TAG, " local bool " + addedFlag);
                if (addedFlag)
                    break;
            }
        }
        return addedFlag;
    }

    public boolean addToCompare(boolean add, int college_id, String college_name,
                                int course_id, String course_name) {
        // Same as the full overload with isForcePush false.
        return addToCompare(add, college_id, college_name, course_id, course_name, false);
    }

    public boolean addToCompare(boolean add, int college_id, String college_name,
                                int course_id, String course_name, boolean isForcePush) {
        ArrayList<CollegeCompareBean> list = getSavedList();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (add) {
            CollegeCompareBean bean = new CollegeCompareBean();
            bean.setCollege_id(college_id);
            bean.setCollege_name(college_name);
            // The course id and name are set only for a positive course id, so a college-only pick
            // carries no course.
            if (course_id > 0) {
                bean.setCourse_id(course_id);
                bean.setCourse_name(course_name);
            }
            // When full, the newest pick replaces the last one: for example, saved [A, B] plus C
            // becomes [A, C].
            if (list.size() >= MAX_COLLEGE_COMPARE) {
                //to replace remove last from it.
                list.remove(list.size() - 1);
            }
            list.add(bean);
        } else {
            // Removal happens only when the pair is already saved and the push is not forced; a
            // forced call with add false saves the list unchanged and still opens the compare
            // screen.
            if (list != null && isCollegeCourseAdded(activity, college_id, course_id) && !isForcePush) {
                list = removeFromList(list, college_id, course_id);
            }
        }
        String compareList = Utils.writeString(list, new TypeToken<ArrayList<CollegeCompareBean>>() {
        }.getType());
        Utils.printLog(LOG_TAG, compareList);
        prefUtils.saveString(KEY_COMPARE_WIDGET_LIST, compareList);
        // Sent after the save so that receivers read the updated list.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("org.brinotra.mobile.action.compare.updated"));
        // Domain and education level come from preferences and default to -1 when absent; 337 is
        // the request code passed to the compare screen.
        if (list.size() >= MAX_COLLEGE_COMPARE || isForcePush) {
            int domain_value = prefUtils.getInt("domain", -1);
            int level_value = prefUtils.getInt("education_level", -1);
            CollegeCompareActivity.startActivity(activity, domain_value, level_value, 337);
        }
        // Returns the add argument as given, not whether the list actually changed.
        return add;
    }
}
