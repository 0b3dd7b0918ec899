/*
 * Collects name, mobile, location and, for a promoted contact, a course, then validates them and
 * passes a Bundle to the host's DialogEventListener. The host supplies course options through
 * initiateValues, or later through setCIList after getCourseInterest is called. The picker asks
 * for that list when none is held. The user stored in AppDBAdapter prefills the form and also
 * supplies place_id and email. setDialogEventListener must be called before the picker or the
 * submit button is used.
 */
package org.brinotra.mobile.views.fragments.dialogfragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * Form asking a college to contact the user: name, mobile and location, prefilled from the stored
 * user, plus the course of interest for a promoted contact. The listener fetches the course list
 * and sends the form.
 */
public class GetContactFormDialogFrag extends DialogFragment implements View.OnClickListener,
        FloatingLabelItemPicker.OnWidgetEventListener {

    /**
     * Exactly ten digits, the first one from 6 to 9: "9876543210" matches, while "5876543210" and
     * "+919876543210" do not.
     */
    private static final String MOBILE_PATTERN = "^[6-9][0-9]{9}$";
    private DialogEventListener listener;
    /**
     * Insertion-ordered, so the dialog rows keep the given order and keys line up with names by
     * index.
     */
    private LinkedHashMap<String, String> courseInterest;
    private boolean isPromotedContact;
    /**
     * Key of the chosen course; null until one is picked.
     */
    private String selectedCourse;
    private CFloatingLabelEditText edtName, edtPhone, edtLocation;
    private CFloatingLabelItemPicker itmCourse;
    /**
     * Stored user read in onViewCreated; null when there is none.
     */
    private User user;

    public void setDialogEventListener(DialogEventListener listener) {
        this.listener = listener;
    }

    /**
     * Course keys are sent as course_interest and their values are shown; only a promoted contact
     * asks for a course.
     */
    public void initiateValues(LinkedHashMap<String, String> courseInterest, boolean isPromotedContact) {
        // Must be called before the view is created, because isPromotedContact decides the
        // picker's visibility in onViewCreated.
        this.courseInterest = courseInterest;
        this.isPromotedContact = isPromotedContact;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set through a setter, so the instance is kept across recreation.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.get_contact_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtName = view.findViewById(R.id.edtName);
        edtPhone = view.findViewById(R.id.edtPhone);
        edtLocation = view.findViewById(R.id.edtLocation);
        itmCourse = view.findViewById(R.id.itmCourse);
        user = AppDBAdapter.getInstance(getActivity()).getUser();
        if (user != null) {
            edtName.setInputWidgetText(user.getUser_name());
            edtPhone.setInputWidgetText(user.getPhone_number());
            edtLocation.setInputWidgetText(user.getCurrentLocation());
        }
        itmCourse.setVisibility(isPromotedContact ? View.VISIBLE : View.GONE);
        itmCourse.setWidgetListener(this);
        view.findViewById(R.id.getContact).setOnClickListener(this);
    }

    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker source) {
        // Without a course list the host is asked to fetch it and is expected to call setCIList,
        // which then opens the chooser.
        if (courseInterest == null || courseInterest.isEmpty()) {
            listener.getCourseInterest();
        } else {
            showCourseDialog();
        }
    }

    /**
     * Stores the host's list and opens the chooser at once.
     */
    public void setCIList(LinkedHashMap<String, String> courseInterest) {
        this.courseInterest = courseInterest;
        showCourseDialog();
    }

    /**
     * Hiding the picker also removes the course requirement, because onClick checks the picker's
     * visibility.
     */
    public void hideCI() {
        itmCourse.setVisibility(View.GONE);
    }

    public void showToast(String msg) {
        // No toast is shown once the dialog is detached from its activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void showCourseDialog() {
        // Keys and names come from the same LinkedHashMap, so index `which` gives the key and name
        // of one entry.
        final ArrayList<String> keys = new ArrayList<>(courseInterest.keySet());
        final String[] names = courseInterest.values().toArray(new String[0]);
        new AlertDialog.Builder(getActivity())
                .setTitle("Select Course")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedCourse = keys.get(which);
                        itmCourse.setText(names[which]);
                        itmCourse.floatLabel();
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        // Checks run in order (name, phone, location, course), and the first failure shows a toast
        // and stops. Text is trimmed first, so " 9876543210 " passes the phone check.
        String name = edtName.getInputWidgetText().toString().trim();
        String phone = edtPhone.getInputWidgetText().toString().trim();
        String location = edtLocation.getInputWidgetText().toString().trim();
        if (name.isEmpty()) {
            showToast("Please enter your name");
        } else if (!phone.matches(MOBILE_PATTERN)) {
            showToast("Please enter a valid mobile number");
        } else if (location.isEmpty()) {
            showToast("Please enter your location");
        } else if (itmCourse.getVisibility() == View.VISIBLE && selectedCourse == null) {
            showToast("Please select a course");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("user_name", name);
            bundle.putString("phone_number", phone);
            bundle.putString("current_location", location);
            // The place stays the stored one; "location" tells the helper the user typed a new one.
            bundle.putBoolean("location", user == null || !location.equals(user.getCurrentLocation()));
            // Without a stored user, place_id and email go out as empty strings.
            bundle.putString("place_id", user != null ? user.getPlace_id() : "");
            bundle.putString("email", user != null ? user.getEmail() : "");
            // An empty string is sent when no course was picked.
            bundle.putString("course_interest", selectedCourse != null ? selectedCourse : "");
            listener.onGetContactClick(bundle);
        }
    }

    /**
     * getCourseInterest asks the host to load the course list, which it returns through setCIList;
     * onGetContactClick receives the validated form.
     */
    public interface DialogEventListener {
        void getCourseInterest();

        void onGetContactClick(Bundle userInfoBundle);
    }
}
