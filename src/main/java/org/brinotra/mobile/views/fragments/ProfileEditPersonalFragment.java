/*
 * Loads the stored user into editable and display-only fields, and keeps the values to send
 * (genderValue, dateOfBirth, locationValue, placeId) in fields apart from the widgets. Gender and
 * date come from dialogs. The city comes from an autocomplete whose filter asks LocationPresenter
 * for more cities when few fetched ones match. A typed city replaces the saved one only when its
 * text equals a fetched label. submitClick checks the input, builds the update JSON and hands it
 * to UserUpdateHelper, whose success callback writes the values into the user row and finishes the
 * host.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.FloatingLabelWidgetBase;
import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.LocationParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.LocationBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.LocationPresenter;
import org.brinotra.mobile.presenters.impl.LocationPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.MobileChangeActivity;
import org.brinotra.mobile.views.ProfileEditActivity;
import org.brinotra.mobile.views.adapter.LocationAdapter;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * The Personal editor in ProfileEditActivity: name, gender, date of birth and current city are
 * edited here; e-mail, mobile number and education level are shown, the mobile number being
 * changed through MobileChangeActivity. Save sends update-user, stores the user and closes the
 * screen with its result, as the Academic and Preference editors do.
 */
public class ProfileEditPersonalFragment extends Fragment implements FloatingLabelItemPicker.OnWidgetEventListener,
        UserUpdateHelper.UpdateListener, LocationAdapter.LocationFilter, ResponseListener {
    private static final String SCREEN_ID = "Edit Profile Personal";
    /**
     * Request codes: 5 tags the location searches sent to the presenter and is checked in
     * onResponse; 111 tags the result of the mobile change screen.
     */
    private static final int REQUEST_LOCATION = 5, REQUEST_CHANGE_MOBILE = 111;
    private ProfileEditActivity activity;
    /**
     * Sends the update call and reports back through onUpdateSuccess or onUpdateError.
     */
    private UserUpdateHelper userUpdateHelper;
    private LocationPresenter locationPresenter;
    private AppDBAdapter dbAdapter;
    /**
     * The stored user as loaded; email, phone, verification and level in the update are taken from
     * it, not from the widgets.
     */
    private User user;
    private CFloatingLabelEditText name, email, mobile;
    private CFloatingLabelItemPicker gender, dateBirth, currentEducation;
    private FloatingLabelAutoCompleteTextView location;
    private TextView verifyButton;
    private LocationAdapter locationAdapter;
    /**
     * Replaced as a whole by onResponse and never edited in place; volatile makes the new list
     * visible to any thread that reads it.
     */
    private volatile List<LocationBean> placesData = new ArrayList<>();
    /**
     * Values to send; locationValue and placeId start from the user row and change only when a
     * fetched city is matched.
     */
    private String genderValue, locationValue, placeId;
    private Boolean isGoogleLocation;         // set only once a city is picked from the list
    private int dateOfBirth = -1;             // seconds, as the user row keeps it
    /**
     * The open picker dialog, kept so onStop can dismiss it.
     */
    private Dialog dialogGlobal;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ProfileEditActivity) context;
        userUpdateHelper = new UserUpdateHelper(activity, this);
        // Location searches use the stored tokens through TokenService and report back to this
        // fragment as its ResponseListener.
        locationPresenter = new LocationPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(activity).getTokens()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_personal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        name = view.findViewById(R.id.name);
        email = view.findViewById(R.id.email);
        mobile = view.findViewById(R.id.mobile);
        verifyButton = view.findViewById(R.id.edit_verify_button);
        gender = view.findViewById(R.id.gender);
        dateBirth = view.findViewById(R.id.date_birth);
        currentEducation = view.findViewById(R.id.current_education);
        location = view.findViewById(R.id.location);

        // Name, gender, date and city take input; email, mobile and education level are only
        // shown.
        setProperty(name, true);
        setProperty(email, false);
        setProperty(mobile, false);
        setProperty(gender, true);
        setProperty(dateBirth, true);
        setProperty(currentEducation, false);
        setProperty(location, true);
        gender.setWidgetListener(this);
        dateBirth.setWidgetListener(this);
        locationAdapter = new LocationAdapter(activity, R.layout.layout_location_search_item_holder, this);
        location.setInputWidgetAdapter(locationAdapter);
        location.getInputWidget().addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Only a city picked from the fetched list changes the place.
                for (LocationBean bean : placesData) {
                    // Matching ignores case, and the last matching city wins. isGoogleLocation is
                    // true when the city has no value of its own; for example, a label with an
                    // empty value gives true.
                    if (bean.getLabel() != null && bean.getLabel().equalsIgnoreCase(s.toString())) {
                        locationValue = bean.getLabel();
                        placeId = bean.getPlaceId();
                        isGoogleLocation = !StringUtils.isTextValid(bean.getValue());
                    }
                }
            }
        });
        // Opens the mobile change screen with tool type 2; onActivityResult then reloads the user
        // and refreshes the number and the button label.
        verifyButton.setOnClickListener(v -> startActivityForResult(new Intent(activity, MobileChangeActivity.class)
                .putExtra("tool_type", 2), REQUEST_CHANGE_MOBILE));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dbAdapter = AppDBAdapter.getInstance(activity);
        user = dbAdapter.getUser();
        // With no stored user the host is closed and no field is filled.
        if (user == null) {
            Utils.printLog("User Null : ", "User Null");
            activity.finishViewUser(SCREEN_ID);
            return;
        }
        if (StringUtils.isTextValid(user.getUser_name())) name.setInputWidgetText(user.getUser_name());
        if (StringUtils.isTextValid(user.getEmail())) email.setInputWidgetText(user.getEmail());
        setMobile();
        genderValue = user.getGender();
        if (StringUtils.isTextValid(genderValue)) gender.setText(genderValue);
        dateOfBirth = user.getDate_of_birth();
        // Stored seconds are multiplied by 1000L, so the product is a long and does not overflow
        // int before formatting.
        if (dateOfBirth != -1) dateBirth.setText(DateUtils.formatDate(dateOfBirth * 1000L, "dd-MM-yyyy"));
        String level = MappingUtils.getLevelString(user.getEducationLevel());
        if (StringUtils.isTextValid(level)) currentEducation.setText(level);
        locationValue = user.getCurrentLocation();
        placeId = user.getPlace_id();
        // Passing false keeps the adapter from filtering, so loading the saved city starts no
        // location search. The text watcher finds no match in the still empty placesData and keeps
        // the saved values.
        if (StringUtils.isTextValid(locationValue)) location.getInputWidget().setText(locationValue, false);
    }

    private void setMobile() {
        if (StringUtils.isTextValid(user.getPhone_number())) mobile.setInputWidgetText(user.getPhone_number());
        // A verified status of 1 labels the button as change; any other status labels it as
        // verify.
        verifyButton.setText(user.getVerifiedStatus(activity) == 1 ? R.string.profile_personal_change : R.string.profile_personal_verify);
    }

    /** Label over value as in the other editors; a field that is only shown takes no input. */
    private void setProperty(FloatingLabelWidgetBase<?> widget, boolean editable) {
        widget.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        widget.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        widget.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        widget.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        widget.setLabelColor(ContextCompat.getColor(activity, R.color.black_color));
        // Editable fields are blue and enabled; display-only ones are grey and disabled.
        widget.setInputWidgetTextColor(ContextCompat.getColor(activity, editable ? R.color.blue_color : R.color.black_color50));
        widget.getInputWidget().setEnabled(editable);
    }

    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker picker) {
        if (picker.getId() == R.id.gender) {
            final String[] genders = {getString(R.string.profile_personal_male), getString(R.string.profile_personal_female)};
            dialogGlobal = new AlertDialog.Builder(activity).setTitle(R.string.profile_personal_gender_title)
                    .setItems(genders, (dialog, item) -> {
                        genderValue = genders[item];
                        gender.setText(genderValue);
                    }).create();
        } else if (picker.getId() == R.id.date_birth) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the stored date, or on today when none is set.
            if (dateOfBirth != -1) calendar.setTimeInMillis(dateOfBirth * 1000L);
            DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes the time parts, so the stored value is local midnight of the
                // picked day in seconds; for example, 86,400,000 ms is stored as 86,400.
                picked.clear();
                picked.set(year, month, day);
                dateOfBirth = (int) (picked.getTimeInMillis() / 1000);
                dateBirth.setText(DateUtils.formatDate(picked.getTimeInMillis(), "dd-MM-yyyy"));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Future dates cannot be picked.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialogGlobal = dialog;
        } else {
            // Any other picker shows nothing.
            return;
        }
        // No dialog is shown while the host is finishing.
        if (!activity.isFinishing()) dialogGlobal.show();
    }

    /** Checks the name and the city, then sends update-user; the first failure shows a toast. */
    public void submitClick() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod("Please check your internet connection");
            return;
        }
        if (!StringUtils.isTextValid(name.getInputWidgetText().toString().trim())) {
            activity.setToastMethod(getString(R.string.profileerror10));
            return;
        }
        // The field must still hold exactly the saved or matched city, ignoring case. For example,
        // if locationValue came from the row and the user typed text that matched no fetched city,
        // the texts differ and the check fails.
        if (!StringUtils.isTextValid(locationValue) || !locationValue.equalsIgnoreCase(location.getInputWidgetText().toString().trim())) {
            activity.setToastMethod(getString(R.string.profile_personal_location_error));
            return;
        }
        // A null body from a write error ends the submit without a message.
        String result = createUpdateJson();
        if (result != null) {
            GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "update_click", "Personal");
            userUpdateHelper.makeUpdateUserCall(result);
        }
    }

    private String createUpdateJson() {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("user_name").value(name.getInputWidgetText().toString().trim());
            // Gender and date of birth are left out when unset; every other key is always written.
            if (StringUtils.isTextValid(genderValue)) writer.name("gender").value(genderValue);
            if (dateOfBirth != -1) writer.name("date_of_birth").value(dateOfBirth);
            writer.name("current_location").value(locationValue);
            writer.name("place_id").value(placeId);
            if (isGoogleLocation != null) writer.name("is_google_location").value(isGoogleLocation);
            writer.name("email").value(user.getEmail());
            writer.name("phone_number").value(user.getPhone_number());
            writer.name("phone_verified").value(user.getVerifiedStatus(activity));
            // Domain comes from preferences and is 0 when none is stored.
            writer.name("domain").value(PreferenceUtils.getInstance(activity).getInt("domain", 0));
            writer.name("education_level").value(user.getEducationLevel());
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            return stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onUpdateSuccess() {
        // Only the edited values are copied into the user before it is stored. The toast, result
        // and finish are posted to the UI thread, because they must run there whichever thread
        // calls back.
        user.setUser_name(name.getInputWidgetText().toString().trim());
        user.setGender(genderValue);
        user.setDate_of_birth(dateOfBirth);
        user.setCurrentLocation(locationValue);
        user.setPlace_id(placeId);
        dbAdapter.updateUserData(user, activity);
        activity.runOnUiThread(() -> {
            activity.setToastMethod(getString(R.string.profile_success));
            activity.setReturnResult(true);
            activity.finish();
        });
    }

    @Override
    public void onUpdateError() {

    }

    /** Cities already fetched that hold the typed text; fewer than three fetch more (get-location). */
    @Override
    public List<String> filter(CharSequence constraint) {
        // Example: if "na" is typed and two fetched labels contain it, those two are returned at
        // once and a search also starts; its reply reaches the adapter later through onResponse.
        List<String> matches = new ArrayList<>();
        for (LocationBean bean : placesData) {
            if (bean.getLabel() != null && bean.getLabel().toLowerCase().contains(constraint.toString().toLowerCase()))
                matches.add(bean.getLabel());
        }
        // Without a network only the already fetched matches are offered.
        if (matches.size() < 3 && NetworkUtils.isNetworkAvailable(activity))
            locationPresenter.getAutocompleteLocation(REQUEST_LOCATION, constraint.toString());
        return matches;
    }

    @Override
    public void onResponse(Reader reader, int requestType) {
        // Responses for any other request code are ignored.
        if (requestType != REQUEST_LOCATION) return;
        // Parsing runs on the calling thread. The list swap and the adapter refill are posted to
        // the UI thread together, so placesData and the shown labels stay in step.
        final ArrayList<LocationBean> places = new LocationParser().parseAutocompleteLocationData(reader);
        activity.runOnUiThread(() -> {
            placesData = places;
            locationAdapter.mPlaces.clear();
            for (LocationBean bean : places) locationAdapter.mPlaces.add(bean.getLabel());
            locationAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // A failed search is only logged, and the list keeps its last cities.
        Utils.printLog(SCREEN_ID, "location search failed " + e);
    }

    /**
     * Location searches show no progress.
     */
    @Override
    public void startProgress() {
    }

    @Override
    public void stopProgress() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, rereading the stored user after the mobile screen closes; the
        // null check skips it when the view never loaded a user.
        if (requestCode == REQUEST_CHANGE_MOBILE && user != null) {
            user = dbAdapter.getUser();
            if (user != null) setMobile();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A picker left open is dismissed when the screen stops, so it does not outlive the
        // screen.
        if (dialogGlobal != null && dialogGlobal.isShowing()) {
            dialogGlobal.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The update helper follows the fragment's pause and resume.
        userUpdateHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        userUpdateHelper.onResume();
    }

    @Override
    public void onDestroyView() {
        // The update helper and the location presenter are released with the view, before the
        // superclass tears it down.
        userUpdateHelper.onDestroy();
        locationPresenter.unSubscribe();
        super.onDestroyView();
    }
}
