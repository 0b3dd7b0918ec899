/*
 * Lists the exams of the PrepMeter tool and reacts when one is tapped. On setup it reads the exam
 * list for the current domain, level and tool from the local database. getProducts shows that
 * cached list, or asks the presenter for page 1 of the list when nothing is cached. A tap works
 * only when the network is up: it records the exam's id and name, logs the click and refreshes the
 * adapter.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ToolExamDataBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;

/**
 * PrepMeter landing screen: the exams of the tool (cached, else fetched); picking one opens its
 * preparation form. BAR_COLORS colours the section bars of the PrepMeter result.
 */
public class PrepMeterHomeFragment extends ToolHomeBaseFragment {

    /**
     * Shares the utility's colour array rather than copying it, so an element changed through
     * either name is changed for both.
     */
    public static final int[] BAR_COLORS = Utils.BAR_COLORS;

    {
        // Instance initializer: runs before any constructor body, so the base class's lifecycle
        // code already sees the screen id and tool id.
        SCREEN_ID = "PrepMeter HomeScreen";
        toolId = ToolsHomeActivity.KEY_PLAN_PREP_METER;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_college_predictor_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A fresh list on every activity creation, so a recreated screen does not keep exams from
        // a previous domain or level.
        productList = new ArrayList<>();
        // Filled before the base setup runs; getProducts reads this list to choose between the
        // cache and a server request.
        productList.addAll(AppDBAdapter.getInstance(mActivity).getToolExamList(mDomainValue, levelValue, toolId));
        super.onActivityCreated(savedInstanceState);
        // The four empty strings are sent as they are with the screen event.
        GTMUtils.gtmScreenTypeEvent(mActivity, SCREEN_ID, "", "", "", "");
    }

    @Override
    protected String getTitle() {
        return MappingUtils.getToolName(toolId);
    }

    @Override
    protected void getProducts() {
        // Both null and empty count as "no cache", e.g. a first launch with an empty table goes to
        // the server with page 1.
        if (productList == null || productList.isEmpty())
            mPresenter.getToolExamList(getJsonString(), 1);
        else
            setProducts(productList);
    }

    @Override
    protected List<Banner> getBanners() {
        // No banners on this screen, only an empty list.
        return new ArrayList<>();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Offline taps only show the general error toast; examNid, examName and the adapter stay
        // as they were.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            // The cast assumes every entry of productList is a ToolExamDataBean, and the position
            // must index into productList.
            ToolExamDataBean model = (ToolExamDataBean) productList.get(position);
            examNid = model.getExamId();
            examName = model.getExamName();
            GTMUtils.gtmButtonClickEvent(mActivity, SCREEN_ID, "button_click", examName);
            checkBadge(SCREEN_ID, "48299");
            // Redraws every row, so views bound to the chosen exam or the badge state can change.
            adapter.notifyDataSetChanged();
        } else
            mActivity.setToastMethod(mActivity.getResources().getString(R.string.generalError1));
    }
}
