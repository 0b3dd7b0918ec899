package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.NeetPredictorPresenter;
import org.brinotra.mobile.presenters.impl.NeetPredictorPresenterImpl;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.NeetPredictorResultFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * NEET predictor results in three tabs (all India, deemed, state). Every tab shares one
 * presenter; the request code of a response is the tab position, and the response goes to that
 * tab. Opened with "domain", "education_level" and the request "json".
 */
public class NeetPredictorResultActivity extends BaseActivity implements ResponseListener,
        FollowHelper.NodeFollowListener, View.OnClickListener {

    private static final String SCREEN_ID = "NeetPredictor Result";
    private static final int REQUEST_FILTER = 101;
    /** Set while a follow request from a row is running, so a second tap is ignored. */
    public boolean ifFollowClicked;

    private final ArrayList<NeetPredictorResultFragment> fragments = new ArrayList<>();
    private NeetPredictorPresenter presenter;
    private String jsonString;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View filterButton, errorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_neet_predictor_result);
        Toolbar toolbar = (Toolbar) findViewById(R.id.neetPredictorResult_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.neetPredictor_screenTitle)).setText("NEET College Predictor");

        Bundle bundle = getIntent().getExtras();
        int domain = bundle.getInt("domain");
        int level = bundle.getInt("education_level");
        jsonString = bundle.getString("json");
        presenter = new NeetPredictorPresenterImpl(this);

        String[] titles = {"All India", "Deemed", "State"};
        for (int i = 0; i < titles.length; i++)
            fragments.add(NeetPredictorResultFragment.newInstance(domain, level, titles[i], i));
        viewPager = (ViewPager) findViewById(R.id.neetPredictor_ViewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragments.get(position).initServiceParam(NeetPredictorResultActivity.this, presenter, jsonString);
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.neetPredictor_tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        filterButton = findViewById(R.id.neetPred_filterButton);
        filterButton.setOnClickListener(this);
        // The first tab loads once its list is set up.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                fragments.get(0).initServiceParam(NeetPredictorResultActivity.this, presenter, jsonString);
            }
        });
    }

    public void setProgressVisibility(int visibility, int position) {
        if (position == viewPager.getCurrentItem())
            findViewById(R.id.progress_load_more).setVisibility(visibility);
    }

    public void setFilterButtonVisibility(int visibility) {
        filterButton.setVisibility(visibility);
    }

    /**
     * Status 3 swaps the tabs for the error layout with the message; any other status hides it.
     */
    public void updateScreen(int status, int tabVisibility, int filterVisibility, String message) {
        tabLayout.setVisibility(tabVisibility);
        filterButton.setVisibility(filterVisibility);
        if (status == 3) {
            if (errorLayout == null) {
                errorLayout = ((ViewStub) findViewById(R.id.stub_errorLayout)).inflate();
                errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
            }
            errorLayout.setVisibility(View.VISIBLE);
            ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(message);
        } else if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            fragments.get(0).initServiceParam(this, presenter, jsonString);
        } else {
            Intent intent = new Intent(this, PredictorFilterActivity.class);
            intent.putExtra("filter", true);
            startActivityForResult(intent, REQUEST_FILTER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter applies to the tab it was opened from.
        if (requestCode == REQUEST_FILTER && data != null) {
            int position = viewPager.getCurrentItem();
            data.putExtra("FILTER_CLICKED_FROM", position);
            data.putExtra("sort", data.getStringExtra(PredictorFilterActivity.SORT_CHANCE));
            fragments.get(position).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNodeFollowSuccess(int nid, String examName, int followStatus, int followCount, int position) {
        ifFollowClicked = false;
        fragments.get(viewPager.getCurrentItem()).onNodeFollowSuccess(nid, examName, followStatus, followCount, position);
    }

    @Override
    public void onNodeFollowError(int nodeId) {
        ifFollowClicked = false;
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        fragments.get(requestId).onResponse(data, requestId);
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        int position = (int) shouldHandle[0];
        fragments.get(position).onError(position == 0 ? 0 : 3, Utils.onViewError(this, t, SCREEN_ID, ""));
    }

    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }

    /**
     * What each result tab takes from this screen.
     */
    public interface NotifyFragment {
        void onNodeFollowSuccess(int nid, String url, int isFollow, int followCount, int type);

        void initServiceParam(NeetPredictorResultActivity activity, NeetPredictorPresenter presenter, String jsonString);

        void onResponse(Reader json, int requestCode);

        void onError(int status, String message);
    }
}
