/*
 * Loads subscription plans and their feature groups, then shows one selectable button per plan and
 * an expandable list of features for the chosen plan. Once the view exists, a presenter is created
 * with this fragment as its listener and asked for data with request code 1. The reply comes back
 * in onResponse, is parsed on the UI thread, and feeds addPlansButtons and then
 * setExpandableAdapter. The chosen plan is held in selected_plan_slug: the first plan's slug is
 * taken while it is empty, and tapping a plan button replaces it and rebuilds both the buttons and
 * the list adapter. Tapping a group header resizes the list to fit its rows before the default
 * expand or collapse runs.
 */
package org.brinotra.mobile.premium.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.presenter.SubscriptionPlanPresenter;
import org.brinotra.mobile.premium.article.presenter.SubscriptionPlanPresenterImpl;
import org.brinotra.mobile.premium.home.adapters.SubscriptionPlanExpAdapter;
import org.brinotra.mobile.premium.home.homepage.models.FeaturedGroups;
import org.brinotra.mobile.premium.home.homepage.models.SubscriptionPlans;
import org.brinotra.mobile.premium.home.homepage.parser.SubscriptionPlanParser;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class SubscriptionPlanFragment extends BaseFragment implements ResponseListener,View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ExpandableListView exp_plan;
    /**
     * One-element array so the anonymous expand listener can update it; -1 means no group has been
     * expanded yet. Because it is a field, it keeps its value when a new adapter is set.
     */
    final int[] prevExpandPosition = { -1 };
    private List<FeaturedGroups> featuredGroupsList;
    private List<SubscriptionPlans> plansList;
    private SubscriptionPlanPresenter presenter;
    private LinearLayout ll_plansContainer;
    private TextView tv_choose_plan,tv_subs_includes,tv_subscribe;
    private RelativeLayout rl_subscribe;
    private String TAG = "SubscriptionPlan";
    /**
     * Slug of the highlighted plan. An empty value means none is chosen yet, and addPlansButtons
     * then adopts the slug it is given. It is matched case-insensitively against each plan's slug.
     */
    private String selected_plan_slug = "";

    public SubscriptionPlanFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments bundle, which onCreate reads back; this way they
     * survive the fragment being recreated through the empty constructor.
     */
    public static SubscriptionPlanFragment newInstance(String param1, String param2) {
        SubscriptionPlanFragment fragment = new SubscriptionPlanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscription_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The presenter reports back through this fragment's ResponseListener methods, using
        // tokens read from preferences. It must be created before makeRequest, which calls it.
        presenter = new SubscriptionPlanPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));
        // Request code 1 is the only code onResponse acts on.
        makeRequest(1);

    }

    private void initViews(View view) {
        exp_plan = view.findViewById(R.id.exp_plan);
        ll_plansContainer = view.findViewById(R.id.ll_plansContainer);
        tv_choose_plan = view.findViewById(R.id.tv_choose_plan);
        tv_subs_includes = view.findViewById(R.id.tv_subs_includes);
        rl_subscribe = view.findViewById(R.id.rl_subscribe);
        tv_subscribe = view.findViewById(R.id.tv_subscribe);

        tv_choose_plan.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
        tv_subs_includes.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
        tv_subscribe.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));

        rl_subscribe.setOnClickListener(this);

    }

    private void setExpandableAdapter(List<FeaturedGroups> featuredGroupsList,String selected_subsc_plan_slug){
        exp_plan.setChildDivider(ContextCompat.getDrawable(getActivity(), R.color.white));
        // Each call builds a fresh adapter for the given slug, so changing the plan means calling
        // this method again.
        SubscriptionPlanExpAdapter adapter = new SubscriptionPlanExpAdapter(getActivity(),featuredGroupsList,
                selected_subsc_plan_slug);
        exp_plan.setAdapter(adapter);

        // keep only one group expanded at a time
        exp_plan.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with group 0 open, expanding group 2 collapses 0 and records 2.
                // Re-expanding the group already recorded collapses nothing.
                if((prevExpandPosition[0] >= 0) && (prevExpandPosition[0] != groupPosition)){
                    exp_plan.collapseGroup(prevExpandPosition[0]);
                }
                prevExpandPosition[0] = groupPosition;
            }
        });

        exp_plan.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        exp_plan.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning false leaves the click unconsumed, so the list's default handling
                // still runs.
                return false;
            }
        });

        exp_plan.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // The height is set before the default toggle happens. Returning false then lets
                // the list expand or collapse the group, which is why setListViewHeight sizes for
                // the state after the toggle.
                setListViewHeight(parent, groupPosition);
                return false;
            }

        });
    }

    private void makeRequest(int requestCode) {
        // With no network the request is only logged and skipped. Nothing is shown to the user and
        // no retry is scheduled here.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Utils.printLog(TAG, "Network Error 1");
        } else {
            presenter.getHomePage(false, requestCode);
        }
    }

    @Override
    public void onResponse(Reader result, int requestCode) {
        final Reader response = result;

        // The reply is handled on the UI thread because the steps below change views.
        com.clevertap.android.sdk.Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached by the time the reply arrives, and the
                // parser and view code below need the activity.
                if (getActivity() == null) {
                    return;
                }
                if (requestCode == 1) {
                    SubscriptionPlanParser parser = new SubscriptionPlanParser();
                    // Data are stored and shown only when the parser returns 5; any other result
                    // leaves the screen unchanged.
                    if (parser.parseFeatureGroup((BaseActivity) getActivity(), response) == 5) {
                        featuredGroupsList = parser.getFeaturedGroupsList();
                        plansList = parser.getSubscriptionPlansList();
                        Utils.printLog(TAG,"plansList-> " + String.valueOf(plansList));
                        Utils.printLog(TAG,"featuredGroupsList-> " +  String.valueOf(featuredGroupsList));
                        String slug = "";
                        // A null or empty plan list is skipped; the first plan is the default
                        // selection.
                        if (plansList != null && plansList.size() > 0) {
                            slug = plansList.get(0).getSellable_product_group__slug();
                            addPlansButtons(plansList,slug,plansList.get(0).getSellable_product_group__name(),
                                    plansList.get(0).getSellable_product_group__display_name());
                        }
                        if (featuredGroupsList != null && featuredGroupsList.size() > 0) {
                            // selected_plan_slug is passed rather than slug. addPlansButtons has
                            // already set it to the first plan's slug if it was empty, and it
                            // stays empty if the plan list was null or empty.
                            setExpandableAdapter(featuredGroupsList,selected_plan_slug);

                        }
                    }
                }

            }
        });
    }

    /**
     * Rebuilds the row of plan buttons from scratch, highlights the one whose slug matches
     * selected_plan_slug and takes the texts from it. slug, name and display_title are used only
     * while no plan is selected yet.
     */
    private void addPlansButtons(List<SubscriptionPlans> plansList,String slug,String name,String display_title) {
        // Clearing first keeps repeated calls, one per tap, from stacking duplicate rows.
        if (ll_plansContainer != null)
            ll_plansContainer.removeAllViews();

        if (plansList != null && plansList.size() > 0) {
            final List<SubscriptionPlans> list = plansList;
            final int size = list.size();

            if(selected_plan_slug == null || selected_plan_slug.equals("")) {
                selected_plan_slug = slug;
                setPlanIncludeText(name,display_title);
            }

            for (int i = 0; i < size; i++) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View bgLayout = inflater.inflate(R.layout.layout_plan_header, ll_plansContainer, false);
                                LinearLayout ll_plan_child_container = bgLayout.findViewById(R.id.ll_plan_child_container);
                                TextView tv_plan = bgLayout.findViewById(R.id.tv_plan);
                TextView tv_amount = bgLayout.findViewById(R.id.tv_amount);
                // Only the matching plan gets the highlight and sets the texts. If no slug
                // matches, every row stays white and the texts keep whatever was set last.
                if(selected_plan_slug.equalsIgnoreCase(list.get(i).getSellable_product_group__slug())) {
                    ll_plan_child_container.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_light_border));
                    setPlanIncludeText(list.get(i).getSellable_product_group__name(),
                            list.get(i).getSellable_product_group__display_name());
                }else{
                    ll_plan_child_container.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                }
                tv_plan.setText(list.get(i).getSellable_product_group__display_name());
                // For an amount of 999 this is the Rs string followed by 999/Year. The span range
                // from str.length()-5 to str.length() covers exactly the five characters of /Year.
                String str = getString(R.string.Rs) + list.get(i).getSellable_product_group__amount() + "/Year";
                StringUtils.customSpannableText(getActivity(), tv_amount, str, R.color.color_blue_16, R.color.color_dark_red, str.length() - 5, str.length());
                ll_plansContainer.addView(bgLayout);
                // Copied into a final local so that each row's click listener captures its own
                // index.
                final int finalI = i;
                bgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is updated first so that the rebuild below highlights this
                        // row. The feature list adapter is then recreated with the new slug.
                        selected_plan_slug = list.get(finalI).getSellable_product_group__slug();
                        addPlansButtons(SubscriptionPlanFragment.this.plansList, selected_plan_slug,
                                list.get(finalI).getSellable_product_group__name(),list.get(finalI).getSellable_product_group__display_name());
                        setPlanIncludeText(list.get(finalI).getSellable_product_group__name(),
                                list.get(finalI).getSellable_product_group__display_name());
                        setExpandableAdapter(featuredGroupsList,selected_plan_slug);
                    }
                });
            }
        }
    }

    @Override
    public void onError(Throwable e, Object... args) {

    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    /**
     * tag_name fills the heading above the feature list, and slug_name is the format argument for
     * the subscribe button text. Callers pass the plan name and display name. A null tag_name
     * hides the heading, and a null slug_name leaves the button text as it was.
     */
    private void setPlanIncludeText(String tag_name,String slug_name){
        if(tag_name != null){
            tv_subs_includes.setVisibility(View.VISIBLE);
            String text = "Your " + tag_name + " Includes";
            tv_subs_includes.setText(text);
        }else{
            tv_subs_includes.setVisibility(View.GONE);
        }

        if(slug_name != null){
            tv_subscribe.setText(getString(R.string.subscribe,slug_name));

        }
    }

    /**
     * Computes the height the list will need after the tapped group toggles and writes it into the
     * layout params. Each row is measured at the list's exact width with unbounded height.
     */
    private void setListViewHeight(ExpandableListView listView,
                                   int group) {
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            // A group's children are counted when the group will be open after the click: it is
            // already expanded and is not the tapped group, or it is collapsed and is the tapped
            // one. Example: three 60 px headers, tapped group 1 collapsed with two 40 px children,
            // the others closed, and a 1 px divider give 180 + 80 + 2 = 262.
            if (((listView.isGroupExpanded(i)) && (i != group))
                    || ((!listView.isGroupExpanded(i)) && (i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null,
                            listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();

                }
            }

            // The params are set on every loop pass with the running total. The last pass, which
            // has summed every group, decides the final height. With zero groups the loop never
            // runs and the height is left as it was.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
            // Totals under 10 px fall back to 200 px.
            if(height < 10) height = 200;
            Utils.printLog("_height", "1->" + height);
            // The computed total is stored as the list's height.
            params.height = height;
            Utils.printLog("_height", "2->" + height);
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the subscribe area is registered with this listener. Tapping it shows a toast.
        switch(view.getId()){
            case R.id.rl_subscribe:
                Toast.makeText(getActivity(),"Subscribed",Toast.LENGTH_SHORT).show();
                break;
        }

    }

    private void onClickPlans(int position, String subs_group_guid) {

    }
}
