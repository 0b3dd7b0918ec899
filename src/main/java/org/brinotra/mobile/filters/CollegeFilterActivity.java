/*
 * Filter screen for colleges, built on BaseFilterActivity, which it supplies with a college
 * presenter, the college sort choices and no extra query parameters. Callers open it through
 * startForResult, which passes the filters, sort, type and request code on to the base class.
 */
package org.brinotra.mobile.filters;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.presenter.impl.CollegePresenterImpl;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.BaseFilterActivity;

public class CollegeFilterActivity extends BaseFilterActivity {
    public static void startForResult(BaseActivity activity, List<Filter> mFilters, Sort sort, String type, int requestCode) {
        startForResult(activity, CollegeFilterActivity.class, mFilters, sort, type, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The default sort key is written before super.onCreate runs, and it matches the first key
        // returned by getSorts.
        mSort.setSelectedValue("popularity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializePresenter() {
        presenter = new CollegePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
    }

    @Override
    protected void addAdditionalParams(ProxyRetrofitQueryMap requestMap) {
    }

    @Override
    public LinkedHashMap<String, String> getSorts() {
        // LinkedHashMap keeps insertion order. FSortFragment pairs these entries with its radio
        // buttons by position, so the keys here must stay in the order popularity, alphabetically,
        // fees.
        LinkedHashMap<String, String> sorts = new LinkedHashMap<>();
        sorts.put("popularity", getString(R.string.popularity));
        sorts.put("alphabetically", getString(R.string.alphabet));
        sorts.put("fees", getString(R.string.fees));
        return sorts;
    }

}
