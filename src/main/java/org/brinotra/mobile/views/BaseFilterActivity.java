package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.filters.FGroupFragment;
import org.brinotra.mobile.filters.FOptionFragment;
import org.brinotra.mobile.filters.FRangeFragment;
import org.brinotra.mobile.filters.FS;
import org.brinotra.mobile.filters.FSortFragment;
import org.brinotra.mobile.filters.Filter;
import org.brinotra.mobile.filters.FilterEventListener;
import org.brinotra.mobile.filters.FilterParser;
import org.brinotra.mobile.filters.Sort;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.presenters.BaseFilterPresenter;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Filter screen: the groups (filters and the sort) on the left, the options of the current group
 * on the right. Every change asks the server for the filters again with the chosen options, and
 * Apply returns the chosen filters, the sort and the current group as "filter", "sort" and "type".
 */
public abstract class BaseFilterActivity extends BaseActivity implements ResponseListener,
        FilterEventListener, View.OnClickListener {

    private static final String KEY_FILTER = "filter";
    private static final String KEY_SORT = "sort";
    private static final String KEY_TYPE = "type";

    protected Sort mSort = new Sort();
    protected BaseFilterPresenter presenter;
    private List<Filter> mFilters = new ArrayList<>();
    private final List<FS> mCategories = new ArrayList<>();
    private String mType;
    private View mErrorLayout;

    /**
     * The filters are copied into an ArrayList because the extra needs one. The caller gets
     * "filter", "sort" and "type" back in onActivityResult under requestCode.
     */
    public static void startForResult(BaseActivity activity, Class<? extends BaseFilterActivity> cls,
                                      List<Filter> filters, Sort sort, String type, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putParcelableArrayListExtra(KEY_FILTER, new ArrayList<Parcelable>(filters));
        intent.putExtra(KEY_SORT, sort);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    protected abstract void initializePresenter();

    protected abstract void addAdditionalParams(ProxyRetrofitQueryMap requestMap);

    public abstract LinkedHashMap<String, String> getSorts();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_filter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        findViewById(R.id.apply).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        progressDialog = new CustomProgressDialog(this);

        // Absent extras keep the empty defaults. A sort with no selected value is ignored and the
        // fresh Sort is kept.
        ArrayList<Filter> filters = getIntent().getParcelableArrayListExtra(KEY_FILTER);
        if (filters != null)
            mFilters = filters;
        Sort sort = getIntent().getParcelableExtra(KEY_SORT);
        if (sort != null && sort.getSelectedValue() != null)
            mSort = sort;
        mType = getIntent().getStringExtra(KEY_TYPE);

        initializePresenter();
        // Passing null keeps the group passed in as "type".
        makeRequest(null);
    }

    @Override
    public void makeRequest(String fieldName) {
        // A non-null field name makes that group current before asking; null keeps the current
        // one.
        if (fieldName != null)
            mType = fieldName;
        // When offline, only a toast is shown. No request is sent and the screen is left as it
        // was.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        ProxyRetrofitQueryMap requestMap = new ProxyRetrofitQueryMap(new HashMap<String, Object>());
        // Only filters with a selection are sent, keyed by their field key. Unselected ones are
        // left out of the query.
        for (Filter filter : mFilters) {
            if (!filter.getSelected().isEmpty())
                requestMap.put(filter.getFieldKey(), filter.getSelected());
        }
        addAdditionalParams(requestMap);
        presenter.getFilters(requestMap, 1);
    }

    @Override
    public List<FS> getCategories() {
        return mCategories;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public void loadOptionFragment(FS fs) {
        // Recorded so that Apply returns the group last shown.
        mType = fs.getFieldName();
        Fragment fragment;
        if (fs instanceof Sort) {
            fragment = FSortFragment.newInstance((Sort) fs);
        } else if ("slider".equalsIgnoreCase(((Filter) fs).getFieldType())) {
            fragment = FRangeFragment.newInstance((Filter) fs);
        } else {
            fragment = FOptionFragment.newInstance((Filter) fs);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container_options, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        final FilterParser parser = new FilterParser();
        // Parsing runs on the calling thread; only the view updates are posted to the UI thread.
        final int status = parser.parse(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 is success. Any other status shows the error view and keeps the
                // previous filters.
                if (status != 5) {
                    showError(getString(R.string.error_msg));
                    return;
                }
                mFilters = parser.getFilters();
                // The categories are rebuilt each time: server filters in order, then the sort,
                // always last. The list is never empty, so get(0) below is safe even with no
                // filters; the sort is then the current group.
                mCategories.clear();
                mCategories.addAll(mFilters);
                mCategories.add(mSort);
                if (mType == null)
                    mType = mCategories.get(0).getFieldName();
                // The group fragment is created only after mCategories and mType are updated. The
                // commit allows state loss because a response can arrive after the state is saved,
                // where a plain commit would throw.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_category, FGroupFragment.newInstance())
                        .commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... params) {
        // Callers must pass at least one param; its first one is used as text.
        showError(Utils.onViewError(this, t, "", String.valueOf(params[0])));
    }

    /**
     * The error view is inflated from the stub once and reused. If the stub is gone and no view
     * exists yet, the message is dropped.
     */
    private void showError(String message) {
        if (mErrorLayout == null) {
            ViewStub viewStub = findViewById(R.id.stub_error_layout);
            if (viewStub == null)
                return;
            mErrorLayout = UIHelper.getErrorView(this, viewStub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, message);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.apply) {
            // Apply returns only filters that have a selection, in server order. The sort and the
            // current group are always returned.
            ArrayList<Filter> applied = new ArrayList<>();
            for (Filter filter : mFilters) {
                if (!filter.getSelected().isEmpty())
                    applied.add(filter);
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra(KEY_FILTER, applied);
            data.putExtra(KEY_SORT, mSort);
            data.putExtra(KEY_TYPE, mType);
            setResult(RESULT_OK, data);
            finish();
        } else if (view.getId() == R.id.cancel) {
            finish();
        } else if (view.getId() == R.id.error_button) {
            // Retry hides the error and asks again with the current selections and group.
            mErrorLayout.setVisibility(View.GONE);
            makeRequest(null);
        }
    }

    @Override
    public void startProgress() {
        // Showing a dialog on a finishing activity, or twice, is avoided.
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
        // presenter is only set by initializePresenter, so it is checked before use.
        if (presenter != null)
            presenter.unSubscribe();
    }
}
