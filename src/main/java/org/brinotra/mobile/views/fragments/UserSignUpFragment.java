/*
 * Shows and runs the personal-details sign-up form: name, email, mobile number and city, either
 * prefilled from the fragment arguments or filled later by updateUIUserData, then checked by
 * isSignUpFormValid and passed to SignUpEventHandler.onSignUpClick. City entry works through
 * LocationAdapter: the adapter's filter calls filter() here, and when fewer than three cached
 * labels match, initRequest sends request type 5 through LocationPresenter, whose reply in
 * onResponse refills the adapter's mPlaces list on the main thread. The location text watcher, the
 * validation and the sign-up click all share mLocation, mPlaceId and isGoogleLocation. onAttach
 * must set mActivity and the hint helper before onActivityCreated builds the sign-up helper and
 * calls initView, because initView uses all three.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.LocationParser;
import org.brinotra.mobile.helper.SignUpEventHandler;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.LocationBean;
import org.brinotra.mobile.presenters.LocationPresenter;
import org.brinotra.mobile.presenters.impl.LocationPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FinishApp;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SignUpHintHelper;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.SignInActivityNew;
import org.brinotra.mobile.views.UserOnboardingActivity;
import org.brinotra.mobile.views.adapter.LocationAdapter;
import org.brinotra.mobile.views.fragments.dialogfragments.PrivacyPoliciesDialogFragment;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Acts as click handler for its buttons, as the presenter's response listener, as the UI callback
 * target of SignUpEventHandler, as the text filter for LocationAdapter and as the hint callback of
 * SignUpHintHelper.
 */
public class UserSignUpFragment extends Fragment implements View.OnClickListener, ResponseListener, SignUpEventHandler.FragmentUIListener, LocationAdapter.LocationFilter, SignUpHintHelper.HintCallbacks {

    public static final String LOG_TAG = "UserSignUpFragment";
    public static final String TAG_USER_SIGNUP = "user_signup";
    /**
     * Argument key for the sign-in source; setGooglePlusButton shows the Google button for
     * "manual" and the form for "google".
     */
    public static final String KEY_LOGIN_SOURCE = "login_source";

    /**
     * Screen name passed to FireBase.setCurrentScreen each time the fragment resumes.
     */
    private String SCREEN_ID = "personal_details_signup";

    private LocationPresenter mLocationPresenter;

    /**
     * Results of the latest autocomplete response, replaced on each one; afterTextChanged scans it
     * to map a chosen label back to its place id, so it is empty until the first response arrives.
     */
    private ArrayList<LocationBean> placesData;
    private LocationAdapter lAdapter;
    /**
     * Set from the selected LocationBean: true when that bean's value is not valid text.
     */
    private boolean isGoogleLocation;

    private View mParentView;
    private UserOnboardingActivity mActivity;
    private CFloatingLabelEditText mEditTextName, mEditTextEmail, mEditTextMobileNumber;
    private FloatingLabelAutoCompleteTextView mEditTextLocation;
    private Button mButtonSignup;
    private SignUpEventHandler mSignUpHelper;
    /**
     * mLocation and mPlaceId start from the arguments and change only when the location text
     * equals a parsed suggestion label; validation needs both to be valid.
     */
    private String mUserEmail, mUserName, mLocation, mPlaceId, mPhoneNo;
    /**
     * Stays "manual" when no arguments are supplied.
     */
    private String mSignInSource = "manual";
    private TextView button_google;
    /**
     * Each list has one enabled state and one color, so the tint and label are red on error and
     * grey otherwise, whatever else the view's state is.
     */
    private ColorStateList mColorStateList_error, mColorStateList_hint;
    private SignUpHintHelper mSignUpHintHelper;


