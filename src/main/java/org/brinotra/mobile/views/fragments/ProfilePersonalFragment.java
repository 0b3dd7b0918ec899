/*
 * Shows the signed-in user's personal details from the local database in read-only floating-label
 * fields. Taps on this screen open either the edit screen or phone verification. onViewCreated
 * binds and styles the fields. onActivityCreated then fills them through setValues, registers the
 * click listeners and creates the presenter with this fragment as its ResponseListener. setValues
 * runs again from update() and on a request-code-111 result, so the fields follow the database.
 * onResponse acts on the parsed status: 1 ends the view through FinishApp, and 5 shows the
 * parser's message on the UI thread.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.ProfilePersonalPresenter;
import org.brinotra.mobile.presenters.impl.ProfilePersonalPresenterImpl;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FinishApp;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.MobileChangeActivity;
import org.brinotra.mobile.views.ProfileActivity;
import org.brinotra.mobile.views.ProfileEditActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * This class shows the personal information of the user with filled details if available.
 */
public class ProfilePersonalFragment extends Fragment implements View.OnClickListener, ResponseListener {
    private FloatingLabelEditText name;
    private FloatingLabelEditText email;
    private FloatingLabelEditText location, mobile;
    private FloatingLabelEditText gender, dateOfBirth;
    private CFloatingLabelEditText currentEducation;
    private ImageView editProfile;
    private TextView verifyButton;
    /**
     * Host screen, set in onAttach and again in onActivityCreated; it starts the edit and
     * verification screens, shows toasts and owns the progress dialog, and a host that is not a
     * ProfileActivity throws ClassCastException at the cast.
     */
    private ProfileActivity activity;
    /**
     * Read from the "position" argument; it stays 0 when no arguments were supplied and is only
     * forwarded to ProfileEditActivity.
     */
    private int mPosition;
    private ProfilePersonalPresenter mProfilePersonalPresenter;
    private CustomProgressDialog progressDialog;
    /**
     * Last user loaded by setValues; checkphoneStatus dereferences it directly, so that method
     * needs a prior setValues that found a user.
     */
    private User user;
    /**
     * Education level code; -1 and 0 both count as not set and leave the education field
     * untouched.
     */
    private int newlevelValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ProfileActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    private BaseActivity getBaseActivity() {
        // Used only for typeface lookups while styling the fields.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        name = view.findViewById(R.id.name);
        email = view.findViewById(R.id.email);
        location = view.findViewById(R.id.location);
        mobile = view.findViewById(R.id.mobile);
        gender = view.findViewById(R.id.gender);
        dateOfBirth = view.findViewById(R.id.date_birth);
        verifyButton = view.findViewById(R.id.verify_button);
        editProfile = view.findViewById(R.id.edit_button);
        currentEducation = view.findViewById(R.id.current_education);

        // Styling has to follow every findViewById above, because setProperties touches all seven
        // fields and would hit null references otherwise.
        setProperties();
    }

