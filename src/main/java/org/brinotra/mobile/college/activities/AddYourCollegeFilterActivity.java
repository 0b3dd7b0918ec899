/*
 * Entry screen for filtering colleges by one category. It lists the filter choices from
 * YourCollegeFilter, opens the filter screen for the tapped one with nothing preselected, and
 * waits for its result. On a confirmed result it forwards the chosen filters and sort, plus the
 * stored domain and level, to CollegeListActivity as an engineering UG search, then closes itself.
 */
package org.brinotra.mobile.college.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.adapters.FilterAdapter;
import org.brinotra.mobile.college.model.YourCollegeFilter;
import org.brinotra.mobile.filters.CollegeFilterActivity;
import org.brinotra.mobile.filters.Filter;
import org.brinotra.mobile.filters.Sort;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * "Add your colleges": pick a filter (state, city, ownership, fee, branch, exam), choose its
 * options on the filter screen, then see the engineering UG colleges that match.
 */
public class AddYourCollegeFilterActivity extends BaseActivity
        implements FilterAdapter.AdapterItemClickListener<YourCollegeFilter> {

    /**
     * Lets onActivityResult tell the filter screen's answer apart from any other result this
     * activity receives.
     */
    private static final int REQUEST_FILTER = 1000;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, AddYourCollegeFilterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_your_college_filter);
        Toolbar toolbar = findViewById(R.id.college_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbarTitle)).setText("Add Your Colleges");

        FilterAdapter adapter = new FilterAdapter();
        adapter.setAdapterItemClickListener(this);
        RecyclerView filterList = findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(this));
        filterList.setAdapter(adapter);
        // The adapter is filled once here; the list is fixed and not reloaded later.
        adapter.updateList(new YourCollegeFilter().prepareData());
    }

    @Override
    public void onItemClick(YourCollegeFilter itemClicked) {
        // Passes an empty filter list and a fresh Sort, so each visit starts with no options
        // chosen. Only the tapped item's filter id differs between taps.
        CollegeFilterActivity.startForResult(this, new ArrayList<Filter>(), new Sort(),
                itemClicked.getFilterId(), REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or backing out of the filter screen, or returning no data, leaves the user on
        // this picker.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, CollegeListActivity.class);
            // Level and domain come from saved preferences and are -1 when never stored. The list
            // screen receives them as-is.
            intent.putExtra("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
            intent.putExtra("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
            // Extras are renamed from the filter screen's "filter" and "sort" keys to the "key."
            // names that the list screen reads.
            intent.putParcelableArrayListExtra("key.filter", data.getParcelableArrayListExtra("filter"));
            Sort sort = data.getParcelableExtra("sort");
            intent.putExtra("key.sort", sort);
            intent.putExtra("key.engineeringUG", true);
            startActivity(intent);
            // Closing here means that pressing back on the college list skips this picker.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
