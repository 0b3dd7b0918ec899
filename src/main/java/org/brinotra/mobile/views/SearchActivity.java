/*
 * Lets the user pick an education stream from a dialog and then type a college name; each text
 * change runs a search through the presenter, and results come back to this activity's
 * ResponseListener callbacks. Only one request runs at a time: isSearching holds back new
 * requests, and when a response or error arrives, isReSearchable compares the latest typed text
 * with the text that was sent and either sends the newer text or clears the list, so stale results
 * are not shown. Tapping a result opens CollegeReviewActivity with the chosen college and stream,
 * then finishes this screen. The stream and the last query survive recreation through the saved
 * instance state.
 */
package org.brinotra.mobile.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeSearchDataParser;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.presenters.CollegeSearchPresenter;
import org.brinotra.mobile.presenters.impl.CollegeSearchPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.SearchAdapter;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.HorizontalDividerItemDecoration;

/**
 * The activity is its own text watcher, picker listener, presenter listener, click listener and
 * adapter item listener, so every callback shares the fields below.
 */
public class SearchActivity extends BaseActivity

        implements TextWatcher, FloatingLabelItemPicker.OnWidgetEventListener, ResponseListener, View.OnClickListener,
        SearchAdapter.OnClickedListener {

    public static final String TAG = "SearchActivity";
    /**
     * Used as the screen name for the analytics event, the parser, error reporting and the
     * landing-screen redirect.
     */
    private static final String SCREEN_ID = "Write a review - Select domain";

    private SearchActivity activity;
    private Toolbar toolbar;
    private CFloatingLabelItemPicker domainPicker;
    private TextView searchText, recentTextHeader;
    private ImageButton closeSearchButton;
    private EditText editSearch;
    private RecyclerView recyclerView;
    private RelativeLayout layoutSearchView;
    private SearchAdapter adapter;
    private CollegeSearchPresenter presenter;
    /**
     * True from the moment a request is sent until a response or error handler resets it; while
     * true, prepareSearch only records the typed text.
     */
    private boolean isSearching;
    /**
     * searchingText is the query of the request in flight, and lastQueryText is the newest text
     * typed; isReSearchable compares the two when an answer arrives.
     */
    private String searchingText = "", lastQueryText = "";
    private AlertDialog alert;
    private List<SearchBean> collegeList;
    /**
     * Zero means no stream has been picked, and onClick then refuses to open the search field;
     * other values come from arrDomainsValue.
     */
    private int selectedDomain;
    private TextView textNoRecord;
    private View layoutParent;
    private int levelId;
    private boolean isPushedData;
    private ProgressBar progressBar;

    /**
     * Parallel arrays: the dialog shows names[i] and stores values[i], so both resources must list
     * the streams in the same order and length.
     */
    String[] arrDomainsName;
    int[] arrDomainsValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the restore step below, because getSelectedPosition and the picker label
        // read them.
        arrDomainsName = getResources().getStringArray(R.array.eduDomain);
        arrDomainsValue = getResources().getIntArray(R.array.eduDomainValues);
        setContentView(R.layout.activity_search);
        // Views and the adapter must exist before the saved state is applied, since the restore
        // step writes to them.
        getIntentValues();
        initComponent();
        setLogic();
        if (savedInstanceState != null) {
            selectedDomain = savedInstanceState.getInt("selected_domain", 0);
            // lastQueryText starts as "" and is always written on save, so after recreation it is
            // usually non-null, even if empty, and the search field is reopened.
            lastQueryText = savedInstanceState.getString("search_query", null);
            if (selectedDomain != 0) {
                int position = getSelectedPosition(selectedDomain);
                if (position != -1)
                    domainPicker.setText(arrDomainsName[position]);
            }
            //restore the query text
            if (lastQueryText != null) {
                updateEditTextUi(true);
                // isSearching was just reset to false by initComponent, so this shows the close
                // button and hides the spinner.
                updateProgressUi(isSearching);
                editSearch.requestFocus();
                activity.showSoftKeyboard(editSearch);
                // The text goes to the label rather than editSearch, so no TextWatcher callback
                // fires and restoring does not start a search.
                searchText.setText(lastQueryText);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("selected_domain", selectedDomain);
        outState.putString("search_query", lastQueryText);
        super.onSaveInstanceState(outState);
    }

    private void getIntentValues() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to -1 when the extra is missing; if there are no extras at all, the field
            // stays 0. The value is only passed on to CollegeReviewActivity.
            levelId = bundle.getInt("education_level", -1);
            isPushedData = bundle.getBoolean("isPushedData", false);
        }

    }

    private void initComponent() {
        activity = this;
        isSearching = false;
        selectedDomain = 0;
        // The presenter is given this activity, which implements ResponseListener.
        presenter = new CollegeSearchPresenterImpl(this);
        toolbar = findViewById(R.id.toolbar);
        domainPicker = findViewById(R.id.domain_picker);
        searchText = findViewById(R.id.text_search);
        editSearch = findViewById(R.id.edit_search);
        closeSearchButton = findViewById(R.id.search_close_btn);
        progressBar = findViewById(R.id.progressBar);
        recentTextHeader = findViewById(R.id.recent_text_header);
        recyclerView = findViewById(R.id.search_list_view);
        layoutSearchView = findViewById(R.id.layout_search_view);
        textNoRecord = findViewById(R.id.txt_no_record_msg);
        layoutParent = findViewById(R.id.layout_parent);
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
        setTypeface();
        setTextColorSizeAndBg();
        domainPicker.setWidgetListener(this);
        // Every edit, including the setText("") calls from the close button and the stream dialog,
        // reaches prepareSearch through afterTextChanged.
        editSearch.addTextChangedListener(this);
        closeSearchButton.setOnClickListener(this);
        layoutSearchView.setOnClickListener(this);
    }

    private void setTypeface() {
        domainPicker.setLabelTypeface(TypefaceUtils.getRobotoRegular(activity));
        editSearch.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        searchText.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        textNoRecord.setTypeface(TypefaceUtils.getRobotoRegular(activity));
    }

    private void setTextColorSizeAndBg() {
        domainPicker.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    }

    private void setLogic() {
        adapter = new SearchAdapter(this, (short) 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.color_grey_2).build());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(this);
        // The toolbar arrow goes through onBackPressed, so it gets the same pushed-data redirect
        // as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with isPushedData, it closes and hands navigation to
        // LandingScreenDecision instead of returning to the previous screen.
        if (isPushedData) {
            finish();
            LandingScreenDecision.redirectUserToScreen(this, SCREEN_ID, -1);
        } else super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        prepareSearch(s.toString());
    }

    /**
     * Records the text first, so an in-flight request can later be checked against it. Trimmed
     * lengths of 3 or more send a request with the untrimmed text: "  abc" is searched as "  abc".
     * Lengths 1 and 2 leave the current list untouched, for example "ab". An empty field clears
     * the list and hides the no-record message.
     */
    protected void prepareSearch(String queryText) {
        Utils.printLog(TAG, "queryText : " + queryText);
        lastQueryText = queryText;
        if (isSearching) {
            updateProgressUi(isSearching);
            return;
        }
        int count = queryText.trim().length();
        if (count >= 3) {
            // When offline, only a toast is shown and isSearching stays false, so the next
            // keystroke tries again.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                isSearching = true;
                searchingText = queryText;
                updateProgressUi(true);
                searchCollege(searchingText);
            } else {
                activity.setToastMethod(layoutParent, activity.getString(R.string.generalError1));
            }
        } else if (count == 0) {
            if (adapter != null) adapter.clear();
            if (textNoRecord.getVisibility() == View.VISIBLE)
                textNoRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the response and error handlers with lastQueryText. Returns false only when it
     * equals the sent text, ignoring case, which tells the caller to use the result. Otherwise it
     * returns true and either sends the newer text while isSearching stays true, or clears the
     * list and ends the search. Example: "delhi" was sent and the user deleted back to "de"; the
     * length is 2, but "delhi".startsWith("de") holds, so "de" is searched. "xy" or an empty field
     * instead clears the list.
     */
    private boolean isReSearchable(String queryText) {
        //Condition to be check for present search query and currently searched query are same
        if (!searchingText.equalsIgnoreCase(queryText)) {
            //if query text is not empty AND (it has at least 3 chars or the current search text starts with it)
            int count = queryText.trim().length();
            if (count != 0 && (count >= 3 || searchingText.startsWith(queryText))) {
                Utils.printLog(TAG, "SearchingText != lastQueryText");
                searchingText = queryText;
                searchCollege(searchingText);
                return true;
            } else {
                // Adapter and view changes are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        isSearching = false;
                        updateProgressUi(isSearching);
                    }
                });
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Clears the old results and checks the network again before asking the presenter. When
     * offline it resets isSearching, so a later edit can search again.
     */
    private void searchCollege(final String searchText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                if (NetworkUtils.isNetworkAvailable(activity))
                    presenter.getCollegeBySearch(searchText, selectedDomain, 1);
                else {
                    activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
                    isSearching = false;
                    updateProgressUi(isSearching);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopProgress();
        // Dismissed and dropped when the screen stops, so the stream dialog is not left attached
        // to a stopped activity.
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
            alert = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its pending work once the activity is gone.
        if (presenter != null)
            presenter.unSubscribe();
    }

    /**
     * The parameter shadows the field. The close button and the spinner swap places, so exactly
     * one of them is visible while the two are only ever VISIBLE or GONE.
     */
    private void updateProgressUi(boolean isSearching) {
        if (isSearching) {
            if (closeSearchButton.getVisibility() == View.VISIBLE)
                closeSearchButton.setVisibility(View.GONE);
            if (progressBar.getVisibility() == View.GONE)
                progressBar.setVisibility(View.VISIBLE);
        } else {
            if (closeSearchButton.getVisibility() == View.GONE)
                closeSearchButton.setVisibility(View.VISIBLE);
            if (progressBar.getVisibility() == View.VISIBLE)
                progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void startProgress() {
        // Hides any earlier no-record message when a request starts.
        updateProgressUi(isSearching);
        if (textNoRecord.getVisibility() == View.VISIBLE)
            textNoRecord.setVisibility(View.GONE);
    }

    @Override
    public void stopProgress() {
    }

    /**
     * Builds a JSON object with the query, the stream as a string, the app version and a fixed OS
     * value. On an IOException the trace is printed and whatever was written so far is returned.
     */
    private String getJson(String searchString) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("search_string").value(searchString);
            writer.name("domain").value("" + selectedDomain);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();

    }

    /**
     * Choosing a different stream empties the field, which clears the list through prepareSearch,
     * shows the edit field and resets isSearching. Choosing the same stream only sets the label
     * again.
     */
    private void domainPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Your Stream").setItems(arrDomainsName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (arrDomainsValue[which] != selectedDomain) {
                    editSearch.setText("");
                    updateEditTextUi(true);
                    isSearching = false;
                    updateProgressUi(isSearching);
                }
                domainPicker.setText(arrDomainsName[which]);
                selectedDomain = arrDomainsValue[which];
            }
        });

        // Kept in a field so onStop can dismiss it.
        alert = builder.create();
        alert.show();


    }

    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker widget) {

        switch (widget.getId()) {

            case R.id.domain_picker: {
                domainPickerDialog();
            }
            break;
        }
    }

    @Override
    public void onResponse(Reader response, int type) {
        // Responses are ignored unless the typed text still matches the sent query. Status 0 shows
        // the no-record message, status 5 fills the list, and any other status changes neither;
        // the spinner is reset in every case.
        if (type == 1) {
            if (isReSearchable(lastQueryText)) return;
            final CollegeSearchDataParser parser = new CollegeSearchDataParser();
            parser.setScreenName(SCREEN_ID);
            final int status = parser.parseColleges(activity, response, null);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (status) {
                        case 0: {
                            if (textNoRecord.getVisibility() == View.GONE)
                                textNoRecord.setVisibility(View.VISIBLE);
                        }
                        break;
                        case 5: {
                            // Kept in a field because onItemClicked looks up the tapped college by
                            // adapter position.
                            collegeList = parser.getCollegeSearchList();
                            adapter.updateItems(collegeList);
                        }
                    }
                    isSearching = false;
                    updateProgressUi(isSearching);
                }
            });

        }
    }

    @Override
    public void onError(Throwable e, Object... optional) {
        // Expects the first extra argument to be the request URL as a String.
        String url = (String) optional[0];
        String errorMessage = Utils.onViewError(activity, e, SCREEN_ID, url);
        Utils.printLog(TAG, "onError:" + errorMessage);
        // An error is handled like a response, so a newer query typed meanwhile is still sent.
        if (isReSearchable(lastQueryText)) return;
        isSearching = false;
        updateProgressUi(isSearching);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search_view:
            case R.id.text_search: {
                // Typing is blocked until a stream is chosen, because every request includes
                // selectedDomain.
                if (selectedDomain == 0)  // Stream not selected.
                    setToastMethod(activity.getString(R.string.error_select_education_interest));
                else {
                    updateEditTextUi(true);
                    updateProgressUi(isSearching);
                    editSearch.requestFocus();
                    activity.showSoftKeyboard(editSearch);

                }
            }
            break;
            case R.id.search_close_btn: {
                // Clearing the text runs prepareSearch with "", which empties the list when no
                // request is in flight.
                editSearch.setText("");
            }
            break;
        }

    }

    /**
     * Switches between the editable field and the static label; true shows the field and focuses
     * it.
     */
    private void updateEditTextUi(boolean isEdit) {
        if (isEdit) {
            if (editSearch.getVisibility() == View.GONE)
                editSearch.setVisibility(View.VISIBLE);
            if (searchText.getVisibility() == View.VISIBLE)
                searchText.setVisibility(View.GONE);
            editSearch.requestFocus();
        } else {
            if (editSearch.getVisibility() == View.VISIBLE)
                editSearch.setVisibility(View.GONE);
            if (searchText.getVisibility() == View.GONE)
                searchText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(View view) {
        // The adapter position is used as an index into collegeList, so the adapter must hold the
        // same order. A missing list or an invalid position is caught below, and the tap then does
        // nothing.
        final int position = recyclerView.getChildAdapterPosition(view);
        try {
            String nid = collegeList.get(position).getPair().first;
            Intent intent = new Intent(activity, CollegeReviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDeferred", true);
            bundle.putInt("domain", selectedDomain);
            bundle.putInt("education_level", levelId);
            bundle.putString("nid", nid);
            bundle.putString("colg_name", collegeList.get(position).getPair().second);
            bundle.putBoolean("isPushedData", isPushedData);
            PreferenceUtils pref = PreferenceUtils.getInstance(activity);
            // Any stored draft is deleted unless this college's nid is the one already saved.
            if (!pref.isSavedCollege(nid)) {
                pref.deleteDraft();
            }
            intent.putExtras(bundle);
            activity.startActivity(intent);
            Utils.printLog(TAG, "nid : " + nid);
            Utils.printLog(TAG, "domain : " + selectedDomain);
            // This screen is finished, so it is not on the back stack behind the review screen.
            activity.finish();
        } catch (Exception e) {
            Utils.printLog(TAG, "Exception: " + e.toString());
        }

    }

    /**
     * Linear search for the stream value; returns -1 when it is absent or the array was not
     * loaded.
     */
    private int getSelectedPosition(int selectedDomain) {
        if (arrDomainsValue != null) {
            for (int i = 0; i < arrDomainsValue.length; i++) {
                if (arrDomainsValue[i] == selectedDomain) return i;
            }
        }
        return -1;
    }
}