    /**
     * Puts every value into the argument bundle under the keys onCreate reads back, after
     * initialising the Facebook SDK.
     */
    public static UserSignUpFragment newInstance(String user_name, String email, String phone_number, String place_id, String current_location, String signInSource) {
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        UserSignUpFragment fragment = new UserSignUpFragment();
        Bundle args = new Bundle();
        args.putString("user_name", user_name);
        args.putString("email", email);
        args.putString("current_location", current_location);
        args.putString("place_id", place_id);
        args.putString("phone_number", phone_number);
        args.putString(KEY_LOGIN_SOURCE, signInSource);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all prefill fields stay null and the source stays "manual".
        if (getArguments() != null) {
            mUserName = getArguments().getString("user_name");
            mUserEmail = getArguments().getString("email");
            mLocation = getArguments().getString("current_location");
            // Bundle.getBoolean gives false when the key is absent.
            isGoogleLocation = getArguments().getBoolean("is_google_location");
            mPlaceId = getArguments().getString("place_id");
            mPhoneNo = getArguments().getString("phone_number");
            // Bundle.getString with a default also returns "manual" when the stored value is null,
            // so the equalsIgnoreCase calls in setGooglePlusButton get a non-null string.
            mSignInSource = getArguments().getString(KEY_LOGIN_SOURCE, "manual");


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mParentView = inflater.inflate(R.layout.fragment_layout_user_sign_up, container, false);
        return mParentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        placesData = new ArrayList<>();

        // The helper must exist before initView, which asks it for the login type; mActivity was
        // set in onAttach.
        mSignUpHelper = new SignUpEventHandler(mActivity, this, "signup");
        mSignUpHelper.setSignInSource(mSignInSource);

        // Hands the prefilled location to the helper so it has it even if the user never edits the
        // city field.
        mSignUpHelper.setLocationFields(mLocation, mPlaceId, isGoogleLocation);
        TokenService tokenService = new TokenService();
        // Only initRequest uses this presenter, to fetch autocomplete results.
        mLocationPresenter = new LocationPresenterImpl(this, tokenService);
        initView();
        // Hiding google plus button heading if user signed in
        if (PreferenceUtils.getInstance(mActivity).contains("token"))
            button_google.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a fragment that has been detached from its activity.
        if (mActivity != null)
            FireBase.setCurrentScreen(mActivity, SCREEN_ID);

    }


    /**
     * Builds the colors, finds the views, attaches fonts and watchers, fills prefilled data and
     * wires the sign-up, Google and privacy buttons. The order matters: the mobile watcher is
     * attached before its data is set, so a prefilled number gets the "+91 " prefix, while the
     * location text is set by handleLocationWidget before its watchers exist, so prefilling does
     * not run a search.
     */
    private void initView() {
        TextView textViewHeading = (TextView) mParentView.findViewById(R.id.textView_heading);
        textViewHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
        };

        int[] colors = new int[]{
                ContextCompat.getColor(mActivity, R.color.color_red_17),
        };

        mColorStateList_error = new ColorStateList(states, colors);

        colors = new int[]{
                ContextCompat.getColor(mActivity, R.color.color_grey_23),
        };
        mColorStateList_hint = new ColorStateList(states, colors);

        mEditTextLocation = (FloatingLabelAutoCompleteTextView) mParentView.findViewById(R.id.editText_location);
        mEditTextName = (CFloatingLabelEditText) mParentView.findViewById(R.id.editText_name);
        mEditTextEmail = (CFloatingLabelEditText) mParentView.findViewById(R.id.editText_email);
        mEditTextMobileNumber = (CFloatingLabelEditText) mParentView.findViewById(R.id.editText_mobile_number);
        // 14 characters is the "+91 " prefix (4) plus ten digits.
        mEditTextMobileNumber.setMaxLength(14);
        // Adding single line to location
        mEditTextLocation.getInputWidget().setSingleLine();
        setEditTextProperty(mEditTextName);
        setEditTextProperty(mEditTextEmail);
        handleLocationWidget();

        setEditTextProperty(mEditTextMobileNumber);

        int loginType = mSignUpHelper.getLoginType(mSignInSource);

        setEditData(mEditTextName, mUserName, loginType);
        setEditData(mEditTextEmail, mUserEmail, loginType);
        // A phone value of "0" means no number; the empty string makes setEditData return without
        // touching the field.
        if ((StringUtils.isTextValid(mPhoneNo) && mPhoneNo.equalsIgnoreCase("0")))
            mPhoneNo = "";
        setEditData(mEditTextMobileNumber, mPhoneNo, loginType);
        Utils.printLog(LOG_TAG, "initView() mlocation : " + mLocation + " mplace_id " + mPlaceId);

        setEditTextProperty(mEditTextLocation);
        mEditTextLocation.setVisibility(View.VISIBLE);
        mEditTextLocation.getInputWidget().addTextChangedListener(new GenericTextWatcher(mEditTextLocation));

        // Must be looked up before setGooglePlusButton, which toggles its visibility.
        mButtonSignup = (Button) mParentView.findViewById(R.id.button_signup);
        // Elevation and translationZ exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mButtonSignup.setElevation(Utils.dpToPx(2));
            mButtonSignup.setTranslationZ(Utils.dpToPx(2));
        }
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.shapeType(0);
        shapeDrawable.shapeColor(ContextCompat.getColor(mActivity, R.color.color_blue_16));
        shapeDrawable.cornerRadius(Utils.dpToPx(5));
        mButtonSignup.setBackground(shapeDrawable.createShape(mActivity));
        mButtonSignup.setOnClickListener(this);

