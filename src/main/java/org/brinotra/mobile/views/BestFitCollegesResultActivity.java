/*
 * Shows best-fit college results in a two-page view pager with a tab bar bound to it: page 0 is
 * the matched list and page 1 the insight page. A floating button on the list page opens a sort
 * dialog. onCreate reads the domain, education level and filter extras from the intent, then hands
 * them to the pager adapter as a fresh bundle. The activity talks to its pages through
 * FragmentListener. It asks the adapter for a fragment and calls updateFragment with a sort key, a
 * save-state flag or null, or asks it to handle back presses. The chosen sort key lives in
 * selectedKey, which the dialog rows change and the close handler sends to page 0.
 */
package org.brinotra.mobile.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.BestFitCollegeListPagerAdapter;
import org.brinotra.mobile.views.uicomponent.FloatingActionButton;

public class BestFitCollegesResultActivity extends BaseActivity
        implements   ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Alias of this, used as the Context and for finishing checks inside the anonymous listeners
     * built in showSortDialog.
     */
    private final BestFitCollegesResultActivity activity = this;
    private ViewPager viewPager;
    /**
     * Pager positions switched on in onPageSelected; onBackPressed also treats position 0 as the
     * list page.
     */
    private  final int INSIGHT_PAGE=1,MATCHED_LIST_PAGE=0;
    private ProgressBar progress;
    /**
     * In the code shown these flags are only written, by createWidgetForPreference.
     */
    private  boolean isUniversalSearch,isResumedCalled;
    private BestFitCollegeListPagerAdapter bestFitCollegeListAdapter;
    /**
     * Sort key currently chosen. It starts as POPULARITY in onCreate, dialog row taps change it,
     * and closing the dialog sends it to page 0.
     */
    private String selectedKey;
    /**
     * Radio button of the row currently drawn as chosen. It is assigned while the dialog is built,
     * when a row's tag matches selectedKey.
     */
    private  RadioButton selectedButton;
    private AlertDialog dialog;
    private static final String ALPHABETICALLY = "alphabetically";
    public static final String POPULARITY = "popularity";
    /**
     * Insertion order is kept, so the dialog lists Popularity first and Alphabetically second.
     */
    private final LinkedHashMap<String, String> sortMap=new LinkedHashMap<>();
    private Bundle filterBundle;
    private int domain, eduLevel;
    private ViewStub stubError;
    private View inflatedStubView;
    private RelativeLayout errorContainer;
    private FloatingActionButton floatingButton;
    /**
     * Set once a total of 10 or fewer is seen and never cleared here, so the filter button stays
     * hidden when the list page is selected again.
     */
    private boolean isLessRecords;
    private TextView txtCollegeRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestfit_matched_college_list);
        // Must run before getFragmentBundle below, because it fills domain, eduLevel and
        // filterBundle, which that bundle copies.
        getDataBundle();
        Toolbar toolbar =  findViewById(R.id.toolbar_bestfit);
        txtCollegeRecord = findViewById(R.id.txtCollegeRecord);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        stubError =findViewById(R.id.stub_error_container);
        progress =  findViewById(R.id.progressBar);
        final TabLayout tab = (TabLayout) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.pager_bestfit_colleges);
        floatingButton =  findViewById(R.id.fab_filter);
        floatingButton.setOnClickListener(this);
        floatingButton.setVisibility(View.VISIBLE);
        Bundle bundle = getFragmentBundle();
        bestFitCollegeListAdapter = new BestFitCollegeListPagerAdapter(getSupportFragmentManager(), activity, bundle);
        viewPager.setAdapter(bestFitCollegeListAdapter);
        viewPager.addOnPageChangeListener(this);
        tab.setupWithViewPager(viewPager);
        // Keys are the values stored as selectedKey and sent as "sort"; values are the labels
        // shown in the dialog.
        sortMap.put(POPULARITY, "Popularity");
        sortMap.put(ALPHABETICALLY, "Alphabetically");
        selectedKey=POPULARITY;
    }

    /**
     * Shows a count such as "12 of 30 colleges", taking the shown count as the last visible
     * position times the page and capping it at the total. For example, position 4 on page 3 gives
     * 12 of 30. With a total of 8 the count is capped to 8 and the filter button is hidden.
     */
    public void updateCollegeCounter(int lastVisibleItemPosition, int currentPage, int total) {
        int last = lastVisibleItemPosition*currentPage;
        if(last>total)
            last = total;
        if(total <=10){
            isLessRecords=true;
            floatingButton.setVisibility(View.GONE);
        }
        txtCollegeRecord.setText(last + " of " + total+" colleges");
    }

    @Override
    protected void onResume() {
        super.onResume();
        createWidgetForPreference();

    }

    /**
     * Called from onResume and whenever the list page is selected.
     */
    public void createWidgetForPreference() {
        isUniversalSearch = false;
        isResumedCalled = true;
    }

    public void showProgress() {
        // Tints the spinner red each time it is shown, then makes it visible.
        progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.color_red_3), PorterDuff.Mode.SRC_IN);
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_filter:
                showSortDialog(selectedKey,sortMap);
                break;

            // This button lives in the error layout inflated by showErrorLayout, which registers
            // this listener. A null bundle asks page 0 to reload.
            case R.id.error_button:
                ((FragmentListener)bestFitCollegeListAdapter.getSelectedFragment(0)).updateFragment(null);
                break;
        }


    }
    /**
     * Builds one tappable row per sortMap entry, with the key as the radio button tag, and
     * separators between rows. Tapping a row only changes selectedKey; page 0 is told only when
     * the close view is tapped.
     */
    private void showSortDialog(final String currentKey, HashMap sortMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View alertLayout = activity.getLayoutInflater().inflate(R.layout.sort_dialog_layout, null);
        builder.setView(alertLayout);
        final TextView closeTextView = alertLayout.findViewById(R.id.close_button);
        closeTextView.setTypeface(TypefaceUtils.getRobotoMedium(activity));

        final TextView title = alertLayout.findViewById(R.id.close_button);
        title.setTypeface(TypefaceUtils.getRobotoMedium(activity));

        dialog = builder.create();
        // Touches outside do not close the dialog, which leaves the close view as the shown way to
        // send the choice.
        dialog.setCanceledOnTouchOutside(false);
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while the activity is alive and the dialog has a window. The sort
                // bundle is sent either way, even if the key did not change.
                if (activity != null && !activity.isFinishing() && dialog.getWindow() != null) {
                    dialog.dismiss();
                }
                FragmentListener fragment = (FragmentListener) bestFitCollegeListAdapter.getSelectedFragment(0);
                Bundle bundle = new Bundle();
                bundle.putString("sort",selectedKey);
                fragment.updateFragment(bundle);
            }
        });
        LinearLayout myLinearLayout = alertLayout.findViewById(R.id.radioButtonLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams linearParamsTV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams linearParamsRb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams linearParamsView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));
        // Both lists are copied from the same map, so index i gives a matching label and key.
        ArrayList<String> values = new ArrayList<String>(sortMap.values());
        ArrayList<String> keys = new ArrayList<String>(sortMap.keySet());

        for (int i = 0; i < sortMap.size(); i++) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // The first row gets bottom padding only, the last row top only, and middle rows both.
            // With the two entries here, row 0 is first and row 1 is last.
            if (i == 0)
                layout.setPadding(Utils.dpToPx(10), 0, 0, Utils.dpToPx(10));
            else if (i == sortMap.size() - 1)
                layout.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), 0, 0);
            else
                layout.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), 0, Utils.dpToPx(10));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setLayoutParams(layoutParams);
            TextView textView = new TextView(activity);
            textView.setPadding(Utils.dpToPx(10), 0, 0, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(values.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
            linearParamsTV.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(linearParamsTV);
            final RadioButton radioButton = new RadioButton(activity);
            radioButton.setLayoutParams(linearParamsRb);
            radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_button_drawable));
            // The radio button cannot take input itself, so taps reach the row's listener.
            // Selection is shown by swapping drawables, not by a checked state.
            radioButton.setClickable(false);
            radioButton.setEnabled(false);
            radioButton.setTag(keys.get(i));
            radioButton.setFocusable(false);
            radioButton.setSelected(false);
            layout.addView(radioButton);
            layout.addView(textView);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The case-insensitive compare makes tapping the current row a no-op.
                    // Otherwise the old button gets the unchecked drawable and the tapped one the
                    // blue drawable.
                    if(!((String)radioButton.getTag()).equalsIgnoreCase(selectedKey))
                    {
                        selectedButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_uncheck));
                        selectedKey=(String)radioButton.getTag();
                        selectedButton = radioButton;
                        selectedButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));
                    }
                }
            });
            // Marks the row matching the current key while building, which also sets
            // selectedButton before any row tap can use it.
            if (((String) radioButton.getTag()).equalsIgnoreCase(this.selectedKey)) {
                radioButton.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_blue));
                selectedButton = radioButton;
            }
            myLinearLayout.addView(layout);
            // Adds a one-dp grey divider after every row except the last.
            if (i != sortMap.size() - 1) {
                View view = new View(activity);
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_grey_14));
                view.setLayoutParams(linearParamsView);
                myLinearLayout.addView(view);
            }
        }

        // Shows the dialog only if the activity is not finishing and the dialog is not already
        // showing.
        if (activity != null && !activity.isFinishing() && dialog.getWindow() != null &&!dialog.isShowing()) {
            dialog.show();
        }
    }



    /**
     * Missing keys default to -1. If there are no extras at all, domain and eduLevel stay 0 and
     * filterBundle stays null.
     */
    private void getDataBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            domain = bundle.getInt("domain", -1);
            eduLevel = bundle.getInt("education_level", -1);
            filterBundle = bundle.getBundle("filter_data");

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes an open sort dialog when the activity is no longer visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Tells page 0 the state is being saved, through an "isOnSaveInstance" flag.
        FragmentListener genericListFragment = (FragmentListener) bestFitCollegeListAdapter.getSelectedFragment(0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOnSaveInstance",true);
        genericListFragment.updateFragment(bundle);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The fragment for the new position is fetched every time but used only for the insight
        // page.
        FragmentListener fragment = (FragmentListener) bestFitCollegeListAdapter.getSelectedFragment(position);
        switch (position) {
            // Returning to the list restores the filter button unless few records were found. The
            // counter text is hidden on both pages.
            case MATCHED_LIST_PAGE:
                if(!isLessRecords)
                    floatingButton.setVisibility(View.VISIBLE);
                createWidgetForPreference();
                txtCollegeRecord.setVisibility(View.GONE);
                break;
            case INSIGHT_PAGE:
                // The insight page is told to refresh, with a null bundle, each time it is
                // selected.
                fragment.updateFragment(null);
                floatingButton.setVisibility(View.GONE);
                txtCollegeRecord.setVisibility(View.GONE);
                break;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Uses the same keys as the intent extras, so the fragments read the values under the names
     * the activity received them.
     */
    private Bundle getFragmentBundle() {
        Bundle extras = new Bundle();
        extras.putInt("education_level", eduLevel);
        extras.putInt("domain", domain);
        extras.putBundle("filter_data", filterBundle);
        return extras;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar arrow goes through onBackPressed, so it follows the same page rules.
                onBackPressed();
                return true;
            default:
                return false;
        }
    }
    @Override
    public void onBackPressed() {
        // On the insight page, back returns to the list. On the list page, the fragment may
        // consume the press first; only if it returns false does the activity handle back itself.
        if(viewPager.getCurrentItem()==0) {
            boolean isBackHandled = ((FragmentListener) bestFitCollegeListAdapter.getSelectedFragment(0)).onBackPressHandle();
            if (isBackHandled) {
                return;
            }
            super.onBackPressed();
        }else{
            viewPager.setCurrentItem(0);
        }
    }


    /**
     * Only msg is shown to the user.
     */
    public void onActivityError(String msg, String exceptionMsg) {
        showErrorLayout(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The null check is needed because the container exists only after the first showErrorLayout
     * call.
     */
    public void hideErrorLayout() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is cached and reused, and the
     * retry listener is attached a single time.
     */
    private void showErrorLayout(String msg) {
        if (inflatedStubView == null) {
            inflatedStubView = stubError.inflate();
            errorContainer = (RelativeLayout) inflatedStubView;
            inflatedStubView.findViewById(R.id.error_button).setOnClickListener(this);
        }
        errorContainer.setVisibility(View.VISIBLE);
        // Making the container clickable stops touches from reaching the views underneath it.
        errorContainer.setClickable(true);
        TextView msgTextView = inflatedStubView.findViewById(R.id.error_msg);
        msgTextView.setText(msg);
    }
    /**
     * Contract the pager's fragments fulfil. updateFragment takes a sort key, a save flag, or null
     * to reload, and onBackPressHandle returns true when the fragment consumed the back press.
     */
    public interface FragmentListener {
         void updateFragment(Bundle bundle);
        boolean onBackPressHandle();
    }

    /**
     * Hides the whole main container. showAllView below shows it again.
     */
    public void hideAllView() {
        findViewById(R.id.mainContainer).setVisibility(View.GONE);
    }

    public void showAllView(){
        findViewById(R.id.mainContainer).setVisibility(View.VISIBLE);
    }
}
