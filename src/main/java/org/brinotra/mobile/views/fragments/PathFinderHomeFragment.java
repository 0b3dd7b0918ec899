/*
 * Runs the Pathfinder tool's home screen on top of ToolHomeBaseFragment, supplying the title, two
 * info banners and the exam list. The exam list comes from the local database when it has entries
 * and otherwise from the presenter. Tapping an exam row records examNid and examName and shows
 * that exam in the adapter's footer. The three-argument onItemClicked then stores the YES/NO
 * status and, when the device is online and both values are set, calls checkBadge. Screen views
 * and clicks are reported through GTMUtils under SCREEN_ID.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.interfaces.ToolExam;
import org.brinotra.mobile.models.ToolExamDataBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.adapter.ToolProductAdapter;

public class PathFinderHomeFragment extends ToolHomeBaseFragment implements ToolProductAdapter.OnFooterClickedListener {

    /**
     * SCREEN_ID names this screen for analytics and checkBadge, and toolId selects which exams are
     * read from the database.
     */
    public PathFinderHomeFragment() {
        SCREEN_ID = "Pathfinder Home";
        toolId = ToolsHomeActivity.KEY_PLAN_PATHFINDER;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu gets called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_college_predictor_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The cached exams for the current domain, level and tool are loaded before the base
        // class's setup runs, so productList is already filled when it runs.
        AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(mActivity);
        productList = new ArrayList<>();
        productList.addAll(appDBAdapter.getToolExamList(mDomainValue,levelValue,toolId));
        super.onActivityCreated(savedInstanceState);
        GTMUtils.gtmScreenTypeEvent(mActivity, SCREEN_ID, "", "", "", "");
        // A banner click is logged only when a banner name is present.
        if(StringUtils.isTextValid(bannerName)) {
            GTMUtils.gtmButtonClickEvent(mActivity, "Sticky Banner Home", bannerName, MappingUtils.getDomainString(mDomainValue, mActivity) + " - " + MappingUtils.getLevelString(levelValue) +" - " +examName);
        }
    }

    @Override
    protected String getTitle() {
        return mActivity.getString(R.string.infopath);
    }

    @Override
    protected void getProducts() {
        // The footer listener is attached first; a request for page 1 goes to the presenter only
        // when no exams are cached.
        adapter.addFooterClickedListener(this);
        if (productList == null || productList.isEmpty()) {
            mPresenter.getToolExamList(getJsonString(), 1);
        }
        else {
            setProducts(productList);
        }
    }

    @Override
    protected void setProducts(List<ToolExam> productLst) {
        // The footer shows the chosen exam only once one has been selected (examNid > 0).
        if(examNid > 0) {
            adapter.setPathFinderFooter(true, examName);
        }
        super.setProducts(productLst);
    }

    @Override
    protected List<Banner> getBanners() {
        // Builds two banners, "what" and "how", which share one colour and one icon.
        List<Banner> bannerArrayList = new ArrayList<>();
        Banner banner = new Banner(ContextCompat.getColor(mActivity,R.color.color_light_blue_1),mActivity.getResources().getString(R.string.banner_fragment_title_what), mActivity.getResources().getString(R.string.pf_find_college), mActivity.getResources().getString(R.string.pf_get_depth_insights), mActivity.getResources().getString(R.string.pf_knw_required_score), R.drawable.pathfinder_banner_icon);
        bannerArrayList.add(banner);
        banner = new Banner(ContextCompat.getColor(mActivity,R.color.color_light_blue_1),mActivity.getResources().getString(R.string.banner_fragment_title_how), mActivity.getResources().getString(R.string.pf_choose_your_options), mActivity.getResources().getString(R.string.pf_enter_exam_details), mActivity.getResources().getString(R.string.pf_find_suitable_college), R.drawable.pathfinder_banner_icon);
        bannerArrayList.add(banner);



        return bannerArrayList;
    }

    private void checkFieldValidation() {
        // Checks in order that an exam is chosen and then that a YES or NO status is set; only
        // when both pass is checkBadge called with the screen id and a fixed id string.
        if(examNid <= 0) {
            mActivity.setToastMethod(mActivity.getResources().getString(R.string.patherror4));
        }
        else if (statusExam.equals("")) {
            mActivity.setToastMethod("Please select YES or No option.");
        }
        else {
            checkBadge(SCREEN_ID, "48298");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any existing items so that only R.menu.main's entries and whatever the base
        // handler adds remain.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Negative positions are ignored. The element is cast to ToolExamDataBean, so productList
        // must hold that type.
        if(position >= 0) {
            ToolExamDataBean toolExam = (ToolExamDataBean) productList.get(position);
            if (toolExam != null) {
                examNid = toolExam.getExamId();
                examName = toolExam.getExamName();
                GTMUtils.gtmButtonClickEvent(mActivity, SCREEN_ID, "button_click", examName);
                // Marks the exam in the adapter and shows it in the footer; the full refresh
                // redraws both the old and the new selection.
                adapter.setSelectedExam(examNid).setPathFinderFooter(true, examName);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClicked(View view, int position, String status) {
        // While offline, nothing is stored or validated and a general error toast is shown
        // instead.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            statusExam = status;
            checkFieldValidation();
        } else {
            mActivity.setToastMethod(mActivity.getResources().getString(R.string.generalError1));
        }
    }
}