        // Setting google button view
        setGooglePlusButton();


        // The hint helper was created in onAttach, so it is non-null here.
        mSignUpHintHelper.addHintCallback(this);

        final LinearLayout linearLayout = (LinearLayout) mParentView.findViewById(R.id.ll_parent_container);
        // Hides the keyboard on any touch of the container; returning false lets the touch carry
        // on to child views.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mActivity != null) {
                    InputMethodManager inputManager = (InputMethodManager)
                            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(linearLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        TextView privacyPolicyTextView = (TextView) mParentView.findViewById(R.id.btn_privacy_terms);
        privacyPolicyTextView.setOnClickListener(this);

    }


    /**
     * For source "manual" only the Google button is shown and the form and sign-up button are
     * hidden; for "google" the form is shown and the Google button hidden; any other source leaves
     * the layout's own visibility.
     */
    private void setGooglePlusButton() {
        button_google = (TextView) mParentView.findViewById(R.id.btn_google);
        button_google.setText(getString(R.string.signup_google_button));
        button_google.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        button_google.setOnClickListener(this);
        mParentView.findViewById(R.id.txtAlternateLogin).setVisibility(View.GONE);
        if (mSignInSource.equalsIgnoreCase("manual")) {
            mButtonSignup.setVisibility(View.GONE);
            mParentView.findViewById(R.id.layout_form).setVisibility(View.GONE);
            button_google.setVisibility(View.VISIBLE);

        } else if (mSignInSource.equalsIgnoreCase("google")) {

            mButtonSignup.setVisibility(View.VISIBLE);
            mParentView.findViewById(R.id.layout_form).setVisibility(View.VISIBLE);
            button_google.setVisibility(View.GONE);

        }
    }


