/*
 * Collects a shipping address for the current companion product and sends it to the server. Text
 * watchers on the address fields reject input that fails an address check. The location field is
 * an autocomplete whose suggestions come back from the location presenter as request code 5;
 * typing an exact suggestion label records its place id. The ship button validates the fields and
 * sends a JSON request with code 1, and a success reply marks the product as shipped before
 * closing or opening the dashboard. The skip button, the back key and the toolbar up arrow all
 * mark the product as not shipped and close the screen.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;
import com.onegravity.rteditor.utils.io.IOUtils;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.LocationParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.LocationBean;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.LocationPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.presenters.impl.LocationPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.LocationAdapter;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so both presenters can deliver replies here, and
 * LocationAdapter.LocationFilter so the autocomplete adapter hands its filtering to filter()
 * below.
 */
public class AddressActivity extends BaseActivity implements ResponseListener, View.OnClickListener, LocationAdapter.LocationFilter {



    /**
     * Sent to the dashboard as the "launch_from" extra after a successful submit.
     */
    private static final String SCREEN_ID = "address_details";
    private BtechProductPresenter presenter;
    private Companion mCompanion;
    private CFloatingLabelEditText txt_pincode;
    private CFloatingLabelEditText txt_address;
    private CFloatingLabelEditText txt_lacality;
    private CFloatingLabelEditText txt_landmark;
    private CFloatingLabelEditText mTxtUser;
    private String eventCat;
    private boolean isOpenFromHome;
    private Toolbar toolbar;
    private LocationAdapter lAdapter;
    private LocationPresenter mLocationPresenter;
    private FloatingLabelAutoCompleteTextView mEditTextLocation;
    /**
     * Holds the last parsed autocomplete results; afterTextChanged matches the typed text against
     * their labels to pick a place id.
     */
    private ArrayList<LocationBean> placesData;
    private ColorStateList mColorStateList_error, mColorStateList_hint;
    /**
     * mLocation and mPlaceId are set only when the location text equals a suggestion label, and
     * they stay set until a later exact match replaces them.
     */
    private String searchedStr, mLocation, mPlaceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_address);
        placesData = new ArrayList<>();

        // A list with a single enabled state, so each ColorStateList built from it carries one
        // colour for enabled views.
        int color_states_array[][] = new int[][]{
                new int[]{android.R.attr.state_enabled},
        };
        mColorStateList_error = new ColorStateList(color_states_array, new int[]{ContextCompat.getColor(this, R.color.color_red_17)});
        mColorStateList_hint = new ColorStateList(color_states_array, new int[]{ContextCompat.getColor(this, R.color.color_grey_23)});
        // init() must run before setToolbar(), because it looks up the toolbar that setToolbar()
        // configures.
        init();
        setToolbar();
        // The stored domain, read with -1 when it is missing, chooses the analytics event category
        // used on submit.
        eventCat = CompanionUtils.isMbbsCompanion(PreferenceUtils.getInstance(this).getInt("domain", -1)) ? CompanionLandingActivity.EVENT_CATEGORY_MBBS : CompanionLandingActivity.EVENT_CATEGORY;
        // The companion supplies the order and product ids used by validateAddressFields() and by
        // the shipped flag written in onClick and onResponse.
        mCompanion = CompanionUtils.getCompanion(this, PreferenceUtils.getInstance(this).getInt("domain", -1));
        isOpenFromHome = getIntent().getBooleanExtra("key_open_from_home_screen", false);

    }

    /**
     * The up arrow performs a click on the skip button, so leaving through the toolbar behaves
     * exactly like skipping.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundResource(R.color.color_blue_12);
        ((TextView) toolbar.findViewById(R.id.title)).setTypeface(TypefaceUtils.getRobotoMedium(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.btn_skip).performClick();
            }
        });

    }

    private void handleLocationWidget() {
        if (mEditTextLocation != null && StringUtils.isTextValid(mLocation)) {
            mEditTextLocation.setInputWidgetText(mLocation);
            mEditTextLocation.floatLabel();
            mEditTextLocation.getInputWidget().requestFocus();
        }
    }

    /**
     * Looks up the views, attaches the watchers and adapter, and builds both presenters around one
     * shared TokenService built from the stored tokens.
     */
    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txt_pincode = (CFloatingLabelEditText) findViewById(R.id.txt_pincode);
        txt_address = (CFloatingLabelEditText) findViewById(R.id.txt_address);
        txt_lacality = (CFloatingLabelEditText) findViewById(R.id.txt_lacality);
        txt_landmark = (CFloatingLabelEditText) findViewById(R.id.txt_landmark);
        mEditTextLocation = (FloatingLabelAutoCompleteTextView) findViewById(R.id.txt_location);
        mEditTextLocation.getInputWidget().setSingleLine();
        // The watchers need the field references found just above, so this call has to stay after
        // those lookups.
        initListeners();
        // Passing this activity as the filter makes the adapter call filter() to build its
        // suggestion list.
        lAdapter = new LocationAdapter(this, R.layout.layout_location_search_item_holder, this);
        mEditTextLocation.setInputWidgetAdapter(lAdapter);
        mTxtUser = (CFloatingLabelEditText) findViewById(R.id.txt_user_gst);
        ((Button) findViewById(R.id.btn_ship)).setOnClickListener(this);
        TokenService mTokenService = new TokenService(PreferenceUtils.getInstance(this).getTokens());
        presenter = new BtechProductPresenterImpl(mTokenService, this);
        mLocationPresenter = new LocationPresenterImpl(this, mTokenService);

        txt_pincode.getInputWidget().setFocusable(true);
        txt_pincode.setFloatOnFocusEnabled(true);
        // The filter caps the pincode at 6 characters, and validateAddressFields() rejects
        // anything shorter, so only exactly 6 digits get through.
        txt_pincode.getInputWidget().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        txt_pincode.getInputWidget().setInputType(InputType.TYPE_CLASS_NUMBER);
        findViewById(R.id.btn_skip).setOnClickListener(this);


    }

    private void initListeners() {
        // The pincode and GST fields get no watcher; they are checked only on submit.
        mEditTextLocation.getInputWidget().addTextChangedListener(new GenericTextWatcher(mEditTextLocation));
        txt_address.getInputWidget().addTextChangedListener(new GenericTextWatcher(txt_address));
        txt_lacality.getInputWidget().addTextChangedListener(new GenericTextWatcher(txt_lacality));
        txt_landmark.getInputWidget().addTextChangedListener(new GenericTextWatcher(txt_landmark));

    }


    /**
     * Request code 5 ties the reply to the autocomplete branch of onResponse; without a network
     * connection a toast is shown and no request is made.
     */
    private void initRequest(CharSequence s) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            mLocationPresenter.getAutocompleteLocation(5, s.toString());
        } else {
            setToastMethod(getResources().getString(R.string.generalError1));
        }

    }


    @Override
    public void startProgress() {
        // The dialog is created once and reused. It is shown only if it is not already showing and
        // the activity is not finishing.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Replies may arrive off the main thread. Code 5 parses and updates the adapter inside a
     * runnable posted to the main looper. Code 1 parses on the calling thread and moves only the
     * UI work to runOnUiThread.
     */
    @Override
    public void onResponse(final Reader reader, int requestCode) {

        switch (requestCode) {

            // autocomplete location results
            case 5:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LocationParser parser = new LocationParser();
                        // The reader is read here, inside the posted runnable, after onResponse
                        // has already returned.
                        placesData = parser.parseAutocompleteLocationData(reader);
                        // This lock matches the one in filter(), so a filter snapshot never sees
                        // the list half rebuilt.
                        synchronized (lAdapter.mPlaces) {
                            lAdapter.mPlaces.clear();
                            for (LocationBean lBean : placesData) {
                                lAdapter.mPlaces.add(lBean.getLabel());
                            }
                        }
                        // The notification runs after the lock is released; the labels alone feed
                        // the adapter, and the ids stay in placesData.
                        lAdapter.notifyDataSetChanged();
                    }
                });
                break;

            // address update result
            case 1:
                try {
                    String string = IOUtils.toString(reader);
                    JSONObject userObject = new JSONObject(string);
                    // Success is detected by the substring "successfully updated" in status. Any
                    // other reply, or a reply without status, leaves the screen unchanged.
                    if (!userObject.isNull("status")) {

                        if (userObject.getString("status").contains("successfully updated")) {

                            if (mCompanion != null) {
                                mCompanion.setAddress_popup(false);
                                AppDBAdapter.getInstance(this).updateCompanionProducts(mCompanion);

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Saves the per-product key "isitemshiped" plus the product id
                                    // as true; the skip branch in onClick saves the same key as
                                    // false.
                                    PreferenceUtils.getInstance(AddressActivity.this).saveBoolean("isitemshiped" + mCompanion.getProduct_id(), true);
                                    GTMUtils.gtmButtonClickEvent(AddressActivity.this, eventCat, "submit", "address_submit");
                                    setToastMethod("Your address submitted successfully");
                                    // Opened from home, the screen just closes. Otherwise the
                                    // dashboard starts with RESULT_OK set and this activity
                                    // finishes.
                                    if (isOpenFromHome) {
                                        finish();
                                    } else {
                                        Intent intent = new Intent(AddressActivity.this, UserDashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        AddressActivity.this.setResult(RESULT_OK);
                                        Bundle bundle = getBundle();
                                        // The extras carry the stored domain and education level
                                        // from getBundle(), plus launch_from set to SCREEN_ID.
                                        Bundle extras = new Bundle(bundle);
                                        extras.putString("launch_from", SCREEN_ID);
                                        intent.putExtras(extras);
                                        AddressActivity.this.startActivity(intent);
                                        AddressActivity.this.finish();
                                    }

                                }
                            });

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();

                }

                break;

        }

    }

    @Override
    public void onError(Throwable error, Object... tag) {

    }

    /**
     * Each watcher is built for one view. Exactly one of editText or location_editText is set, and
     * viewId decides which branches of the callbacks apply.
     */
    class GenericTextWatcher implements TextWatcher {
        private CFloatingLabelEditText editText;
        private String currentString;
        private int viewId = -1;
        private FloatingLabelAutoCompleteTextView location_editText;

        public GenericTextWatcher(FloatingLabelAutoCompleteTextView view) {
            location_editText = view;
            viewId = location_editText.getId();
        }

        public GenericTextWatcher(CFloatingLabelEditText cEditText) {
            editText = cEditText;
            viewId = editText.getId();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the text before the edit so onTextChanged can restore it if the new text is
            // rejected. Each keystroke also clears the location error colours.
            currentString = s.toString();
            resetErrorView();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            switch (viewId) {

                case R.id.txt_address:
                case R.id.txt_lacality:
                case R.id.txt_landmark:
                    // For example, if a typed character makes isValidAddress fail, the field
                    // reverts to currentString, the cursor goes back to the edit position start,
                    // and a toast explains why.
                    if (!StringUtils.isValidAddress(s.toString())) {
                        editText.setInputWidgetText(currentString);
                        editText.getInputWidget().setSelection(start);
                        showLongToast("This character is not allowed in this feild");
                    }
                    break;
                case R.id.editText_mobile_number:
                    // The text is kept prefixed with "+91 ": bare "+91" becomes "+91 ", and any
                    // other text gets the prefix in front with the cursor moved to the end.
                    if (!s.toString().startsWith("+91 ")) {
                        editText.getInputWidget().setText("+91 " + (s.toString().equals("+91") ? "" : s));
                        Selection.setSelection(editText.getInputWidgetText(), editText.getInputWidgetText().length());

                    } else {
                        String phone[] = s.toString().split(" ");
                        // Splits on the space and hides the keyboard once the part after "+91 "
                        // passes Utils.isPhoneNumberValid.
                        if (phone != null && phone.length > 1 && Utils.isPhoneNumberValid(phone[1])) {
                            hideSoftKeyboard();
                        }
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the location watcher filters suggestions here. For example, typing "pune" when
            // placesData holds the label "Pune" sets mPlaceId to that bean's id and mLocation to
            // "Pune".
            if (viewId == R.id.txt_location) {
                String str = s.toString();
                lAdapter.getFilter().filter(str);
                for (LocationBean loc : placesData) {
                    if (loc.getLabel().equalsIgnoreCase(str)) {
                        mPlaceId = loc.getPlaceId();
                        mLocation = loc.getLabel();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Clicking skip saves the shipped flag as false and calls finish() before the default back
        // handling runs.
        findViewById(R.id.btn_skip).performClick();
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ship:
                validateAddressFields();
                break;
            case R.id.btn_skip:
                PreferenceUtils.getInstance(this).saveBoolean("isitemshiped" + mCompanion.getProduct_id(), false);
                finish();
                break;
        }
    }

    private void validateAddressFields() {
        Utils.printLog(AddressActivity.class.getName(), "locationId=" + mPlaceId + "   location=" + mLocation);
        String pincode = txt_pincode.getInputWidgetText().toString();
        String address = txt_address.getInputWidgetText().toString();
        String lacality = txt_lacality.getInputWidgetText().toString();
        String landmark = txt_landmark.getInputWidgetText().toString();
        String gst = mTxtUser.getInputWidgetText().toString();
        if (pincode.trim().length() == 0) {
            setToastMethod("Enter a valid zip or postal code.");
            return;
        } else if (pincode.trim().length() < 6) {
            setToastMethod("Enter a valid (Indian) zip or postal code.");
            return;
        } else if (address.trim().length() == 0) {
            setToastMethod("Enter your address line 1.");
            return;
        } else if (!StringUtils.isValidAddress(address.trim())) {
            setToastMethod("Address line 1 is not valid");
            return;
        } else if (lacality.trim().length() == 0) {
            setToastMethod("Enter your address line 2.");
            return;
        } else if (!StringUtils.isValidAddress(lacality.trim())) {
            setToastMethod("Address line 2 is not valid");
            return;
        } else if (landmark.trim().length() != 0 && !StringUtils.isValidAddress(landmark.trim())) {
            setToastMethod("Address line 3 is not valid");
            return;
        } else if (!StringUtils.isTextValid(mPlaceId) && !StringUtils.isTextValid(mLocation)) {
            setToastMethod("Enter your correct location");
            return;
        } else if (gst.trim().length() > 0 && gst.trim().length() != 15) {
            setToastMethod("Enter a valid GST Number.");
            return;
        }

        try {
            JSONObject object = new JSONObject();
            object.put("order_id", mCompanion.getOrder_id());
            object.put("pid", mCompanion.getProduct_id());
            object.put("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
            object.put("pincode", pincode);
            object.put("shipping_address1", address);
            object.put("shipping_address2", lacality);
            object.put("landmark", landmark);
            object.put("location", mPlaceId);
            object.put("gst", gst);
            object.put("app_version", GTMUtils.getVersionName(this));
            object.put("os_version", "android");
            // Request code 1 routes the server reply to the address-update branch of onResponse.
            presenter.updateUserAddress(object.toString(), 1);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        stopProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the progress dialog on resume whenever presenter.isUnSubscribe() returns false.
        // onStop dismisses it, so it does not stay open over a stopped screen.
        if (presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }

    }


    private Address geoCoder(String location) {

        Address address1 = null;
        Geocoder geocoder = new Geocoder(this);
        try {
            List<Address> addressList = geocoder.getFromLocationName(location, 1);
            if (addressList != null && !addressList.isEmpty()) {
                address1 = addressList.get(0);
            }

        } catch (IOException e) {
        }
        return address1;
    }

    @Override
    public List<String> filter(final CharSequence s) {

        // The adapter's filter may call this from another thread, so matching runs here on a
        // snapshot of the adapter's list and only the notification and request are posted to
        // the UI thread.
        final ArrayList<String> matches = new ArrayList<String>();
        // Copying under the same lock as onResponse lets the loop below run without holding the
        // lock.
        final ArrayList<String> places;
        synchronized (lAdapter.mPlaces) {
            places = new ArrayList<String>(lAdapter.mPlaces);
        }
        for (String name : places) {
            // Pattern.quote makes the typed text match literally and case-insensitively as a
            // substring, so "del" matches "New Delhi" and characters like "(" are not read as
            // regex.
            final Pattern pattern = Pattern.compile(Pattern.quote(s.toString()), Pattern.CASE_INSENSITIVE);
            if (pattern.matcher(name).find()) {
                matches.add(name);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!matches.isEmpty()) {
                    lAdapter.notifyDataSetChanged();
                }
                // Fewer than 3 local matches triggers a fresh autocomplete request with the same
                // text. An empty list therefore always asks the server.
                if (matches.size() < 3) {
                    initRequest(s);
                }
            }
        });

        return matches;
    }

    /**
     * Carries the stored domain and education level, each -1 when missing, into the dashboard
     * intent extras.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        bundle.putInt("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
        return bundle;
    }

    /**
     * Called before every text change in any watched field. It puts the location field back to
     * hint colours while that field is visible.
     */
    private void resetErrorView() {
        if (mEditTextLocation != null && mEditTextLocation.getVisibility() == View.VISIBLE)
            setLocationLayoutError(mEditTextLocation, false, null);
    }

    /**
     * Switches the label colour and, on Lollipop and above, the input background tint between the
     * error and hint lists. A toast is shown only when error is true and message is not null.
     */
    private void setLocationLayoutError(FloatingLabelAutoCompleteTextView editText, boolean error, String message) {
        if (error) {
            editText.setLabelTextColor(mColorStateList_error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                editText.getInputWidget().setBackgroundTintList(mColorStateList_error);
            if (message != null)
                setToastMethod(message);
        } else {
            editText.setLabelTextColor(mColorStateList_hint);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                editText.getInputWidget().setBackgroundTintList(mColorStateList_hint);
        }
    }

}
