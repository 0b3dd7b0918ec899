/*
 * Sets up the result predictor version of the tool home screen. It fixes its screen id and tool
 * id, supplies its title and two info banners, and fills the exam list from the local database.
 * When nothing is cached, it asks the presenter for the list instead. Tapping an exam stores it as
 * the selected exam, sends analytics events and redraws the list. Shared state such as
 * productList, examNid, examName, mPresenter and adapter comes from ToolHomeBaseFragment.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.models.ToolExamDataBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;

public class ResultPredictorHomeFragment extends ToolHomeBaseFragment {

    {
        SCREEN_ID = "ResultPredictorParser HomeScreen";
        toolId = ToolsHomeActivity.KEY_PLAN_RESULT_PREDICTOR;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This screen reuses the college predictor home layout.
        return inflater.inflate(R.layout.fragment_college_predictor_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Cached exams for the current domain, level and tool are loaded before
        // super.onActivityCreated runs. As a result, anything the base class does with productList
        // during that call already sees them.
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(mActivity);
        productList = new ArrayList<>();
        productList.addAll(dbAdapter.getToolExamList(mDomainValue, levelValue, toolId));
        super.onActivityCreated(savedInstanceState);
        GTMUtils.gtmScreenTypeEvent(mActivity, SCREEN_ID, "", "", "", "");
        // The sticky banner event is sent only when a banner name is set. Its label joins the
        // domain, level and exam name with " - ".
        if (StringUtils.isTextValid(bannerName))
            GTMUtils.gtmButtonClickEvent(mActivity, "Sticky Banner Home", bannerName,
                    MappingUtils.getDomainString(mDomainValue, mActivity) + " - " + MappingUtils.getLevelString(levelValue) + " - " + examName);
    }

    @Override
    protected String getTitle() {
        return mActivity.getString(R.string.inforesult);
    }

    @Override
    protected void getProducts() {
        // A null or empty cache sends a request to the presenter. Otherwise the cached list is
        // passed straight to setProducts and no request is made.
        if (productList == null || productList.isEmpty())
            mPresenter.getToolExamList(getJsonString(), 1);
        else
            setProducts(productList);
    }

    @Override
    protected List<Banner> getBanners() {
        // Builds two banners in this order, "what" then "how". Each has the same colour and icon,
        // a title and three lines of text.
        List<Banner> arrayList = new ArrayList<>();
        arrayList.add(new Banner(ContextCompat.getColor(mActivity, R.color.color_light_blue_1), mActivity.getResources().
                getString(R.string.banner_fragment_title_what), mActivity.getResources().
                getString(R.string.rp_predict_your_result), mActivity.getResources().
                getString(R.string.rp_personalised_profile_analysis), mActivity.getResources().
                getString(R.string.rp_knw_your_compititon), R.drawable.result_predictor_icon));
        arrayList.add(new Banner(ContextCompat.getColor(mActivity, R.color.color_light_blue_1), mActivity.getResources().
                getString(R.string.banner_fragment_title_how), mActivity.getResources().
                getString(R.string.rp_select_exam), mActivity.getResources().
                getString(R.string.rp_enter_exam_details), mActivity.getResources().
                getString(R.string.rp_analyse_possible_results), R.drawable.result_predictor_icon));
        return arrayList;
    }

    @Override
    public void onItemClicked(View view, int position) {
        // When offline, a tap only shows the general error toast and changes no selection.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            // This cast assumes every entry in productList is a ToolExamDataBean, with position
            // indexing that list.
            ToolExamDataBean model = (ToolExamDataBean) productList.get(position);
            if (model != null) {
                examNid = model.getExamId();
                examName = model.getExamName();
                new CleverTapHelper(mActivity).setCustomProperty("exam",
                        examName).pushEvent("result_predictor_use");
                GTMUtils.gtmButtonClickEvent(mActivity, SCREEN_ID, "button_click", examName);
                checkBadge(SCREEN_ID, "83500");
                // The whole list is redrawn after the selection fields change, so every row is
                // rebuilt against the new examNid and examName.
                adapter.notifyDataSetChanged();
            }
        } else
            mActivity.setToastMethod(mActivity.getResources().getString(R.string.generalError1));
    }
}
