/*
 * Shows the user's preferences from the local database in disabled floating-label fields: fee
 * range, loan, coaching and coaching type. The edit button opens the edit screen. onViewCreated
 * binds and styles the fields, and onActivityCreated fills them through setValues and registers
 * the click listener. update() runs setValues again. setValues derives a minimum-fee figure and a
 * coaching flag from the user, and these decide whether the loan and coaching-type fields are
 * shown.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ProfileActivity;
import org.brinotra.mobile.views.ProfileEditActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;

/**
 * This class contains preference related details
 */

public class ProfilePreferenceFragment extends Fragment implements View.OnClickListener {

    public static final String SCREEN_ID = "ProfilePreferenceFragment";
    private int mPosition;
    private CFloatingLabelEditText loan, coaching, coachingType;
    private CFloatingLabelEditText preferredFeeRange;
    /**
     * Parsed minimum fee: -1 when absent, 0.5 when the stored value is zero or negative, else the
     * stored value. It is only compared against 4.0 to decide whether the loan field is shown.
     */
    private double feeRangeMinIdentifier;
    private ImageView editProfile;
    private ProfileActivity activity;
    private User user;
    private AppDBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // mPosition stays 0 when no arguments were supplied; it is only forwarded to
            // ProfileEditActivity.
            mPosition = getArguments().getInt("position");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ProfileActivity throws ClassCastException here.
        activity = (ProfileActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preference, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        preferredFeeRange = view.findViewById(R.id.preferred_fee_range);
        loan = view.findViewById(R.id.loan);
        coaching = view.findViewById(R.id.coaching);
        coachingType = view.findViewById(R.id.coaching_type);
        editProfile = view.findViewById(R.id.edit_button);

        // Styling must follow the lookups above, since setProperties touches all four fields.
        setProperties();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fields are filled before the edit listener is attached; setValues reads only the
        // database.
        setValues();
        editProfile.setOnClickListener(this);

        BaseActivity ba = (BaseActivity) getActivity();

        Utils.printLog(ProfilePreferenceFragment.class.getSimpleName(), "onActivityCreated()");
    }

    @Override
    public void onResume() {
        super.onResume();


        Utils.printLog(ProfilePreferenceFragment.class.getSimpleName(), "onResume()");
    }





