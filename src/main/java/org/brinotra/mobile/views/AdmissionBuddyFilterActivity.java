/*
 * Lets the user pick states from a server-supplied list and hands the chosen set back to the
 * calling activity as a result. onCreate runs init, which restores any earlier selection from the
 * intent extras, builds the presenter and calls createApiRequest. The presenter reports back
 * through startProgress, onResponse, onError and stopProgress. A successful parse fills
 * stateFilterMap, and setScreenView then builds one checkbox row per state. Checkbox clicks, the
 * clear-all menu item and the apply button all read or change the shared selectedStateMap. Apply
 * writes that map into the result intent, while cancel, back and toolbar home return
 * RESULT_CANCELED.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.AdmissionBuddyDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.AdmissionBuddyPresenter;
import org.brinotra.mobile.presenters.impl.AdmissionBuddyPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * One onClick handles the apply and cancel buttons, every state checkbox and the error layout's
 * retry button, told apart by view id. The ResponseListener methods receive the presenter's
 * progress, result and error callbacks.
 */
public class AdmissionBuddyFilterActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_admission_buddy_filter);
        // init must run after setContentView because each of its steps looks up views in the
        // inflated layout.
        init();
    }

    private void init() {

        initToolbar();

        // The earlier selection has to be restored before the request is made, because
        // getCheckBoxView reads selectedStateMap when the rows are built.
        getBundleData();

        final TokenService tokenService = new TokenService(PreferenceUtils.getInstance(this).getTokens());
        // The presenter must exist before createApiRequest, which skips the fetch when mPresenter
        // is null.
        mPresenter = new AdmissionBuddyPresenterImpl(this, tokenService);

        final TextView mCancel = (TextView) findViewById(R.id.textview_btn_cancel);
        final TextView mApply = (TextView) findViewById(R.id.textview_btn_apply);

        mCancel.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        mApply.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));

        mCancel.setOnClickListener(this);
        mApply.setOnClickListener(this);

        createApiRequest();
    }

    private void getBundleData() {
        final Intent intent = getIntent();
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Both values default to -1 when the extra is absent.
                mDomainValue = bundle.getInt("domain", -1);
                mLevelValue = bundle.getInt("education_level", -1);
                final String selectedState = bundle.getString(KEY_STATE, null);
                Utils.printLog("AdmissionBuddy", "get bundle data : " + selectedState);
                // A missing or empty string leaves selectedStateMap null. Apply writes the string
                // with the same LinkedHashMap<Integer, String> type token, so a round trip keeps
                // the ids and their order.
                if (!TextUtils.isEmpty(selectedState)) {
                    selectedStateMap = (LinkedHashMap<Integer, String>) Utils.read(selectedState, new TypeToken<LinkedHashMap<Integer, String>>() {
                    }.getType());
                }
            }
        }
    }

    private void initToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.adm_filter_toolbar);
        // The title is blanked because a separate TextView in the toolbar shows the screen title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        final TextView mToolbarTxt = (TextView) findViewById(R.id.adm_filter_toolbar_title);
        mToolbarTxt.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
    }

    /**
     * Content is hidden before each attempt, so it only reappears once onResponse gets a parsed
     * status. Offline, the error layout is shown instead, and its retry button calls this method
     * again.
     */
    public void createApiRequest() {
        setParentLayoutVisibility(View.GONE);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
        } else {
            if (mPresenter != null)
                mPresenter.getFilters(1, GTMUtils.getVersionName(this), "android", true);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Clear-all is forced visible each time the menu is prepared.
        menu.findItem(R.id.clear_all).setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_admission_buddy, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.clear_all:
                // Clearing only acts when a selection map exists. setScreenView then rebuilds
                // every row, and with an empty map none of the new checkboxes is set checked.
                if (selectedStateMap != null) {
                    selectedStateMap.clear();
                    setScreenView();
                }
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {
            // The tag holds the state id that getCheckBoxView stored. The map is created lazily on
            // the first click, and a click toggles that id in or out. Example: id 2 absent, so
            // put(2, "name") runs and setChecked(true) follows.
            case R.id.ID_CHECK_BOX_ADM_BUDDY: {
                final CheckBox mCheckBox = (CheckBox) view;
                if (mCheckBox.getTag() != null) {
                    if (selectedStateMap == null) {
                        selectedStateMap = new LinkedHashMap<Integer, String>();
                    }
                    final int id = (int) mCheckBox.getTag();

                    if (selectedStateMap.containsKey(id)) {
                        selectedStateMap.remove(id);
                    } else {
                        selectedStateMap.put(id, mCheckBox.getText().toString());
                    }
                    // The checkbox has already toggled itself by the time this runs; this resyncs
                    // its checked state with the map so the two can't drift apart.
                    mCheckBox.setChecked(selectedStateMap.containsKey(id));
                    Utils.printLog("AdmissionBuddy", " seleccted-skills " + selectedStateMap.toString());
                }
            }
            break;
            // Retry hides the error layout and repeats the whole fetch.
            case R.id.error_button:
                showErrorLayout(View.GONE, "");
                createApiRequest();
                break;
            case R.id.textview_btn_apply: {
                // A null map means nothing was restored and no checkbox was ever touched, so the
                // caller gets RESULT_CANCELED rather than an empty selection.
                if (selectedStateMap != null) {
                    final Intent filterIntent = new Intent();
                    filterIntent.putExtra(KEY_STATE, Utils.writeString(selectedStateMap, new TypeToken<LinkedHashMap<Integer, String>>() {
                    }.getType()));
                    // The prefix compares selection size with the full list. With 3 states: 3
                    // selected gives "All-State_", 1 or 2 give "State_", and 0 (after clear-all)
                    // gives "None_".
                    filterIntent.putExtra("action_location_prefix", (selectedStateMap.size() == stateFilterMap.size()) ? "All-State_" : (selectedStateMap.size() >= 1) ? "State_" : "None_");
                    setResult(Activity.RESULT_OK, filterIntent);

                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
            }
            break;

            case R.id.textview_btn_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void startProgress() {
        // The dialog is created once and reused on later requests. It is not cancelable, so the
        // user can't dismiss it while a request runs.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }

        if (mProgressDialog != null && mProgressDialog.getWindow() != null)
            if (!mProgressDialog.isShowing() && !isFinishing()) {
                mProgressDialog.show();
            }
    }

    @Override
    public void onResponse(final Reader json, final int page) {
        final AdmissionBuddyDataParser admissionBuddyDataParser = new AdmissionBuddyDataParser();
        admissionBuddyDataParser.setScreenName(SCREEN_ID);
        // Parsing runs on whichever thread delivers the callback. Only the view work below is
        // posted to the UI thread.
        final int status = admissionBuddyDataParser.parseFilters(this, json);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 2: filters parsed, 3: parsing failed
                switch (status) {
                    // Any status other than 2 or 3 leaves the content hidden and no error shown.
                    case 3:
                        showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                        break;
                    case 2:
                        setParentLayoutVisibility(View.VISIBLE);
                        // stateFilterMap must be assigned before setScreenView, which iterates its
                        // keys.
                        stateFilterMap = admissionBuddyDataParser.getState_map();
                        setScreenView();
                        break;
                }
            }
        });
    }

    /**
     * The coordinator layout and the bottom option bar are always shown or hidden together.
     */
    private void setParentLayoutVisibility(int visibility) {
        findViewById(R.id.coordinator_layout).setVisibility(visibility);
        findViewById(R.id.linear_layout_options).setVisibility(visibility);
    }

    /**
     * Both columns are emptied first, so repeated calls from clear-all or a new response don't add
     * duplicate rows. Rows follow the insertion order of stateFilterMap, which is a LinkedHashMap.
     */
    private void setScreenView() {
        final LinearLayout leftContainer = findViewById(R.id.leftLayout);
        final LinearLayout rightContainer = findViewById(R.id.rightLayout);
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();
        leftContainer.addView(getLeftOptionView());
        // The keys are copied into a list for indexed access, and each key is then used to look up
        // its state name.
        ArrayList<Integer> mSubjects = new ArrayList<>(stateFilterMap.keySet());

        for (int i = 0; i < mSubjects.size(); i++) {
            final String subjectName = stateFilterMap.get(mSubjects.get(i));
            rightContainer.addView(getCheckBoxView(mSubjects.get(i).intValue(), subjectName));
        }
    }

    /**
     * Builds the left column's single "State" entry: a 3 dp green bar beside the label, with the
     * bar exactly as tall as the label.
     */
    private LinearLayout getLeftOptionView() {

        final LinearLayout mLinearLayout = new LinearLayout(this);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        final LinearLayout.LayoutParams mParentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setLayoutParams(mParentParams);

        final LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        final TextView mText = new TextView(this);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14));
        mText.setTextColor(ContextCompat.getColor(this, R.color.color_grey_19));
        mText.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        mText.setText("State");

        mText.setPadding(Utils.dpToPx(10), Utils.dpToPx(12), 0, Utils.dpToPx(12));
        mText.setTypeface(TypefaceUtils.getOpenSens(this));
        mText.setLayoutParams(mLayoutParams);
        // Measuring with UNSPECIFIED specs gives the label its natural height before layout, so
        // getMeasuredHeight is valid for sizing the bar below.
        mText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final View mView = new View(this);
        mView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green_10));
        final LinearLayout.LayoutParams mLayoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(3), mText.getMeasuredHeight());
        mView.setLayoutParams(mLayoutParam);
        mLinearLayout.addView(mView);
        mLinearLayout.addView(mText);
        return mLinearLayout;
    }

    /**
     * Each row is a RelativeLayout holding a horizontal LinearLayout with the checkbox, plus a 1
     * dp divider placed below it. PRIMARY_KEY is the state id, stored as the checkbox tag for
     * onClick.
     */
    private RelativeLayout getCheckBoxView(final int PRIMARY_KEY, String text) {

        final RelativeLayout mRootRelativeLayout = new RelativeLayout(this);
        final LinearLayout.LayoutParams mFrameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mRootRelativeLayout.setLayoutParams(mFrameParams);

        final LinearLayout mLinearLayout = new LinearLayout(this);
        // Every row reuses this id, but the BELOW rule is resolved among siblings inside each
        // row's own RelativeLayout, so the divider finds its own row.
        mLinearLayout.setId(R.id.ID_ADMISSION_BUDDY_STATE_VIEW);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        final RelativeLayout.LayoutParams mLinearLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setLayoutParams(mLinearLayoutParams);

        final AppCompatCheckBox mCheckBox = new AppCompatCheckBox(this);
        // All checkboxes share this id, which is how onClick tells them apart from the buttons.
        mCheckBox.setId(R.id.ID_CHECK_BOX_ADM_BUDDY);
        mCheckBox.setGravity(Gravity.CENTER_VERTICAL);
        mCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14));
        mCheckBox.setTextColor(ContextCompat.getColor(this, R.color.color_black_6));
        mCheckBox.setTag(PRIMARY_KEY);
        mCheckBox.setPadding(Utils.dpToPx(10), Utils.dpToPx(12), 0, Utils.dpToPx(12));
        // ColorStateList uses the first state set that matches. A checked but unpressed box
        // matches the second entry and is tinted green; an unchecked, unpressed, unfocused box
        // falls through to the last entry and is tinted light grey.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_checked}
        };

        int[] colors = new int[]{
                ContextCompat.getColor(this, R.color.color_green_10),
                ContextCompat.getColor(this, R.color.color_green_10),
                ContextCompat.getColor(this, R.color.color_green_10),
                ContextCompat.getColor(this, R.color.color_light_grey_2)
        };
        CompoundButtonCompat.setButtonTintList(mCheckBox, new ColorStateList(states, colors));
        mCheckBox.setText(text);
        mCheckBox.setBackgroundColor(Color.TRANSPARENT);
        mCheckBox.setTypeface(TypefaceUtils.getOpenSens(this));

        final LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(Utils.dpToPx(10), 0, Utils.dpToPx(10), 0);
        mCheckBox.setLayoutParams(mLayoutParams);
        mCheckBox.setOnClickListener(this);
        // With no selection the checked state is left alone, and a new checkbox starts unchecked
        // anyway.
        if (selectedStateMap != null && !selectedStateMap.keySet().isEmpty()) {
            mCheckBox.setChecked(selectedStateMap.containsKey(PRIMARY_KEY));
        }

        mLinearLayout.addView(mCheckBox);
        final View mView = new View(this);
        mView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_grey_6));
        final RelativeLayout.LayoutParams mLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));
        mLayoutParam.addRule(RelativeLayout.BELOW, R.id.ID_ADMISSION_BUDDY_STATE_VIEW);
        mLayoutParam.leftMargin = Utils.dpToPx(10);
        mLayoutParam.rightMargin = Utils.dpToPx(10);
        mView.setLayoutParams(mLayoutParam);

        mRootRelativeLayout.addView(mLinearLayout);
        mRootRelativeLayout.addView(mView);
        return mRootRelativeLayout;
    }

    @Override
    public void stopProgress() {
        // Dismisses only a dialog that exists and is showing, so calling it before startProgress
        // or twice does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable t, Object... args) {
        // The message is built on the calling thread, and only the view update is posted to the UI
        // thread.
        final String errorMsg = Utils.onViewError(this, t, SCREEN_ID, "");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorLayout(View.VISIBLE, errorMsg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Cancel and toolbar home both route here, so every exit other than apply reports
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    private void showErrorLayout(final int visibility, final String errorMsg) {
        // The stub is inflated only once. After inflation it is gone from the hierarchy, so the
        // inflated layout is cached in mRelativeLayoutError. If the stub is missing and nothing
        // was inflated, the call does nothing.
        if (mRelativeLayoutError == null) {
            final ViewStub stub = (ViewStub) findViewById(R.id.stub_error_layout);
            if (stub == null) {
                return;
            }
            mRelativeLayoutError = (RelativeLayout) stub.inflate();
            ((TextView) mRelativeLayoutError.findViewById(R.id.text_error_heading))
                    .setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            mTextError = ((TextView) mRelativeLayoutError
                    .findViewById(R.id.text_error_subheading));
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
            final TextView mErrorButton = (TextView) mRelativeLayoutError.findViewById(R.id.error_button);
            mErrorButton.setTypeface(TypefaceUtils.getRobotoMedium(this));
            final GradientDrawable drawable = (GradientDrawable) mErrorButton.getBackground();
            // mutate gives this button its own drawable state, so the stroke and colour changes
            // don't spread to other views sharing the same background.
            drawable.mutate();
            drawable.setStroke(Utils.dpToPx(2), ContextCompat.getColor(this, R.color.color_blue_16));
            drawable.setColor(ContextCompat.getColor(this, R.color.color_blue_16));
            mErrorButton.setOnClickListener(this);
        }

        mRelativeLayoutError.setVisibility(visibility);

        // Hiding leaves the old message text in place. Showing always replaces it with errorMsg.
        if (visibility == View.VISIBLE) {
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(errorMsg);
        }
    }

    /**
     * The same key is read from the incoming extras and written into the apply result.
     */
    public static final String KEY_STATE = "state";
    private CustomProgressDialog mProgressDialog;
    private TextView mTextError;
    private RelativeLayout mRelativeLayoutError;
    private final String SCREEN_ID = "";
    private AdmissionBuddyPresenter mPresenter;
    /**
     * All states from the last parsed response, as id to name. It stays null until onResponse gets
     * status 2.
     */
    private LinkedHashMap<Integer, String> stateFilterMap;
    /**
     * The chosen subset, as id to name. It is null until restored from the intent or created by
     * the first checkbox click.
     */
    private LinkedHashMap<Integer, String> selectedStateMap;
    private int mLevelValue;
    private int mDomainValue;

    String response = "{\n" +
            "\t\"state\": [{\n" +
            "\t\t\t\"id\": 1,\n" +
            "\t\t\t\"name\": \"Andhra Pradesh\"\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"id\": 2,\n" +
            "\t\t\t\"name\": \"Arunachal Pradesh\"\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"id\": 3,\n" +
            "\t\t\t\"name\": \"Assam\"\n" +
            "\t\t}\n" +
            "\t]\n" +
            "}";
}
