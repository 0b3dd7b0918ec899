/*
 * Static helpers that map a college's chance type (RED, GREEN or YELLOW, upper-cased with the
 * default locale) to a course count, a display label and a color. Another helper tests whether a
 * text value is present. A null or unknown chance type gives 0, an empty label or the light-grey
 * color.
 */
package org.brinotra.mobile.predictors.cp;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.model.CPCollege;

public class CPUtils {

    public static int getYourChancesCount(CPCollege college) {
        // Example: a chance type of "green" becomes "GREEN" and returns getGreenCourse().
        if (college == null || college.getChanceType() == null) {
            return 0;
        }
        switch (college.getChanceType().toUpperCase(Locale.getDefault())) {
            case "RED":
                return college.getRedCourse();

            case "GREEN":
                return college.getGreenCourse();

            case "YELLOW":
                return college.getYellowCourse();

        }
        return 0;
    }

    public static String getYourChancesName(String chanceType) {
        // Example: "yellow" gives "May Get"; "purple" matches no case and returns the empty
        // string.
        String value = "";
        if (chanceType == null) {
            return value;
        }
        switch (chanceType.toUpperCase(Locale.getDefault())) {
            case "RED":
                value = "Tough";
                break;

            case "GREEN":
                value = "Good";
                break;

            case "YELLOW":
                value = "May Get";
                break;

        }
        return value;
    }

    public static int getYourChanceColor(Context context, String chanceType) {
        if (chanceType == null){
            return ContextCompat.getColor(context, R.color.color_light_grey_19);
        }
        int colorRes;
        // Besides the color names, the upper-cased label forms "GOOD CHANCES", "TOUGH CHANCES" and
        // "MAY GET" are accepted. RED maps to the grey color, not a red one.
        switch (chanceType.toUpperCase(Locale.getDefault())){
            case "GREEN":
            case "GOOD CHANCES":
                colorRes = R.color.color_green_11;
                break;
            case "RED":
            case "TOUGH CHANCES":
                colorRes = R.color.color_grey;
                break;
            case "YELLOW":
            case "MAY GET":
                colorRes = R.color.color_yellow_2;
                break;
            default:
                colorRes = R.color.color_light_grey_19;
                break;
        }
        return ContextCompat.getColor(context, colorRes);
    }

    public static boolean isValidValue(String value) {
        // Examples: null, "", "NA" and "Null" give false; "0" and "n/a" give true.
        return  !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("na") && !value.equalsIgnoreCase("null");
    }
}
