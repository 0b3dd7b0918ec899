/*
 * Hosts a NEET rank predictor flow made of NeetPredictorFormFragment instances stacked in
 * rootLayout, sharing one toolbar and one Next button. Domain, education level and ec_rank from
 * the launching intent become the arguments of the first fragment, tagged "homeFragment".
 * Fragments control the activity through the NeetPredictorListener callbacks: title, toolbar and
 * button visibility, and showing another fragment. Next-button and options-menu clicks are
 * forwarded to the fragment on top of the back stack, which is found by using the entry name as
 * its tag. Back with a single entry finishes the activity.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ToolsCallbackInterface;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.NeetPredictorFormFragment;

public class NeetPredictorActivity extends BaseActivity implements
        NeetPredictorFormFragment.NeetPredictorListener,
        View.OnClickListener{

    private static final String LOG_TAG="NeetPredictor";

    private RelativeLayout rootLayout;
    private Toolbar toolbar ;
    private Button btnNext;
    private String ecRank;
    private int domain,level;
    /**
     * Every back stack entry is named with its fragment's tag (see showFragment), which the
     * top-fragment lookups below rely on.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neet_predictor_form);

        rootLayout=(RelativeLayout)findViewById(R.id.rootLayout);
        toolbar=(Toolbar)findViewById(R.id.toolBar);
        btnNext=(Button)findViewById(R.id.btnNext);
        fragmentManager = getSupportFragmentManager();
        btnNext.setOnClickListener(this);

        getBundleValues();
        setSupportActionBar(toolbar);
        showFragment("homeFragment", getBundle());
    }

    private void getBundleValues() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getInt returns 0 and getString returns null when a key is missing.
                domain = bundle.getInt("domain");
                level = bundle.getInt("education_level");
                ecRank = bundle.getString("ec_rank");
                // exam_nid is only logged and is not passed on to the fragments.
                Utils.printLog(LOG_TAG, "exam id=" + bundle.getInt("exam_nid"));
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.cp_menu, menu);
        //get the toolbar MenuItem
        MenuItem item_download = menu.getItem(0);
        MenuItem item_share = menu.getItem(2);

        //make the toolbar option invisible.
        item_download.setVisible(false);
        item_share.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        onBackPressed();
        return true;
        }
        // Any item other than home goes to the top fragment, found by tag through its back stack
        // name.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            String fragmentName = fragmentManager.getBackStackEntryAt(
                    fragmentManager.getBackStackEntryCount() - 1).getName();
            Fragment lastfragement = fragmentManager.findFragmentByTag(fragmentName);
            lastfragement.onOptionsItemSelected(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        bundle.putString("ec_rank",ecRank);
        return bundle;
    }

    @Override
    public void setToolbarTitle(String title){
        TextView toolTitle= (TextView)findViewById(R.id.toolBarTitle);
        toolTitle.setText(title);
    }


    @Override
    public void showError(Throwable t) {

    }

    @Override
    public void loadForm(Bundle bundle) {
    }

    @Override
    public void setPredictButtonVisibility(int visibility) {
        Utils.printLog(LOG_TAG,"predict button visibility");
        // The button reads "Next" while homeFragment is on top and "Predict Now" for any other top
        // fragment.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0){
            if (fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount()-1).
                    getName().equals("homeFragment"))
                btnNext.setText("Next");
            else
                btnNext.setText("Predict Now");
        }
        btnNext.setVisibility(visibility);
    }

    @Override
    public void showFragment(String fragmentTag, Bundle fragmentArguments) {
        if (fragmentTag!=null){
            // A tag already in the manager adds nothing. Both known tags create a
            // NeetPredictorFormFragment with the given arguments.
            Fragment fragment=fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment==null){
                if(fragmentTag.equalsIgnoreCase("homeFragment")){

                    fragment = new NeetPredictorFormFragment();
                    fragment.setArguments(fragmentArguments);
                }
                else if (fragmentTag.equalsIgnoreCase("formFragment")) {
                    fragment = new NeetPredictorFormFragment();
                    fragment.setArguments(fragmentArguments);
                }
                // commitAllowingStateLoss lets the transaction run even after state is saved, at
                // the cost of it not being restored.
                fragmentManager.beginTransaction().add(R.id.rootLayout, fragment, fragmentTag).addToBackStack(fragmentTag).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                String fragmentName = fragmentManager.getBackStackEntryAt(
                        fragmentManager.getBackStackEntryCount() - 1).getName();
                Fragment lastfragement = fragmentManager.findFragmentByTag(fragmentName);
                // Only a top fragment implementing ToolsCallbackInterface receives buttonClick;
                // otherwise the click does nothing.
                if (lastfragement != null && lastfragement instanceof ToolsCallbackInterface)
                    ((ToolsCallbackInterface) lastfragement).buttonClick();
            }
        }
    }

    @Override
    public void showResult(String eRank, Bundle fragmentArguments) {

    }

    @Override
    public void onBackPressed() {
        // With only the home entry left, popping it would leave an empty container, so the
        // activity finishes instead.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setToolBarVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }
}