    /**
     * Applies the fonts, the shared text watcher and the neutral grey tint to a plain form field.
     */
    private void setEditTextProperty(CFloatingLabelEditText floatingLabelEditText) {
        floatingLabelEditText.setLabelTypeface(TypefaceUtils.getOpenSens(mActivity));
        floatingLabelEditText.setInputWidgetTypeface(TypefaceUtils.getOpenSens(mActivity), 0);
        floatingLabelEditText.getInputWidget().addTextChangedListener(new GenericTextWatcher(floatingLabelEditText));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            floatingLabelEditText.getInputWidget().setBackgroundTintList(mColorStateList_hint);
        }
    }

    /**
     * Besides the fonts, watcher and tint, creates the LocationAdapter with this fragment as its
     * filter and sets it on mEditTextLocation; lAdapter must exist before the first location edit
     * because afterTextChanged and filter() both use it.
     */
    private void setEditTextProperty(FloatingLabelAutoCompleteTextView floatingLabelEditText) {
        floatingLabelEditText.setLabelTypeface(TypefaceUtils.getOpenSens(mActivity));
        floatingLabelEditText.setInputWidgetTypeface(TypefaceUtils.getOpenSens(mActivity), 0);
        floatingLabelEditText.getInputWidget().addTextChangedListener(new GenericTextWatcher(floatingLabelEditText));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            floatingLabelEditText.getInputWidget().setBackgroundTintList(mColorStateList_hint);
        }

        // Place Autocomplete widget


        lAdapter = new LocationAdapter(mActivity, R.layout.layout_location_search_item_holder, this);
        mEditTextLocation.setInputWidgetAdapter(lAdapter);


    }


    // Adding pre-filled location data
    private void handleLocationWidget() {
        // Only a valid mLocation is written into the field; the label is floated and the field
        // focused so the text is not hidden under the hint.
        if (mEditTextLocation != null) {
            if (StringUtils.isTextValid(mLocation)) {
                mEditTextLocation.setInputWidgetText(mLocation);
                mEditTextLocation.floatLabel();
                mEditTextLocation.getInputWidget().requestFocus();
            }
        }
    }

    private void setEditData(CFloatingLabelEditText editText, String data, int login_type) {
        if (!StringUtils.isTextValid(data)) return;
        editText.setInputWidgetText(data);
        editText.floatLabel();
        editText.getInputWidget().requestFocus();

        // Login type 7 locks the mobile number, every other type locks the email
        if (login_type == 7) {
            if (editText.getId() == R.id.editText_mobile_number) {
                editText.getInputWidget().setClickable(false);
                editText.getInputWidget().setFocusable(false);
            }
        } else {
            if (editText.getId() == R.id.editText_email) {
                editText.getInputWidget().setClickable(false);
                editText.getInputWidget().setFocusable(false);
                editText.getInputWidget().setLongClickable(false);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be UserOnboardingActivity or this cast throws ClassCastException.
        mActivity = (UserOnboardingActivity) context;
        // The flag is set when the Google button is clicked; on the next attach the stored records
        // are cleared once and the flag reset.
        if (PreferenceUtils.getInstance(mActivity).getBoolean("continue_with_google", false))
        {
            Utils.clearRecords(mActivity);
            PreferenceUtils.getInstance(mActivity).saveBoolean("continue_with_google", false);
        }
        // getActivity() is non-null here because super.onAttach has run.
        mSignUpHintHelper = new SignUpHintHelper(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Utils.printLog("APP_LOGIN", " onActivity Result " + requestCode);
        // The two hint request codes go to the hint helper; every other result goes to the sign-up
        // helper.
        if (requestCode == SignUpHintHelper.Companion.getRESOLVE_HINT_EMAIL() || requestCode == SignUpHintHelper.Companion.getRESOLVE_HINT_PHONE()) {
            mSignUpHintHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            mSignUpHelper.onActivityResult(requestCode, resultCode, data);

        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_signup:
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                mEditTextLocation.clearFocus();
                // Validation stops at the first failing field and shows one message.
                if (isSignUpFormValid()) {
                    FinishApp.setFinishInstance(null);

                    mUserName = mEditTextName.getInputWidgetText().toString();
                    mUserEmail = mEditTextEmail.getInputWidgetText().toString();
                    // Validation has already checked that the text splits into at least two parts,
                    // so index 1 exists. Example: "+91 9876543210" gives "9876543210".
                    mPhoneNo = mEditTextMobileNumber.getInputWidgetText().toString().split(" ")[1];

                    Utils.printLog(LOG_TAG, " mLocation : " + mLocation + " mPlaceId " + mPlaceId);

                    // A stored token switches the source to "manual_update" for this submission.
                    if (PreferenceUtils.getInstance(mActivity).contains("token"))
                        mSignUpHelper.setSignInSource("manual_update");

                    // Location and place id come from the fields set by the location watcher or
                    // the arguments, not from the text box.
                    mSignUpHelper.onSignUpClick(mUserName, mUserEmail, mPhoneNo, mLocation, mPlaceId, isGoogleLocation);
                    Log.e("issighnupcall","onsignupcall");
                }

                break;
            case R.id.layoutFacebook:
                mSignUpHelper.onFbClick();
                break;
            case R.id.layoutTruecaller:
                mSignUpHelper.onTrueCallerClick();
                break;
            case R.id.btn_google:
                mSignUpHelper.onGPlusClick();
                // Read back and cleared in onAttach.
                PreferenceUtils.getInstance(mActivity).saveBoolean("continue_with_google", true);
                break;

            case R.id.btn_privacy_terms: {
                PrivacyPoliciesDialogFragment privacyPoliciesDialogFragment = PrivacyPoliciesDialogFragment.newInstance("passingYearFragment");
                FragmentManager fm = mActivity.getSupportFragmentManager();

                FragmentTransaction ft = fm.beginTransaction();
                // The dialog is shown only when a network is available; otherwise a toast with the
                // general error appears. commitAllowingStateLoss lets the commit go through even
                // after the activity has saved its state.
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    ft.add(privacyPoliciesDialogFragment, "dialog");
                    ft.commitAllowingStateLoss();
                } else {
                    mActivity.setToastMethod(getResources().getString(R.string.generalError1));
                }

                break;
            }
        }

    }

    /**
     * Checks fields in a fixed order: name empty, name pattern, email empty, email format and
     * domain, phone, empty location, then that the location matches a known place. Each failure
     * colors its field, shows a toast and returns false. The name must be 3 to 35 letters, dots or
     * whitespace: "Jo" fails, "J. Doe" passes.
     */
    private boolean isSignUpFormValid() {


        mActivity.hideSoftKeyboard();
        resetErrorView();
        if (!StringUtils.isTextValid(mEditTextName.getInputWidgetText().toString().trim())) {
            setInputLayoutError(mEditTextName, true, getResources().getString(R.string.profileerror10));
        } else if (!mEditTextName.getInputWidgetText().toString().trim().matches("^[a-zA-Z.\\s]{3,35}$")) {
            setInputLayoutError(mEditTextName, true, "Please enter your correct name");
        } else if (!StringUtils.isTextValid(mEditTextEmail.getInputWidgetText().toString().trim())) {
            setInputLayoutError(mEditTextEmail, true, getResources().getString(R.string.profileerror23));
        } else if (Utils.isEmailValid(mEditTextEmail.getInputWidgetText().toString()) && !isEmailContains(mEditTextEmail.getInputWidgetText().toString())) {
            if (!isValidPhoneNumberField()) {
                setInputLayoutError(mEditTextMobileNumber, true, "Enter your mobile number, we won't spam you");
            } else if (mEditTextLocation.getVisibility() == View.VISIBLE && !StringUtils.isTextValid(mEditTextLocation.getInputWidgetText().toString().trim())) {
                setLocationLayoutError(mEditTextLocation, true, "Enter your current city");
            } else if (StringUtils.isTextValid(mLocation) && StringUtils.isTextValid(mPlaceId)) {
                // The text must equal mLocation ignoring case: with mLocation "Pune", the text
                // "pune" passes and "Pun" gives "Enter correct location".
                if (!StringUtils.isTextValid(mEditTextLocation.getInputWidgetText().toString().trim()) || mLocation.equalsIgnoreCase(mEditTextLocation.getInputWidgetText().toString().trim())) {
                    return true;
                } else {
                    setLocationLayoutError(mEditTextLocation, true, "Enter correct location");
                }
            } else {

                setLocationLayoutError(mEditTextLocation, true, "Enter your valid current city");
            }
        } else {
            setInputLayoutError(mEditTextEmail, true, getResources().getString(R.string.generalError4));
        }
        return false;
    }

    /**
     * Splits on spaces and checks the part after the prefix. Example: "+91 98765" gives ["+91",
     * "98765"], which passes only if Utils.isPhoneNumberValid accepts "98765"; more than ten
     * digits always fail.
     */
    private boolean isValidPhoneNumberField() {
        String[] data = mEditTextMobileNumber.getInputWidgetText().toString().split(" ");
        if (data != null && data.length > 1 && Utils.isPhoneNumberValid(data[1]) && data[1].length() <= 10)
            return true;
        return false;
    }

    /**
     * Takes everything after the first '@' (the whole string when there is none, since indexOf
     * gives -1) and compares it case-sensitively with each listed domain; true means a listed
     * domain, which validation rejects.
     */
    private boolean isEmailContains(String email) {
        String emailsDomain[] = {"Gmail.con", "gmil.com", "gmail.co", "gmal.com", "gmail.cim", "googlemail.com"};
        String emailWithoutsing = email.substring(email.indexOf('@') + 1);
        Utils.printLog("LOGSSS", " email " + emailWithoutsing);
        for (String s : emailsDomain) {
            if (emailWithoutsing.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With err true the field turns red and the message, if any, appears as a toast; with err
     * false the grey hint color comes back.
     */
    private void setInputLayoutError(CFloatingLabelEditText editText, boolean err, String message) {
        if (err) {
            editText.setLabelTextColor(mColorStateList_error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.getInputWidget().setBackgroundTintList(mColorStateList_error);
            }
            if (message != null)
                mActivity.setToastMethod(message);
        } else {
            editText.setLabelTextColor(mColorStateList_hint);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.getInputWidget().setBackgroundTintList(mColorStateList_hint);
            }
        }
    }


    /**
     * Same as setInputLayoutError but for the location autocomplete widget.
     */
    private void setLocationLayoutError(FloatingLabelAutoCompleteTextView editText, boolean err, String message) {
        if (err) {
            editText.setLabelTextColor(mColorStateList_error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.getInputWidget().setBackgroundTintList(mColorStateList_error);
            }
            if (message != null)
                mActivity.setToastMethod(message);
        } else {
            editText.setLabelTextColor(mColorStateList_hint);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.getInputWidget().setBackgroundTintList(mColorStateList_hint);
            }
        }
    }

    /**
     * Called before each validation run and on every keystroke; the location field is reset only
     * while visible.
     */
    private void resetErrorView() {
        setInputLayoutError(mEditTextName, false, null);
        setInputLayoutError(mEditTextEmail, false, null);
        setInputLayoutError(mEditTextMobileNumber, false, null);

        if (mEditTextLocation != null && mEditTextLocation.getVisibility() == View.VISIBLE)
            setLocationLayoutError(mEditTextLocation, false, null);
    }


    @Override
    public void startProgress() {

    }

    @Override
    public void onError(Throwable throwable, Object... objects) {

    }


    /**
     * Handles only request type 5, the autocomplete type sent by initRequest. Parsing and the list
     * update are posted to the main looper because they change adapter data used by the UI.
     */
    @Override
    public void onResponse(final Reader reader, int requestType) {
        switch (requestType) {

            // Autocomplete location response
            case 5:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LocationParser mLocationParser = new LocationParser();
                        // Replaces placesData; the adapter receives only the labels, under the
                        // same lock filter() uses when it copies the list.
                        placesData = mLocationParser.parseAutocompleteLocationData(reader);
                        synchronized (lAdapter.mPlaces) {
                            lAdapter.mPlaces.clear();
                            for (LocationBean location : placesData) {
                                lAdapter.mPlaces.add(location.getLabel());
                            }
                        }
                        lAdapter.notifyDataSetChanged();
                    }
                });

                break;

        }
    }


    @Override
    public void stopProgress() {

    }

    @Override
    public List<String> filter(final CharSequence constraint) {

        // The adapter's filter calls this from its worker thread, so matching runs here on a copy
        // of the adapter's list and only the notification and request are posted to the UI thread.
        final ArrayList<String> matches = new ArrayList<>();
        final ArrayList<String> places;
        synchronized (lAdapter.mPlaces) {
            places = new ArrayList<>(lAdapter.mPlaces);
        }
        for (String p : places) {
            if (Pattern.compile(Pattern.quote(constraint.toString()), Pattern.CASE_INSENSITIVE).matcher(p).find()) {
                matches.add(p);
            }
        }
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (!matches.isEmpty())
                    lAdapter.notifyDataSetChanged();
                // Example: two matches for "pu" start a request for "pu"; three or more rely on
                // the cached labels.
                if (matches.size() < 3)
                    initRequest(constraint);

            }
        });
        return matches;


    }

    /**
     * Uses request type 5 so onResponse picks the reply up; without a network only a toast is
     * shown.
     */
    private void initRequest(CharSequence constraint) {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            mLocationPresenter.getAutocompleteLocation(5, constraint.toString());
        } else {
            mActivity.setToastMethod(mActivity.getResources().getString(R.string.generalError1));
        }
    }

    @Override
    public void showSnackBar(String message) {
        showSnackBarView(message);
    }

    private void showSnackBarView(String message) {


        Snackbar snackbar = Snackbar.make(mParentView, message, Snackbar.LENGTH_LONG).
                setAction("LOGIN", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, SignInActivityNew.class);
                        startActivity(intent);
                        mActivity.finish();


                    }
                });
        View sbView = snackbar.getView();

        // snackbar_text and snackbar_action are the text and button views inside the Material
        // snackbar layout.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(TypefaceUtils.getOpenSens(mActivity));


        TextView actionView = (TextView) sbView.findViewById(R.id.snackbar_action);
        actionView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_blue_16));
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionView.setTypeface(TypefaceUtils.getOpenSensBold(mActivity));
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.shapeType(0);
        shapeDrawable.shapeColor(ContextCompat.getColor(mActivity, R.color.white_color));
        shapeDrawable.cornerRadius(Utils.dpToPx(2));
        actionView.setBackground(shapeDrawable.createShape(mActivity));
        actionView.setPadding(Utils.dpToPx(10), 0, Utils.dpToPx(10), 0);
        // Assumes the action view sits in a LinearLayout; the height and margins change its size
        // inside the snackbar bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionView.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = Utils.dpToPx(5);
        layoutParams.bottomMargin = Utils.dpToPx(5);
        snackbar.show();
    }


    @Override
    public CFloatingLabelEditText getEmail() {
        return mEditTextEmail;
    }

    @Override
    public CFloatingLabelEditText getPhone() {
        return mEditTextMobileNumber;
    }

    @Override
    public void updateUIUserData(final int login_type, final String name, final String email, final String phone) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    button_google.setVisibility(View.GONE);
                    mParentView.findViewById(R.id.txtAlternateLogin).setVisibility(View.GONE);
                    mParentView.findViewById(R.id.layout_form).setVisibility(View.VISIBLE);
                    mButtonSignup.setVisibility(View.VISIBLE);

                    setEditData(mEditTextName, name, login_type);
                    setEditData(mEditTextEmail, email, login_type);
                    setEditData(mEditTextMobileNumber, (phone != null && phone.equalsIgnoreCase("0")) ? "" : phone, login_type);
                    // Adding pre-filled location data
                    handleLocationWidget();
                    mEditTextMobileNumber.floatLabel();
                    mEditTextLocation.floatLabel();
                }


            }
        });


    }


    /**
     * One watcher per field: the constructor used decides whether editText or location_editText is
     * set, and viewId selects the behaviour, prefix handling for the mobile field and the place
     * search for the location field.
     */
    class GenericTextWatcher implements TextWatcher {

        private CFloatingLabelEditText editText;
        private FloatingLabelAutoCompleteTextView location_editText;
        private int viewId = -1;

        public GenericTextWatcher(FloatingLabelAutoCompleteTextView view) {
            location_editText = view;
            viewId = view.getId();
        }

        public GenericTextWatcher(CFloatingLabelEditText view) {
            editText = view;
            viewId = view.getId();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit in any watched field clears the error colors of all fields.
            resetErrorView();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (viewId == R.id.editText_mobile_number) {
                // Keeps the "+91 " prefix in front of the number. Example: typing "9" into an
                // empty field turns it into "+91 9" with the cursor at the end; "+" or "+91"
                // become "+91 ". The setText call runs this watcher again, but the new text starts
                // with the prefix, so it does not loop.
                if (!s.toString().startsWith("+91 ")) {
                    editText.getInputWidget().setText("+91 " + (s.toString().equalsIgnoreCase("+") ? "" : s.toString().equals("+91") ? "" : s));
                    Selection.setSelection(editText.getInputWidgetText(), editText.getInputWidgetText().length());
                } else {
                    String[] data = s.toString().split(" ");
                    // Hides the keyboard once the digits after the prefix pass
                    // Utils.isPhoneNumberValid.
                    if (data != null && data.length > 1 && Utils.isPhoneNumberValid(data[1]))
                        mActivity.hideSoftKeyboard();
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs the adapter filter on every edit, then looks for a parsed place whose label
            // equals the text ignoring case; a match updates the shared location fields and the
            // helper, and no match leaves the previous values in place.
            if (viewId == R.id.editText_location) {
                String selectedLocation = s.toString();

                lAdapter.getFilter().filter(selectedLocation);

                for (LocationBean location : placesData) {
                    if (location.getLabel().equalsIgnoreCase(selectedLocation)) {
                        mPlaceId = location.getPlaceId();
                        mLocation = location.getLabel();
                        // Marks the place as a Google location when its value is not valid text.
                        isGoogleLocation = !StringUtils.isTextValid(location.getValue());
                        mSignUpHelper.setLocationFields(mLocation, mPlaceId, isGoogleLocation);
                    }

                }
            }
        }
    }
}