    /**
     * Applies the shared fonts, a 12sp label and 16sp input, and the label and text colors, then
     * disables the inner input and makes it unclickable and unfocusable so the field only displays
     * data.
     */
    private void setPropertiesFloatingLabelEditText(FloatingLabelEditText flEditText) {

        flEditText.setLabelTypeface(TypefaceUtils.getRobotoLight(getBaseActivity()));
        flEditText.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(getBaseActivity()), Typeface.NORMAL);
        flEditText.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        flEditText.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        flEditText.setLabelColor(ContextCompat.getColor(activity, R.color.black_color50));
        flEditText.setInputWidgetTextColor(ContextCompat.getColor(activity, R.color.black_color70));
        flEditText.getInputWidget().setEnabled(false);
        flEditText.getInputWidget().setClickable(false);
        flEditText.getInputWidget().setFocusable(false);
    }

    private void setProperties() {


        setPropertiesFloatingLabelEditText(currentEducation);
        setPropertiesFloatingLabelEditText(name);
        setPropertiesFloatingLabelEditText(email);
        setPropertiesFloatingLabelEditText(location);
        setPropertiesFloatingLabelEditText(mobile);
        setPropertiesFloatingLabelEditText(gender);
        setPropertiesFloatingLabelEditText(dateOfBirth);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-reads the host so that setValues and the click handlers use the activity the fragment
        // is attached to now.
        activity = (ProfileActivity) getActivity();
        // Values are filled before the listeners and presenter exist; setValues reads only the
        // database and needs neither.
        setValues();
        editProfile.setOnClickListener(this);
        dateOfBirth.setOnClickListener(this);
        verifyButton.setOnClickListener(this);

        // The presenter reports back through this fragment's startProgress, stopProgress,
        // onResponse and onError.
        mProfilePersonalPresenter = new ProfilePersonalPresenterImpl(this);
    }

    /**
     * Each field is written only when its value is present, so a blank value leaves whatever text
     * the field already showed from an earlier call. With no stored user, it asks the activity to
     * finish with the tag "ProfilePersonalScreen" and fills nothing.
     */
    private void setValues() {

        AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(getActivity());
        user = appDBAdapter.getUser();
        if (user == null) {
            Utils.printLog("User Null : ", "User Null");
            if (activity != null) {
                activity.finishViewUser("ProfilePersonalScreen");
            }
        }
        // This is a separate check rather than an else, so no field is read from a null user even
        // if finishViewUser returns normally.
        if (user != null) {

            newlevelValue = user.getEducationLevel();

            // The level code is mapped to display text by MappingUtils.getLevelString, and an
            // empty mapping leaves the field as it was.
            if ((newlevelValue != -1) && (newlevelValue != 0)) {
                if (!TextUtils.isEmpty(MappingUtils.getLevelString(newlevelValue))) {
                    currentEducation.setInputWidgetText(MappingUtils.getLevelString(newlevelValue));
                }
            }

            if (StringUtils.isTextValid(user.getUser_name())) {
                name.setInputWidgetText(user.getUser_name());
                // floatLabel lifts the label above the filled text so the two do not overlap; the
                // same three steps repeat for each populated field below.
                name.floatLabel();
                name.getInputWidget().requestFocus();
            }
            if (StringUtils.isTextValid(user.getEmail())) {
                email.setInputWidgetText(user.getEmail());
                email.floatLabel();
                email.getInputWidget().requestFocus();
            }
            if (StringUtils.isTextValid(user.getCurrentLocation())) {
                location.setInputWidgetText(user.getCurrentLocation());
                location.floatLabel();
                location.getInputWidget().requestFocus();
            }
            if (StringUtils.isTextValid(user.getPhone_number())) {
                mobile.setInputWidgetText(user.getPhone_number());
                mobile.floatLabel();
                mobile.getInputWidget().requestFocus();
            }
            if (StringUtils.isTextValid(user.getGender())) {
                gender.setInputWidgetText(user.getGender());
                gender.floatLabel();
                gender.getInputWidget().requestFocus();
            }
            // The birth date is stored in seconds, with -1 meaning unset. The 1000L literal makes
            // the product a long, so 946684800 becomes 946684800000 ms without int overflow before
            // it is formatted as dd-MM-yyyy.
            if (user.getDate_of_birth() != -1) {
                dateOfBirth.setInputWidgetText(DateUtils.formatDate(user.getDate_of_birth() * 1000L, "dd-MM-yyyy"));
                dateOfBirth.floatLabel();
                dateOfBirth.getInputWidget().requestFocus();
            }
            // Pushes the phone number to the CleverTap user profile on every load, including
            // reloads from update() and after verification.
            setCleverTapData(user);

        }


    }

    private void setCleverTapData(User user) {
        new CleverTapHelper(activity)
                .setPhoneNumber(user.getPhone_number())
                .updateUserProfile();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_button:
                // The edit screen gets the position and the "Personal" section marker, and is
                // started through the host activity with code 101, so the host receives that
                // result.
                Intent i = new Intent(getActivity().getApplicationContext(), ProfileEditActivity.class);
                Bundle b = new Bundle();
                b.putInt("position", mPosition);
                b.putString("edit_profile_exchange", "Personal");
                i.putExtras(b);
                activity.startActivityForResult(i, 101);
                break;
            // This branch runs because onActivityCreated registers this fragment as the button's
            // click listener.
            case R.id.verify_button:
                if (activity != null) {
                    // Only a number accepted by Utils.isPhoneNumberValid opens
                    // MobileChangeActivity, with tool_type 2 and the displayed number. Anything
                    // else shows the profileerror8 message instead.
                    if (Utils.isPhoneNumberValid(mobile.getInputWidgetText().toString())) {
                        final Intent intent = new Intent(getActivity(), MobileChangeActivity.class);
                        intent.putExtra("tool_type", 2);
                        intent.putExtra("phoneno", mobile.getInputWidgetText().toString());
                        // 111 is the request code that onActivityResult here handles by reloading
                        // the values.
                        getActivity().startActivityForResult(intent, 111);
                    } else {
                        activity.setToastMethod(getResources().getString(R.string.profileerror8));
                    }
                }
                break;
        }
    }

    /**
     * Public refresh that re-reads the user from the database and refills the fields.
     */
    public void update() {
        setValues();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Makes the verify button visible for status 0 or 1; any other status leaves its visibility
     * unchanged.
     */
    public void checkphoneStatus() {
        if (user.getVerifiedStatus(getActivity()) == 0) {
            verifyButton.setVisibility(View.VISIBLE);
        } else if (user.getVerifiedStatus(getActivity()) == 1) {
            verifyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is created once and cannot be cancelled by the user. It is shown only when it has
     * a window, the host is not finishing and it is not already showing, so repeated calls never
     * stack dialogs.
     */
    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }

        if (progressDialog.getWindow() != null && !activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader response, int requestType) {

        Parser parser = new Parser();

        if (activity == null) return;
        final int status = parser.parseStatus(activity, response);

        switch (status) {
            case 1:
                FinishApp.getInstance().finishView("", activity);
                break;

            case 5:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast(parser.getStatus());
                    }
                });
                break;
        }

        Utils.printLog("ProfilePersonalFragment", status + "");
    }

    @Override
    public void stopProgress() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // Expects args[0] to be a String, which is passed to Utils.onViewError as the error
        // context.
        Utils.onViewError(activity, e, "", (String)args[0]);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the progress dialog from outliving the visible screen.
        stopProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the verification result (111) triggers a reload; every other request code is
        // ignored here.
        switch (requestCode) {
            case 111:
                setValues();
                break;
        }
    }
}
