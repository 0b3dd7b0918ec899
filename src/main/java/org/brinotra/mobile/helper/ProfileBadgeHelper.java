/*
 * Supports a profile form's marks entry across five scoring scales, whose names come from the
 * scoringType string array; the first is treated as a percentage and the other four as CGPA
 * scales. A picker dialog lets the user switch scale and relabels the marks field.
 * ismarksFieldCorrect range-checks an entry for the chosen scale and shows a toast when it fails.
 * The getScoringTye overloads map between scale names and 1-based codes 1 to 5, and the two
 * convert methods use those codes to rescale a value to or from percent.
 */
package org.brinotra.mobile.helper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

@SuppressWarnings({"ResourceType"})
public class ProfileBadgeHelper {
    private static final String LOG_TAG = "ProfileBadgeHelper";
    private Resources mResources;
    private BaseActivity mActivity;

    public ProfileBadgeHelper(BaseActivity activity) {
        mActivity = activity;
        mResources = mActivity.getResources();
    }

    // Shows a list dialog of the scoringType names; picking the name already in the picker
    // (ignoring case) does nothing. Otherwise the picker shows the new name, the marks field takes
    // the matching scoringTypeLabel entry as its label, and the marks text is cleared because a
    // value entered on the old scale no longer fits. Example: tapping the third row gives index 2,
    // so the label uses getScoringTyeForLabel(3), which reads scoringTypeLabel[2].
    @SuppressWarnings("all")
    public void scoringTypeClick(final CFloatingLabelItemPicker picker, final CFloatingLabelEditText edittext) {
        final String array[] = mResources.getStringArray(R.array.scoringType);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.select_scoring_type).setItems(array, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {
                if (!picker.getText().equalsIgnoreCase(array[index])) {
                    picker.floatLabel();
                    picker.setText(array[index]);
                    edittext.setLabelText("Marks(in " + getScoringTyeForLabel(index + 1) + ")");
                    edittext.getInputWidgetText().clear();
                }
            }
        });
        AlertDialog dialog = builder.create();
        // The dialog is shown only when it has a window, is not already showing and the activity
        // is not finishing, so nothing appears over an activity that is closing.
        if (dialog != null && dialog.getWindow() != null && !dialog.isShowing() && !mActivity.isFinishing()) {
            dialog.show();
        }
    }

    // Returns false and toasts the allowed range when fieldvalue lies outside the inclusive bounds
    // for scoringType. The bounds are 33 to 100 for the first array entry, then 3.3 to 10, 3.3 to
    // 9, 2.6 to 7 and 1.5 to 4 for the next four. A name that matches no entry passes unchecked.
    // Example: 9.5 on the third scale fails because 9.5 > 9.
    public boolean ismarksFieldCorrect(float fieldvalue, String scoringType, String fieldname) {
        Utils.printLog(LOG_TAG, "fieldvalue" + fieldvalue + "....." + scoringType);
        String array[] = mResources.getStringArray(R.array.scoringType);
        if (scoringType.equalsIgnoreCase(array[0])) {
            if (fieldvalue > 100) {
                Utils.printLog(LOG_TAG, ">33 ");
                mActivity.setToastMethod(fieldname + " in percentage" + mResources.getString(R.string.profileerror20) + "33-100");
                return false;
            } else if (fieldvalue < 33) {
                Utils.printLog(LOG_TAG, "<33 ");
                mActivity.setToastMethod(fieldname + " in percentage" + mResources.getString(R.string.profileerror20) + "33-100");
                return false;
            }

        } else if (scoringType.equalsIgnoreCase(array[1])) {
            if (fieldvalue > 10) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "3.3-10");
                return false;
            } else if (fieldvalue < 3.3f) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "3.3-10");
                return false;
            }

        } else if (scoringType.equalsIgnoreCase(array[2])) {
            if (fieldvalue > 9) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "3.3-9");
                return false;
            } else if (fieldvalue < 3.3f) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "3.3-9");
                return false;
            }

        } else if (scoringType.equalsIgnoreCase(array[3])) {
            if (fieldvalue > 7) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "2.6-7");
                return false;
            } else if (fieldvalue < 2.6f) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "2.6-7");
                return false;
            }

        } else if (scoringType.equalsIgnoreCase(array[4])) {
            if (fieldvalue > 4) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "1.5-4");
                return false;
            } else if (fieldvalue < 1.5f) {
                mActivity.setToastMethod(fieldname + " in CGPA" + mResources.getString(R.string.profileerror20) + "1.5-4");
                return false;
            }

        }
        return true;
    }

    // Maps a 1-based code to its scale name, and codes of 0 or below fall back to the first entry.
    // Example: 2 returns array[1].
    public String getScoringTye(int index) {
        String array[] = mResources.getStringArray(R.array.scoringType);
        return (index <= 0 ? array[0]
                : array[index - 1]);
    }

    // Uses the same 1-based mapping as getScoringTye(int), but over the scoringTypeLabel array; it
    // supplies the text of the marks field's label.
    public String getScoringTyeForLabel(int index) {
        String array[] = mResources.getStringArray(R.array.scoringTypeLabel);
        return (index <= 0 ? array[0]
                : array[index - 1]);
    }

    // Reverses getScoringTye(int): it returns the 1-based code of the entry that matches
    // scoringValue, ignoring case. Invalid text and names with no match both give 1, so unknown
    // values are treated as the first scale.
    public int getScoringTye(String scoringValue) {
        String array[] = mResources.getStringArray(R.array.scoringType);
        if (!StringUtils.isTextValid(scoringValue)) {
            return 1;
        } else if (scoringValue.equalsIgnoreCase(array[0])) {
            return 1;
        } else if (scoringValue.equalsIgnoreCase(array[1])) {
            return 2;
        } else if (scoringValue.equalsIgnoreCase(array[2])) {
            return 3;
        } else if (scoringValue.equalsIgnoreCase(array[3])) {
            return 4;
        } else if (scoringValue.equalsIgnoreCase(array[4])) {
            return 5;
        }
        return 1;
    }

    // Converts a value on the scale with the given code to percent by dividing by that scale's
    // maximum, with no offset for the scale's minimum. Example: 8.5 with code 2 gives 8.5 * 100 /
    // 10 = 85. Code 1 and any unknown code return the value unchanged.
    public float convertCGPAIntoPercent(float result, int index) {
        switch (index) {
            case 5:
                return (result * 100f) / 4f;//1.5-4

            case 4:
                return (result * 100f) / 7f;//2.6-7

            case 3:
                return (result * 100f) / 9f;//3.3-9

            case 2:
                return (result * 100f) / 10f;//3.3-10

            default:
                return result; //for percentage No changes
        }
    }

    // Reverses convertCGPAIntoPercent with the same codes, so a round trip returns the input up to
    // float rounding. Example: 85 with code 4 gives 85 * 7 / 100 = 5.95.
    public float convertPercentIntoCGPA(float result, int index) {
        switch (index) {
            case 5:
                return ((result * 4f) / 100f);//1.5-4

            case 4:
                return ((result * 7f) / 100f);//2.6-7

            case 3:
                return ((result * 9f) / 100f);//3.3-9

            case 2:
                return ((result * 10f) / 100f);//3.3-10

            default:
                return result; //for percentage No changes
        }
    }
}
