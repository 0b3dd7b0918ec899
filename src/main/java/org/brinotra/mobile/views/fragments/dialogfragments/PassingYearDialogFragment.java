/*
 * Lets the user pick the year they expect to pass their current education level from two chips,
 * the current calendar year and the next, and sends that choice to the server. The dialog title
 * comes from the saved education level. Tapping a chip marks it selected, stores the year in
 * preferences, builds a JSON user update through getUpdatedJson, hands it to UserUpdateHelper and
 * closes the dialog. The activity captured in onAttach, which the fragment lifecycle calls before
 * onCreate, is the context every other method uses.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class PassingYearDialogFragment extends DialogFragment {

    private static final String TAG="CurrentPassingYear";
    public static final String PASSING_YEAR_FRAGMENT = "passingYearFragment";
    /**
     * Null until onAttach runs, so nothing here may use it before the fragment is attached.
     */
    private BaseActivity activity;
    private PreferenceUtils preferenceUtils;

    /**
     * Stores PASSING_YEAR_FRAGMENT as the value under the key the caller passes in, so the key
     * varies by caller while the value stays fixed.
     */
    public static PassingYearDialogFragment newInstance(String fbFragment) {
        Bundle args = new Bundle();
        PassingYearDialogFragment fragment = new PassingYearDialogFragment();
        args.putString(fbFragment, PASSING_YEAR_FRAGMENT);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on activity already being set, which holds because onAttach runs before
        // onCreate.
        preferenceUtils = PreferenceUtils.getInstance(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_level_passing_year, container, false);
    }

    @Override
    public void onAttach(Context context) {
        activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // -1 is the fallback when no level was saved; if it matches none of the compared entries,
        // no branch below sets the title and the layout's own text stays.
        int educationLevel = preferenceUtils.getInt("education_level",-1);
        // Date.getYear counts years from 1900, so adding 1900 gives the calendar year.
        int currentYear = new Date().getYear() + 1900;
        int array[] = {currentYear, currentYear + 1};
        FlowLayout layout=(FlowLayout) view.findViewById(R.id.flowlayout_year);
        // One params object is shared by both chips; each pass sets the same margins on it, 8dp
        // top and bottom and 15dp on the right.
        FlowLayout.LayoutParams params=new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,FlowLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0;i<array.length;i++) {
            final int currentPassingYear=array[i];
            TextView text_view_year=new TextView(activity);
            text_view_year.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            text_view_year
                    .setPadding(Utils.dpToPx(20), Utils.dpToPx(15),
                            Utils.dpToPx(20), Utils.dpToPx(15));

            params.setMargins(0, Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8));
            text_view_year.setText(String.valueOf(currentPassingYear));
            text_view_year.setTag(i);
            text_view_year.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(text_view_year);
                    // The year must be saved before getUpdatedJson runs, because that method reads
                    // current_education_passing_year back from preferences; swapping the steps
                    // would send the previous value, or 0 if none was saved.
                    preferenceUtils.saveInt("current_education_passing_year",currentPassingYear);
                    new UserUpdateHelper(activity, null).makeUpdateUserCall(getUpdatedJson());
                    dismiss();
                }
            });
            text_view_year.setTextColor(ContextCompat.getColor(activity, R.color.color_blue_16));
            // Chips start unselected, with blue text on a transparent fill; setSelected swaps in
            // white text and a blue fill.
            text_view_year.setBackground(updateBackground(false));
            layout.addView(text_view_year, params);
            // These lookups run once per chip; each pass sets the same title and replaces the
            // previous close listener, so one listener remains.
            TextView textView_title = (TextView) view.findViewById(R.id.textView_yearTitle);
            textView_title.setTypeface(TypefaceUtils.getOpenSens(activity));
            int array_values[]= activity.getResources().getIntArray(R.array.eduLevelValues);
            // Matching goes by position in eduLevelValues: entries 0 to 3 give the 9th to 12th
            // titles and entries 4 and 5 both give the admission title. When nothing earlier
            // matches, entries 4 and 5 are read, so the array needs at least six values.
            if (educationLevel == array_values[0])
                textView_title.setText("9th Passing Year");
            else if (educationLevel == array_values[1])
                textView_title.setText("10th Passing Year");
            else if (educationLevel == array_values[2])
                textView_title.setText("11th Passing Year");
            else if (educationLevel == array_values[3])
                textView_title.setText("12th Passing Year");
            else if (educationLevel == array_values[4] || educationLevel==array_values[5])
                textView_title.setText("Admission Target Year");
            ImageView cross_image=(ImageView)view.findViewById(R.id.img_cross);
            cross_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Restyles only the tapped chip and leaves the other one as it was; the click handler
     * dismisses the dialog right afterwards.
     */
    public void setSelected(TextView textView) {

        textView.setTextColor(ContextCompat.getColor(activity,R.color.white_color));
        textView.setBackground(updateBackground(true));
    }

    /**
     * Both states share the 1dp blue outline and 10dp corners; only the fill differs. Each call
     * builds a new drawable, so the chips never share one background.
     */
    public GradientDrawable updateBackground(boolean selected) {
        int fillColor = selected ? R.color.color_blue_16
                : R.color.transparent;
        return new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(
                        ContextCompat.getColor(activity,
                                fillColor))
                .strokeColor(
                        ContextCompat.getColor(activity,
                                R.color.color_blue_16))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(10)).createShape(activity);
    }
    /**
     * Removes this fragment through a transaction the caller supplies and commits it here, so the
     * caller must not commit it again. commitAllowingStateLoss lets the commit go ahead after the
     * activity has saved its state, but then the removal may not survive a restore.
     */
    public void dismiss(FragmentTransaction ft) {
        ft.remove(this);
        ft.commitAllowingStateLoss();
    }
    /**
     * Builds the update body from the stored user and saved preferences, falling back to -1 for
     * domain and education level, an empty domain name and 0 for the year. If the writer throws,
     * the trace is printed and whatever was written before the failure is returned.
     */
    public String getUpdatedJson() {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        User userObject = AppDBAdapter.getInstance(activity).getUser();

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);

        try {
            jsonWriter.beginObject();
            jsonWriter.name("email").value(userObject.getEmail());
            jsonWriter.name("phone_number").value(userObject.getPhone_number());
            jsonWriter.name("phone_verified").value(userObject.getVerifiedStatus(activity));
            jsonWriter.name("domain").value(preferenceUtils.getInt("domain", -1));
            jsonWriter.name("domain_name").value(preferenceUtils.getString("domain_name", ""));
            jsonWriter.name("education_level").value(preferenceUtils.getInt("education_level", -1));
            jsonWriter.name("follow_type").value("domain");
            jsonWriter.name("current_education_passing_year").value(preferenceUtils.getInt("current_education_passing_year",0));

            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String updateUserString = stringWriter.toString();
        Utils.printLog(" Level_Passing_year ", "request param: " + updateUserString);
        return updateUserString;
    }
}
