/*
 * Lets the user pick one or more preferred study countries from a list of country names with
 * flags. Choices are kept as TIDs in selectedTids, which the adapter changes through the onUpdate
 * callback. Done, the forward footer and the toolbar's reset button all end in onClick. Done
 * either broadcasts the TIDs back to the dashboard or, like the forward footer, validates and then
 * saves the locations and opens either the home screen or the news-article list, depending on the
 * screen_name argument. The host must be an ExamCountryInterestActivity, since initialize casts it
 * to that type to get the starting TIDs and the toolbar.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.AdapterListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.LocationHelper;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.adapter.SelectCountryAdapter;

public class CountrySelectionFragment extends Fragment implements View.OnClickListener, AdapterListener, UserUpdateHelper.UpdateListener {

    private TextView textViewHeaderTitle;
    private TextView footerText;
    private TextView footerTextback;
    private TextView done;
    private LinearLayout rootContainer;
    private SelectCountryAdapter selectAdapter;
    private BaseActivity activity;
    private int domain, level, interest;
    private AppDBAdapter appDBAdapter;
    private User user;
    private UserUpdateHelper userUpdateHelper;
    private String[] countries;
    /**
     * Six flag drawables passed to the adapter together with the countries string array.
     */
    private final int[] flagIds = {R.drawable.ic_us, R.drawable.ic_uk, R.drawable.ic_canada,
            R.drawable.ic_aus, R.drawable.ic_germany, R.drawable.ic_newzealand};

    /**
     * Reassigned in initialize to the host activity's list, or to the TIDs of the user's stored
     * study locations when that list is empty.
     */
    private ArrayList<String> selectedTids = new ArrayList<String>();
    /**
     * When true, Done sends the selection back by broadcast and skips validation and saving.
     */
    private boolean isUpdation;
    private final String SCREEN_ID = "Select Country";
    /**
     * Read from "screen_name" with a default of -1, which matches neither constant below, so
     * request takes its else branch.
     */
    private int whichScreen;
    public static final int HOME_ON_EDIT = 1;
    /**
     * Only this value makes request save the domain and go to the home screen.
     */
    public static final int UPDATE_DIALOG_ON_EXPLORE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education_interest_n_level, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewHeaderTitle = (TextView) view.findViewById(R.id.header_title);
        rootContainer = (LinearLayout) view.findViewById(R.id.container);
        footerText = (TextView) view.findViewById(R.id.footer_text_forward);
        footerTextback = (TextView) view.findViewById(R.id.footer_text_backward);
        done = (TextView) view.findViewById(R.id.done);
        View layoutOption = view.findViewById(R.id.layoutOption);
        layoutOption.setVisibility(View.GONE);
        footerTextback.setText("Level");
        footerText.setText("Home");
        rootContainer = (LinearLayout) view.findViewById(R.id.container);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_container);
        linearLayout.setGravity(Gravity.TOP);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        // initialize relies on the views from onViewCreated and on activity, so it has to come
        // after both are set.
        initialize();
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
    }

    private void initialize() {

        textViewHeaderTitle.setText(R.string.preferred_country);
        textViewHeaderTitle.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        footerText.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        footerTextback.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        footerText.setOnClickListener(this);
        footerTextback.setOnClickListener(this);
        done.setOnClickListener(this);
        footerTextback.setVisibility(View.VISIBLE);
        footerTextback.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ListView listView = new ListView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(params);
        rootContainer.addView(listView);
        rootContainer.setBackgroundColor(Color.WHITE);


        // Arguments must be read first: domain feeds getEInterestValue, and whichScreen is passed
        // to the adapter.
        getBundleArguments();
        userUpdateHelper = new UserUpdateHelper(activity, this);
        interest = MappingUtils.getEInterestValue(domain);
        appDBAdapter = AppDBAdapter.getInstance(activity);
        user = appDBAdapter.getUser();
        countries = activity.getResources().getStringArray(R.array.countries);
        selectedTids = ((ExamCountryInterestActivity) activity).getSelectedTids();
        if (selectedTids.size() == 0) {
            // Falls back to the user's saved study locations, so countries chosen earlier come up
            // checked.
            selectedTids = LocationHelper.getSelectedTids(activity, user.getStudy_LocationArray());
        }
        boolean[] checkedCountries = LocationHelper.setCheckedCountries(selectedTids, countries);
        // The adapter gets the checked flags and the starting count of selected countries. This
        // fragment is its listener, so each tap comes back through onUpdate.
        selectAdapter = new SelectCountryAdapter(activity, R.layout.country_selection_list_item,
                Arrays.asList(countries), flagIds, checkedCountries,
                selectedTids.size(), activity, this, whichScreen);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(selectAdapter);

        // The "domain" preference is written by saveDomain and is -1 when it has never been saved.
        int isDomain = PreferenceUtils.getInstance(activity).getInt("domain", -1);
        Utils.printLog("CountrySelectionFragment", "isDomain : " + isDomain);
        // With both a level and a saved domain, back navigation is hidden. With only a level, the
        // back footer is relabelled to point to the domain step.
        if (user.getEducationLevel() != -1 && isDomain != -1) {
            footerTextback.setVisibility(View.GONE);
        } else if (user.getEducationLevel() != -1) {
            footerTextback.setText("Domain");
        }

        //Check if doing login
        if (!getArguments().getBoolean("isDoingLogin")) {
            // getBoolean returns false for a missing key, so the footer buttons are hidden and
            // Done is shown unless isDoingLogin is true.
            hideNavigationButtons();
        }
        // The reset button lives in the host activity's toolbar; it gets this fragment as its
        // click listener and clears the selection.
        TextView resetView = (TextView) ((ExamCountryInterestActivity) activity).getToolbar().findViewById(R.id.reset);
        resetView.setTypeface(TypefaceUtils.getRobotoMedium(activity), Typeface.NORMAL);
        resetView.setVisibility(View.VISIBLE);
        resetView.setOnClickListener(this);
    }

    private void getBundleArguments() {
        domain = getArguments().getInt("domain");
        level = getArguments().getInt("education_level");
        isUpdation = getArguments().getBoolean("isUpdation");
        whichScreen = getArguments().getInt("screen_name", -1);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.done:
                // The count comes from the adapter, not from selectedTids, and is checked before
                // either path runs.
                if (selectAdapter.getCountriesCount() <= 0) {
                    activity.setToastMethod("Please select minimum one country");
                } else {
                    if (isUpdation) {
                        // On an update, the TIDs go back to the dashboard by broadcast with no
                        // network check, and this screen closes.
                        intent = new Intent(UserDashboardActivity.DATA_RECEIVER_ACTION);
                        intent.putStringArrayListExtra("update", selectedTids);
                        activity.sendBroadcast(intent);
                        activity.finish();
                    } else {
                        if (isValidate()) {
                            request();
                        }
                    }
                }
                break;

            case R.id.footer_text_forward:
                // The forward footer always validates and calls request, whatever isUpdation is.
                if (isValidate()) {
                    request();
                }
                break;

            case R.id.footer_text_backward:
                activity.finish();
                break;
            case R.id.reset:
                // The list and the adapter are cleared together so that TIDs and check marks stay
                // in step.
                selectedTids.clear();
                selectAdapter.unSelectAll();
                break;
        }

    }

    private boolean isValidate() {
        int countriesCount = selectAdapter.getCountriesCount();
        // Connectivity is checked before the count, so with no network only the network toast is
        // shown.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod(getString(R.string.generalError1));
            return false;
        } else if (countriesCount <= 0) {
            activity.setToastMethod("Please select minimum one country");
            return false;
        }
        return true;
    }

    private void request() {
        // For the explore update, the domain and locations are saved locally and home is reopened.
        // Any other screen goes straight to onUpdateSuccess.
        if(whichScreen == UPDATE_DIALOG_ON_EXPLORE){
            saveDomain(domain);
            updateUserLocally();
            loadHome();
        }
        else{
            onUpdateSuccess();
        }
    }

    private void updateUserLocally() {
        // The selected TIDs are turned into User.Location entries and stored on the user before it
        // is written to the database.
        List<User.Location> study_locationArray = LocationHelper.getUserLocationsByTIDs(selectedTids);
        user.setStudy_LocationArray(study_locationArray);
        appDBAdapter.updateUserData(user, activity);
    }

    @Override
    public void onUpdateError() {

    }

    private void loadHome() {
        // A static flag set before home is relaunched.
        Utils.SHOULD_REFRESH_HOME = true;
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so home becomes the
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Takes the first selected TID, so selectedTids must not be empty here, while isValidate
        // counts the adapter's selection.
        intent.putExtra("country_tid", selectedTids.get(0));
        saveCountryTid(selectedTids.get(0));
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    private void loadNewsArticleList(){
        Intent intent = new Intent(activity, NewsArticleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        bundle.putString("launch_from", SCREEN_ID);
        intent.putExtras(bundle);
        intent.putExtra("country_tid", selectedTids.get(0));
        // CLEAR_TOP together with SINGLE_TOP brings back an existing NewsArticleActivity in the
        // task instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        saveCountryTid(selectedTids.get(0));
        // The host reports RESULT_OK to its caller before it finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void saveCountryTid(String tid){
        // Stored under "country_tid", the same key also passed as an intent extra.
        PreferenceUtils.getInstance(activity).saveString("country_tid", tid);
    }

    @Override
    public void onUpdateSuccess() {
        // Saves the locations first, so the news list opens with the updated user already stored.
        updateUserLocally();
        loadNewsArticleList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a stop before initialize has created the helper.
        if (userUpdateHelper != null) {
            userUpdateHelper.onPause();
        }
    }

    @Override
    public void onUpdate(int index) {
        // The index points into the countries array; the country's TID is added if absent and
        // removed if present, so two taps on one row cancel each other.
        String countryTID = MappingUtils.getTIDByCountryName(countries[index]);
        if (!selectedTids.contains(countryTID)) {
            selectedTids.add(countryTID);
        } else {
            selectedTids.remove(countryTID);
        }
    }

    private void hideNavigationButtons() {
        footerTextback.setVisibility(View.GONE);
        footerText.setVisibility(View.GONE);
        // When not logging in, the single Done button replaces the back and forward footers.
        done.setVisibility(View.VISIBLE);
    }

    private void saveDomain(int domain){
        // Written under the same "domain" key that initialize reads to decide whether to hide back
        // navigation.
        PreferenceUtils.getInstance(activity).saveInt("domain", domain);

    }

}
