/*
 * Stores and reads tool results in the PreferenceUtils store under fixed string keys, with one
 * setter and getter per value. Getters return "" for strings, 0 for ints and -1 for floats when
 * nothing is stored. clearToolHomeData gathers the fixed keys plus keys tied to three numeric tool
 * ids, then removes the ones present in a single removeList call.
 */
package org.brinotra.mobile.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.views.BaseActivity;

public class ToolHelper {



    /**
     * The first argument is passed first here and also to getLastExamName. The caller chooses the
     * key, so the same first argument is needed to read the value back.
     */
    public static void setLastExamName(String value, BaseActivity baseActivity, String valueName) {
        PreferenceUtils.getInstance(baseActivity).saveString(value, valueName);
    }

    public static String getLastExamName(String value, Context context) {
        return PreferenceUtils.getInstance(context).getString(value, "");
    }

    /**
     * Works like setLastExamName, with a caller-chosen key, and is read back through getLastExamId
     * with the same first argument.
     */
    public static void setLastExamId(String value, BaseActivity baseActivity, int valueId) {
        PreferenceUtils.getInstance(baseActivity).saveInt(value, valueId);
    }

    public static int getLastExamId(String value, BaseActivity baseActivity) {
        return PreferenceUtils.getInstance(baseActivity).getInt(value, 0);
    }

    /**
     * Shares the "tool_path_exam_value" key with getPathFinderExamPerformance and
     * clearToolHomeData, so a rename must change all three together.
     */
    public static void setPathFinderExamPerformance(String value, BaseActivity baseActivity) {
        PreferenceUtils.getInstance(baseActivity).saveString("tool_path_exam_value", value);
    }

    public static String getPathFinderExamPerformance(BaseActivity baseActivity) {
        return PreferenceUtils.getInstance(baseActivity).getString("tool_path_exam_value", "");

    }


    public static void setPathFinderAcademicPerformance(String value, BaseActivity baseActivity) {
        PreferenceUtils.getInstance(baseActivity).saveString("tool_path_academic_value", value);
    }

    public static String getPathFinderAcademicPerform(BaseActivity baseActivity) {
        return PreferenceUtils.getInstance(baseActivity).getString("tool_path_academic_value", "");
    }

    public static void setPrepmeterPredictedScore(BaseActivity baseActivity, float score) {
        PreferenceUtils.getInstance(baseActivity).saveFloat("tool_prep_predicted_score", score);
    }

    public static float getPrepmeterPredictedScore(BaseActivity baseActivity){
        // Returns -1 when no score is stored. setPrepmeterPredictedScore writes this key.
        return PreferenceUtils.getInstance(baseActivity).getFloat("tool_prep_predicted_score", -1);
    }

    public static void setPrepmeterPrepIndex(BaseActivity baseActivity, float index) {
        PreferenceUtils.getInstance(baseActivity).saveFloat("tool_prep_index", index);
    }

    public static float getPrepmeterPrepIndex(BaseActivity baseActivity){
        // Also returns -1 when unset, like the predicted score.
        return PreferenceUtils.getInstance(baseActivity).getFloat("tool_prep_index", -1);
    }

    public static void setResultPredictedScore(BaseActivity baseActivity, String score) {
        PreferenceUtils.getInstance(baseActivity).saveString("tool_result_score", score);
    }

    public static String getResultPredictorScore(BaseActivity baseActivity){
        return PreferenceUtils.getInstance(baseActivity).getString("tool_result_score","");
    }

    public static void setResultPredictedRank(BaseActivity baseActivity, String rank) {
        PreferenceUtils.getInstance(baseActivity).saveString("tool_result_rank", rank);
    }

    public static String getResultPredictorRank(BaseActivity baseActivity){
        return PreferenceUtils.getInstance(baseActivity).getString("tool_result_rank","");
    }

    public static void setBestMatchCollegeCount(BaseActivity baseActivity, int count) {
        PreferenceUtils.getInstance(baseActivity).saveInt("tool_cp_college_count", count);
    }

    /**
     * Returns 0 when unset, so a stored count of zero looks the same as no count.
     */
    public static int getBastMatchCollegeCount(BaseActivity baseActivity){
        return PreferenceUtils.getInstance(baseActivity).getInt("tool_cp_college_count",0);
    }


    /**
     * The key keeps the spelling "prefered_brach". It must match getMostPreferedBranch and
     * clearToolHomeData exactly.
     */
    public static void setMostPreferedBrach(String value, BaseActivity baseActivity) {
        PreferenceUtils.getInstance(baseActivity).saveString("tool_cp_prefered_brach", value);

    }

    public static String getMostPreferedBranch(BaseActivity baseActivity) {
        return PreferenceUtils.getInstance(baseActivity).getString("tool_cp_prefered_brach","");

    }

    public static void setPreferedLocation(BaseActivity baseActivity, String location) {
        PreferenceUtils.getInstance(baseActivity).saveString("tool_cp_location",location);

    }

    public static String getPreferedLocation(BaseActivity baseActivity) {
        return PreferenceUtils.getInstance(baseActivity).getString("tool_cp_location","");
    }

    public static void clearToolHomeData(Context context) {
        // Only keys already present are collected, so removeList receives just existing entries.
        // Keys written through setLastExamName or setLastExamId are not in this list unless the
        // caller used one of these keys.
        List<String> keys = new ArrayList<>();
        if (PreferenceUtils.getInstance(context).contains("tool_path_exam_value")) {
            keys.add("tool_path_exam_value");
            Utils.printLog("TAG", "exam value pathfinder");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_path_academic_value")) {
            keys.add("tool_path_academic_value");
            Utils.printLog("TAG", "academic value pathfinder");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_prep_index")) {
            keys.add("tool_prep_index");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_prep_predicted_score")) {
            keys.add("tool_prep_predicted_score");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_result_rank")) {
            keys.add("tool_result_rank");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_result_score")) {
            keys.add("tool_result_score");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_score_predicted_score")) {
            keys.add("tool_score_predicted_score");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_cp_location")) {
            keys.add("tool_cp_location");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_cp_prefered_brach")) {
            keys.add("tool_cp_prefered_brach");
        }
        if (PreferenceUtils.getInstance(context).contains("tool_cp_college_count")) {
            keys.add("tool_cp_college_count");
        }

        // Each of the three numeric tool ids is checked both as its decimal string and as the key
        // MappingUtils.getToolName gives for it.
        if (PreferenceUtils.getInstance(context).contains(String.valueOf(48298))) {
            keys.add(String.valueOf(48298));
        }
        if (PreferenceUtils.getInstance(context).contains(String.valueOf(83500))) {
            keys.add(String.valueOf(83500));
        }
        if (PreferenceUtils.getInstance(context).contains(String.valueOf(48301))) {
            keys.add(String.valueOf(48301));
        }

        if (PreferenceUtils.getInstance(context).contains(MappingUtils.getToolName(48298))) {
            keys.add(MappingUtils.getToolName(48298));
        }
        if (PreferenceUtils.getInstance(context).contains(MappingUtils.getToolName(83500))) {
            keys.add(MappingUtils.getToolName(83500));
        }
        if (PreferenceUtils.getInstance(context).contains(MappingUtils.getToolName(48301))) {
            keys.add(MappingUtils.getToolName(48301));
        }

        // Removes every collected key in one call after all checks have run.
        PreferenceUtils.getInstance(context).removeList(keys);
    }

}
