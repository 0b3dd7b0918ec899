package org.brinotra.mobile.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.presenters.FilterBasePresenter;
import org.brinotra.mobile.views.fragments.FilterFragment;
import org.brinotra.mobile.views.fragments.SortFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Older filter screen: a "Sort" tab and a "Filter" tab over a pager. Subclasses load the
 * FilterBean lists, call createPages, and read the choices back on Apply through
 * getFilteredJsonString or getSelectedMap.
 */
public abstract class FilterActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Set by createPages. A null or empty list means its tab is not built.
     */
    protected ArrayList<FilterBean> sortList;
    protected ArrayList<FilterBean> filterList;
    /**
     * Choices made on an earlier visit, as JSON; the fragments start from them.
     */
    protected String previousJsonString;
    /**
     * Each stays null when its list was empty; every use checks for null first.
     */
    protected SortFragment sortFragment;
    protected FilterFragment filterFragment;
    private FilterBasePresenter presenter;

    public abstract void onApplyClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbarTitle)).setText("Filter");
        findViewById(R.id.apply).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        // Created up front, so startProgress only needs the null and finishing checks.
        progressDialog = new CustomProgressDialog(this);
    }

    public void setPresenter(FilterBasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds one tab for each list that is given, the sort tab first, and shows the tabs that
     * hideLayouts hid while the lists loaded.
     */
    public void createPages(ArrayList<FilterBean> sortList, ArrayList<FilterBean> filterList) {
        this.sortList = sortList;
        this.filterList = filterList;
        final List<Fragment> pages = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        if (sortList != null && !sortList.isEmpty()) {
            // The sort tab comes first. pages and titles are filled together, so a position
            // matches in both.
            pages.add(sortFragment = new SortFragment());
            titles.add("Sort");
        }
        if (filterList != null && !filterList.isEmpty()) {
            pages.add(filterFragment = new FilterFragment());
            titles.add("Filter");
        }
        ViewPager viewPager = findViewById(R.id.filter_view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(viewPager);
        // Shows the tab bar, the pager and the apply bar that hideLayouts hid.
        showLayouts();
    }

    /**
     * Called by SortFragment (0) and FilterFragment (1) once they can be filled.
     */
    public void fragmentCreated(int type) {
        // A type other than 0 or 1, or a tab that was not built, is ignored.
        if (type == 0 && sortFragment != null) {
            sortFragment.updateFragment(sortList, previousJsonString);
        } else if (type == 1 && filterFragment != null) {
            filterFragment.updateFragment(filterList, previousJsonString);
        }
    }

    /**
     * Puts the choices of both tabs into the given JSON object; an empty base gives the choices
     * alone.
     */
    public String getFilteredJsonString(String jsonString) {
        // For example, a null or "" base becomes "{}". Sort is applied first, and filter works on
        // the sort result.
        String json = TextUtils.isEmpty(jsonString) ? "{}" : jsonString;
        if (sortFragment != null)
            json = sortFragment.jsonOnApply(json);
        if (filterFragment != null)
            json = filterFragment.jsonOnApply(json);
        return json;
    }

    /**
     * The choices of both tabs, field id to chosen values.
     */
    public LinkedHashMap<String, ArrayList<String>> getSelectedMap() {
        LinkedHashMap<String, ArrayList<String>> map = new LinkedHashMap<>();
        // Filter entries go in before sort entries, and the LinkedHashMap keeps that order.
        if (filterFragment != null)
            filterFragment.mapOnApply(map);
        if (sortFragment != null)
            sortFragment.mapOnApply(map);
        return map;
    }

    public void hideLayouts() {
        setLayoutsVisibility(View.GONE);
    }

    public void showLayouts() {
        setLayoutsVisibility(View.VISIBLE);
    }

    private void setLayoutsVisibility(int visibility) {
        findViewById(R.id.tab).setVisibility(visibility);
        findViewById(R.id.filter_view_pager).setVisibility(visibility);
        findViewById(R.id.applyContainer).setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.apply) {
            onApplyClick();
        } else if (view.getId() == R.id.clear) {
            // Clear only resets both tabs; nothing is applied until Apply.
            if (sortFragment != null)
                sortFragment.reset();
            if (filterFragment != null)
                filterFragment.reset();
        }
    }

    @Override
    public void startProgress() {
        if (progressDialog != null && !isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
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
        super.onDestroy();
        // Set only when a subclass calls setPresenter, hence the null check.
        if (presenter != null)
            presenter.unSubscribe();
    }
}