    /**
     * Reloads the user and maps stored codes to display text. With no stored user it asks the host
     * to finish and returns, leaving the fields and visibility as they were.
     */
    private void setValues() {

        dbAdapter = AppDBAdapter.getInstance(getActivity());
        user = dbAdapter.getUser();
        if (user == null) {
            Utils.printLog("User Null : ", "User Null");
            activity.finishViewUser("");
            return;
        }

        // Null, empty and the literal "null" all mean absent; any other non-numeric text makes
        // Double.valueOf throw NumberFormatException. For example, "6" gives 6.0 and shows the
        // loan field, "0" gives 0.5 and hides it, and an absent value gives -1 and hides it.
        if (user.getPreferred_minFee() != null
                && !user.getPreferred_minFee().equalsIgnoreCase("")
                && !user.getPreferred_minFee().equalsIgnoreCase("null")) {
            if (Double.valueOf(user.getPreferred_minFee()) > 0) {
                feeRangeMinIdentifier = Double.valueOf(user.getPreferred_minFee());
            } else {
                feeRangeMinIdentifier = 0.5;
            }
        } else {
            feeRangeMinIdentifier = -1;
        }

        // The range text is written only when both bounds are present, e.g. "2" and "5" display as
        // "2L to 5L"; otherwise the field keeps its earlier text.
        if (user.getPreferred_minFee() != null && user.getPreferred_maxFee() != null
                && !user.getPreferred_minFee().equalsIgnoreCase("")
                && !user.getPreferred_maxFee().equalsIgnoreCase("")
                && !user.getPreferred_minFee().equalsIgnoreCase("null")
                && !user.getPreferred_maxFee().equalsIgnoreCase("null")) {
            preferredFeeRange.setInputWidgetText(user.getPreferred_minFee() + "L to " + user.getPreferred_maxFee() + "L");
            preferredFeeRange.floatLabel();
            preferredFeeRange.getInputWidget().requestFocus();
        }

        // Yes and no match case-insensitively. Any other non-empty value clears the text and
        // anchors the label, and an empty value leaves the field unchanged.
        if (!TextUtils.isEmpty(user.getLoan())) {
            if (user.getLoan().equalsIgnoreCase("yes")) {
                loan.setInputWidgetText("Yes");
                loan.floatLabel();
                loan.getInputWidget().requestFocus();
            } else if (user.getLoan().equalsIgnoreCase("no")) {
                loan.setInputWidgetText("No");
                loan.floatLabel();
                loan.getInputWidget().requestFocus();
            } else {
                loan.setInputWidgetText("");
                loan.setLabelAnchored(true);
            }
        }

        // Only a coaching value of "yes" shows the coaching-type field. "no", "already" (shown as
        // Enrolled), unknown values and empty values keep it hidden.
        boolean isCoachingTypeVisible = false;

        if (!TextUtils.isEmpty(user.getCoaching())) {
            if (user.getCoaching().equalsIgnoreCase("yes")) {
                coaching.setInputWidgetText("Yes");
                coaching.floatLabel();
                coaching.getInputWidget().requestFocus();
                isCoachingTypeVisible = true;
            } else if (user.getCoaching().equalsIgnoreCase("no")) {
                coaching.setInputWidgetText("No");
                coaching.floatLabel();
                coaching.getInputWidget().requestFocus();
            } else if (user.getCoaching().equalsIgnoreCase("already")) {
                coaching.setInputWidgetText("Enrolled");
                coaching.floatLabel();
                coaching.getInputWidget().requestFocus();
            } else {
                coaching.setInputWidgetText("");
                coaching.setLabelAnchored(true);
            }
        }

        // Only "classroom" and "correspondence" are recognized; other non-empty options clear the
        // field and anchor its label.
        if (!TextUtils.isEmpty(user.getCoaching_option())) {
            if (user.getCoaching_option().equalsIgnoreCase("classroom")) {
                coachingType.setInputWidgetText("Classroom");
                coachingType.floatLabel();
                coachingType.getInputWidget().requestFocus();
            } else if (user.getCoaching_option().equalsIgnoreCase("correspondence")) {
                coachingType.setInputWidgetText("Correspondence");
                coachingType.floatLabel();
                coachingType.getInputWidget().requestFocus();
            } else {
                coachingType.setInputWidgetText("");
                coachingType.setLabelAnchored(true);
            }
        }

        // Visibility is set after all values, because the loan check reads feeRangeMinIdentifier,
        // which is computed at the top of this method.
        toggleLoanLayout();
        toggleCoachingTypeLayout(isCoachingTypeVisible);
    }

    private void toggleLoanLayout() {
        // The comparison is strict: a minimum of 4 hides the loan field and 4.5 shows it, and the
        // 0.5 and -1 fallbacks always hide it.
        if (feeRangeMinIdentifier > 4.0) {
            loan.setVisibility(View.VISIBLE);
        } else {
            loan.setVisibility(View.GONE);
        }
    }

    private void toggleCoachingTypeLayout(boolean isCoachingTypeVisible) {
        if (isCoachingTypeVisible) {
            coachingType.setVisibility(View.VISIBLE);
        } else {
            coachingType.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the edit screen with the position and the "Preference" section marker, started
        // through the host activity with code 101.
        if (R.id.edit_button == v.getId()) {
            Intent i = new Intent(getActivity().getApplicationContext(), ProfileEditActivity.class);
            Bundle b = new Bundle();
            b.putInt("position", mPosition);
            b.putString("edit_profile_exchange", "Preference");
            i.putExtras(b);
            activity.startActivityForResult(i, 101);
        }
    }


    /**
     * Applies the shared fonts, sizes and colors, then disables both the whole field and its input
     * and makes the input unclickable. Focusability is left unchanged.
     */
    private void setEditTextProperties(CFloatingLabelEditText editable) {

        editable.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        editable.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        editable.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        editable.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        editable.setLabelColor(ContextCompat.getColor(activity, R.color.black_color50));
        editable.setInputWidgetTextColor(ContextCompat.getColor(activity, R.color.black_color70));
        editable.setEnabled(false);
        editable.getInputWidget().setEnabled(false);
        editable.getInputWidget().setClickable(false);
    }

    private void setProperties() {

        setEditTextProperties(preferredFeeRange);
        setEditTextProperties(loan);
        setEditTextProperties(coaching);
        setEditTextProperties(coachingType);
    }

    public void update() {
        // Public refresh that logs the call and then refills every field from the database.
        Utils.printLog(ProfilePreferenceFragment.class.getSimpleName(), "update() setValues()");
        setValues();
    }

}
