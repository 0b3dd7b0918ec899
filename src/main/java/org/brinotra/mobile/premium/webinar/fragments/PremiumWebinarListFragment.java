/*
 * Shows a list of premium webinars fetched through a presenter, in one of two modes chosen by
 * screen_type. onViewCreated builds the presenter with stored tokens, and initViews ends by
 * requesting page 1; the presenter then calls back startProgress, stopProgress, onResponse or
 * onError on this fragment. In "Premium-home" mode the parsed list is shown two items at a time,
 * and the back and next arrows slide the fromPaginate/ToPaginate window. Otherwise one server page
 * is shown with a numbered pagination bar, and every page change goes back through getWebinarList.
 * globalRequestCode records which kind of request ran last, so the try-again button can repeat it.
 */
package org.brinotra.mobile.premium.webinar.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.webinar.activities.PremiumWebinarDetailsActivity;
import org.brinotra.mobile.premium.webinar.activities.PremiumWebinarListActivity;
import org.brinotra.mobile.premium.webinar.adapters.PremiumWebinarAdapter;
import org.brinotra.mobile.premium.webinar.listeners.WebinarListClickListener;
import org.brinotra.mobile.premium.webinar.models.PremiumWebinarList;
import org.brinotra.mobile.premium.webinar.models.PremiumWebinars;
import org.brinotra.mobile.premium.webinar.parser.WebinarListParser;
import org.brinotra.mobile.premium.webinar.presenter.WebinarListPresenter;
import org.brinotra.mobile.premium.webinar.presenter.WebinarListPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class PremiumWebinarListFragment extends BaseFragment implements ResponseListener, WebinarListClickListener, View.OnClickListener {

    /**
     * Zero requests all webinars through getWebinarList; any other value goes through
     * getWebinarListByStatus. Values 1 to 3 also pick the empty-state message.
     */
    private final int status;
    private RecyclerView premiumWebinarListView;
    private WebinarListPresenter webinarListPresenter;
    private PremiumWebinarAdapter webinarAdapter;
    private List<PremiumWebinarList> premiumWebinarLists;
    private PremiumWebinars premiumWebinars;
    private LinearLayout paginationLinerLayout;
    private View parentView;
    /**
     * Page number taken from the last non-empty page response; the previous, next and try-again
     * actions all count from it.
     */
    private int currentPage;
    private LinearLayout ll_loading_tools;
    private RelativeLayout mErrorLayout;
    private ViewStub error_stub_layout;
    /**
     * Set to 1 by makeNetworkRequest and 2 by getWebinarList, and passed to the presenter as the
     * request code, so onResponse reacts only to these two values.
     */
    private int globalRequestCode;
    private NestedScrollView nestedScrollView;
    private LinearLayout ll_webinar_list, ll_toggle_icons;
    private TextView tv_explore_all, tv_webinar_title;
    private ConstraintLayout cl_premium_footer;
    private ImageView iv_back, iv_next;
    /**
     * Page size sent with every request; setArticlePagination also divides the total row count by
     * it.
     */
    private final int itemOnPage = 15;
    private String screen_type = "";
    /**
     * fromPaginate and ToPaginate bound the half-open window [fromPaginate, ToPaginate) of
     * premiumWebinarLists shown on the home section; it starts at the first two items.
     */
    private int fromPaginate = 0;
    private int ToPaginate = 2;

    /**
     * Instances are created only through newInstance, which passes the status filter and screen
     * mode straight into fields.
     */
    private PremiumWebinarListFragment(int status, String screen_type) {
        globalRequestCode = 0;
        this.status = status;
        this.screen_type = screen_type;
    }

    public static PremiumWebinarListFragment newInstance(int type, String screen_type) {
        return new PremiumWebinarListFragment(type, screen_type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webinar_premium_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentView = view;
        // The presenter is created before initViews because initViews ends with a request that
        // needs it; this fragment is its listener for progress, response and error callbacks.
        webinarListPresenter = new WebinarListPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));
        initViews(view);
    }

    private void initViews(View view) {
        paginationLinerLayout = view.findViewById(R.id.webinar_pagination);
        premiumWebinarListView = view.findViewById(R.id.premium_webinar_list);
        ll_toggle_icons = view.findViewById(R.id.ll_toggle_icons);
        iv_back = view.findViewById(R.id.iv_back);
        iv_next = view.findViewById(R.id.iv_next);
        tv_explore_all = view.findViewById(R.id.tv_explore_all);
        cl_premium_footer = view.findViewById(R.id.cl_premium_footer);
        tv_webinar_title = view.findViewById(R.id.tv_webinar_title);
        error_stub_layout = (ViewStub) view.findViewById(R.id.error_stub_layout);
        iv_back.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        tv_explore_all.setOnClickListener(this);
        ll_webinar_list = view.findViewById(R.id.ll_webinar_list);
        ll_loading_tools = view.findViewById(R.id.ll_loading_tools);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        // The mode match ignores case; a null screen_type falls to the else branch, which shows
        // the footer and hides the title.
        if (screen_type != null && screen_type.equalsIgnoreCase("Premium-home")) {
            cl_premium_footer.setVisibility(View.GONE);
            tv_webinar_title.setVisibility(View.VISIBLE);
            tv_explore_all.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
            tv_webinar_title.setTypeface(TypefaceUtils.getOpenSensBold(getActivity()));
            // The title text gets a two-colour span built from black and premium_primary.
            StringUtils.customSpanText(getActivity(), tv_webinar_title, "Interactive Webinars", R.color.black, R.color.premium_primary);
        } else {
            tv_webinar_title.setVisibility(View.GONE);
            cl_premium_footer.setVisibility(View.VISIBLE);
        }
        // Page 1 is fetched as soon as the views are bound.
        makeNetworkRequest();
    }


    private void makeNetworkRequest() {
        // The code is set before the network check, so the try-again button shown when offline
        // repeats this same request.
        globalRequestCode = 1;
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            // The request passes code 1, page 1 and the page size of 15; the by-status variant
            // adds the status filter.
            if (status == 0)
                webinarListPresenter.getWebinarList(true, 1, 1, itemOnPage);
            else
                webinarListPresenter.getWebinarListByStatus(true, 1, status, 1, itemOnPage);

        }
    }

    private void getWebinarList(int page) {
        // Code 2 makes the try-again button call getWebinarList(currentPage) rather than restart
        // from page 1.
        globalRequestCode = 2;
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            if (status == 0)
                webinarListPresenter.getWebinarList(true, 2, page, itemOnPage);
            else
                webinarListPresenter.getWebinarListByStatus(true, 2, status, page, itemOnPage);
        }
    }

    @Override
    public void startProgress() {
        ll_loading_tools.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final Reader respReader, final int requestCode) {
        // Parsing and view changes are posted with runOnUiThread, so they run on the UI thread
        // whichever thread delivered the response.
        com.clevertap.android.sdk.Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestCode == 1 || requestCode == 2) {
                    WebinarListParser parser = new WebinarListParser();
                    // The parser returns a status code; only 5 leads to a view update, and every
                    // value is just logged otherwise.
                    int webinar_status = parser.parseWebinarList(((BaseActivity) getActivity()), respReader);
                    if (webinar_status == 5) {
                        premiumWebinars = new PremiumWebinars();
                        premiumWebinarLists = new ArrayList<>();
                        // The parsed model and its list replace the fields read later by the home
                        // arrows and customPaginate.
                        premiumWebinars = parser.getPremiumWebinars();
                        premiumWebinarLists = premiumWebinars.getWebinarLists();
                        if (screen_type != null && screen_type.equalsIgnoreCase("Premium-home")) {
                            ll_toggle_icons.setVisibility(View.VISIBLE);
                            tv_explore_all.setVisibility(View.VISIBLE);
                            paginationLinerLayout.setVisibility(View.GONE);
                            // Home mode shows the window from 0 to ToPaginate, which is the first
                            // two items on a fresh fragment.
                            customPaginate(0, ToPaginate);
                        } else {
                            ll_toggle_icons.setVisibility(View.GONE);
                            tv_explore_all.setVisibility(View.GONE);
                            paginationLinerLayout.setVisibility(View.VISIBLE);
                            // Full-list mode shows the whole parsed page and builds the numbered
                            // bar for it.
                            updateWebinarList(premiumWebinars);
                        }
                    }
                    Utils.printLog("status", webinar_status + "");
                }
            }
        });
    }

    private void updateWebinarList(final PremiumWebinars webinars) {
        // An empty page puts the empty-state message in the pagination area and leaves the list as
        // it was.
        if (webinars.getWebinarLists().size() != 0) {
            currentPage = webinars.getCurrent();
            premiumWebinarListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // The activity cast throws ClassCastException unless the fragment is hosted by
            // PremiumWebinarListActivity.
            webinarAdapter = new PremiumWebinarAdapter(getContext(),
                    (PremiumWebinarListActivity) getActivity(),
                    webinars.getWebinarLists(), this, screen_type);
            premiumWebinarListView.setAdapter(webinarAdapter);
            // Scrolls back to the top so a newly loaded page starts at its first item.
            nestedScrollView.scrollTo(0, 0);
            setArticlePagination(parentView, webinars);
        } else {
            setEmptyLayout();
        }
    }

    /**
     * Rebuilds the list with a fresh adapter over only the given slice; the home arrows call this
     * each time the window moves.
     */
    private void setAdapterForHomeSection(List<PremiumWebinarList> premiumWebinarList) {
        premiumWebinarListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        webinarAdapter = new PremiumWebinarAdapter(getContext(),
                (PremiumWebinarListActivity) getActivity(),
                premiumWebinarList, this, screen_type);
        premiumWebinarListView.setAdapter(webinarAdapter);
    }


    /**
     * Rebuilds the pagination bar from scratch for each response: old views are removed and the
     * bar layout is inflated again.
     */
    private void setArticlePagination(View rootView, final PremiumWebinars premiumWebinars) {
        int page = premiumWebinars.getCurrent();
        // For example, 40 total rows give 40 / 15 = 2, plus 1, which is 3 pages.
        int num_of_pages = (premiumWebinars.getTotalRows() / itemOnPage) + 1;
        paginationLinerLayout.removeAllViews();
        View article_pagination = LayoutInflater.from(getContext()).inflate(R.layout.article_pagination, null, false);

        TextView btn_pre = article_pagination.findViewById(R.id.tv_previous);
        btn_pre.setTypeface(TypefaceUtils.getOpenSens(getActivity()));
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous and next read the currentPage field when clicked, not a page number
                // captured when the bar was built.
                getWebinarList(currentPage - 1);
            }
        });

        TextView btn_next = article_pagination.findViewById(R.id.tv_next);
        btn_next.setTypeface(TypefaceUtils.getOpenSens(getActivity()));

        // Next is hidden whenever the response has no next reference, whatever the page count.
        if (premiumWebinars.getNext() == null) {
            btn_next.setVisibility(View.GONE);
        }

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWebinarList(currentPage + 1);
            }
        });

        // Each index button requests the page number shown in its own text; those labels are set
        // further down from getSubArray.
        TextView ind1 = article_pagination.findViewById(R.id.ind1);
        ind1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ind1 = (TextView) v;
                getWebinarList(Integer.parseInt(ind1.getText().toString()));
            }
        });


        TextView ind2 = article_pagination.findViewById(R.id.ind2);
        ind2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ind2 = (TextView) v;
                getWebinarList(Integer.parseInt(ind2.getText().toString()));
            }
        });

        TextView ind3 = article_pagination.findViewById(R.id.ind3);
        ind3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ind3 = (TextView) v;
                getWebinarList(Integer.parseInt(ind3.getText().toString()));

            }
        });

        // Because this is an else-if, a single-page result hides only previous here; next then
        // depends on the getNext check above.
        if (page == 1) {
            btn_pre.setVisibility(View.GONE);
        } else if (page == num_of_pages)
            btn_next.setVisibility(View.GONE);
        // Gets the one to three page numbers to show around the current page.
        int[] indexArray = getSubArray(page, num_of_pages);

        if (indexArray != null) {
            int indexLen = 0;
            indexLen = indexArray.length;
            // Only as many index buttons are made visible as the array has entries; each one is
            // styled by isCurrent.
            switch (indexLen) {
                case 1:
                    ind1.setVisibility(View.VISIBLE);
                    ind1.setText(String.valueOf(indexArray[0]));
                    isCurrent(page, indexArray[0], ind1);
                    break;

                case 2:
                    ind1.setVisibility(View.VISIBLE);
                    ind2.setVisibility(View.VISIBLE);
                    ind1.setText(String.valueOf(indexArray[0]));
                    isCurrent(page, indexArray[0], ind1);
                    ind2.setText(String.valueOf(indexArray[1]));
                    isCurrent(page, indexArray[1], ind2);
                    break;

                case 3:
                    ind1.setVisibility(View.VISIBLE);
                    ind2.setVisibility(View.VISIBLE);
                    ind3.setVisibility(View.VISIBLE);
                    ind1.setText(String.valueOf(indexArray[0]));
                    isCurrent(page, indexArray[0], ind1);
                    ind2.setText(String.valueOf(indexArray[1]));
                    isCurrent(page, indexArray[1], ind2);
                    ind3.setText(String.valueOf(indexArray[2]));
                    isCurrent(page, indexArray[2], ind3);
                    break;

                default:
                    break;
            }
        }

        paginationLinerLayout.addView(article_pagination);
    }

    /**
     * Marks the current page with the coloured background, white text, padding of 5 and text size
     * 21; other indexes get the tag background.
     */
    private void isCurrent(int page, int index, TextView ind) {
        if (page == index) {
            ind.setBackgroundResource(R.drawable.colored_corner_bg_btn);
            ind.setTextColor(getResources().getColor(R.color.white));
            ind.setPadding(5, 5, 5, 5);
            ind.setTextSize(21);
        } else
            ind.setBackgroundResource(R.drawable.article_tags_background);
    }

    /**
     * Picks a window of up to three page numbers. Page 2 of 5 gives {2,3,4}, page 4 of 5 gives
     * {3,4,5}, and page 5 of 5 also gives {3,4,5}. A page beyond num_of_pages matches no branch
     * and returns null, so no index labels are set.
     */
    private int[] getSubArray(int page, int num_of_pages) {

        if (num_of_pages == 1) {
            return new int[]{1};
        } else if (num_of_pages == 2) {
            return new int[]{1, 2};
        } else if (num_of_pages >= 3 && page < (num_of_pages - 1)) {
            return new int[]{page, page + 1, page + 2};
        } else if (num_of_pages >= 3 && page == (num_of_pages - 1)) {
            return new int[]{page - 1, page, page + 1};
        } else if (page == num_of_pages) {
            return new int[]{num_of_pages - 2, num_of_pages - 1, num_of_pages};
        }
        return null;
    }

    @Override
    public void stopProgress() {
        ll_loading_tools.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e, Object... errorDetails) {
        // Any failure shows the empty-state message for the current status; the network error
        // layout is not used here.
        setEmptyLayout();
    }

    @Override
    public void onWebinarListItemClick(String slug, String webinarTimings, int id) {
        Intent intent = new Intent(getContext(), PremiumWebinarDetailsActivity.class);
        intent.putExtra("slug", slug);
        intent.putExtra("id", id);
        intent.putExtra("webinar_timings", webinarTimings);
        startActivity(intent);
    }


    /**
     * Callers always pass ToPaginate as toPaginate. With fewer than ToPaginate items the whole
     * list is shown; otherwise a subList view of [from, toPaginate) is shown.
     */
    private void customPaginate(int from, int toPaginate) {
        setAdapterForHomeSection((premiumWebinarLists.size() >= ToPaginate) ? premiumWebinarLists.subList(from, toPaginate) : premiumWebinarLists);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                // Worked example with 5 items from window [0,2): 5 - 2 = 3 > 2 gives [2,4). Next,
                // 5 - 4 = 1 sets ToPaginate to 5 and moves to [4,5). At [4,5), 5 > 5 fails, so the
                // click does nothing.
                if (premiumWebinarLists.size() > ToPaginate) {
                    int lis_size = premiumWebinarLists.size();
                    if ((lis_size - ToPaginate) > 2) {
                        ToPaginate = ToPaginate + 2;
                    } else {
                        ToPaginate = lis_size;
                    }
                    fromPaginate = fromPaginate + 2;
                    customPaginate(fromPaginate, ToPaginate);
                    toggleIconsForHomeSection();
                }
                break;
            case R.id.iv_back:
                if (fromPaginate > 0) {
                    // An odd end is rounded down to even, undoing a short last window. With 5
                    // items, [4,5) becomes [2,4), and a further back click gives [0,2).
                    if (ToPaginate % 2 != 0) {
                        ToPaginate = ToPaginate - (ToPaginate % 2);
                    } else {
                        ToPaginate = ToPaginate - 2;
                    }
                    fromPaginate = fromPaginate - 2;
                    customPaginate(fromPaginate, ToPaginate);
                    toggleIconsForHomeSection();
                }
                break;
            case R.id.tv_explore_all:
                // Explore all opens the full-list activity, where this fragment runs in its
                // paginated mode.
                Intent showAllWebinars = new Intent(getActivity(), PremiumWebinarListActivity.class);
                getActivity().startActivity(showAllWebinars);
                break;
        }

    }

    /**
     * The back arrow looks unfilled at the window start and the next arrow looks unfilled once the
     * window reaches the list end. This runs only after arrow clicks, so before any click the
     * icons come from the layout.
     */
    private void toggleIconsForHomeSection() {
        if (fromPaginate == 0) {
            iv_back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_unfilled_premium));
        } else {
            iv_back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_filled_premium));
        }
        if (ToPaginate == premiumWebinarLists.size()) {
            iv_next.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_right_unfilled_premium));
        } else {
            iv_next.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_right_filled_premium));
        }
    }

    private void setEmptyLayout() {
        // Skipped when the fragment is not attached, since the inflater needs the activity.
        if (getActivity() != null) {
            View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_content, null, false);
            TextView tv_empty_content_message = empty_view.findViewById(R.id.tv_empty_content_message);
            paginationLinerLayout.removeAllViews();
            paginationLinerLayout.addView(empty_view);
            // A status outside 0 to 3 keeps the message text from the layout.
            if (status == 0) {
                tv_empty_content_message.setText("No Webinar for now!");
            }
            if (status == 1) {
                tv_empty_content_message.setText("No Live Webinar for now!");
            }
            if (status == 2) {
                tv_empty_content_message.setText("No upcoming Webinar for now!");
            }
            if (status == 3) {
                tv_empty_content_message.setText("No Streamed Webinar for now!");
            }
        }
    }

    /**
     * The error view stub is inflated on the first call only; later calls just change its
     * visibility.
     */
    private void setErrorLayoutVisibility(int visibility) {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(visibility);
        } else {
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }
        // The listener is set again on every call. It repeats the last request kind: code 1
        // reloads page 1, and any other value reloads currentPage.
        mErrorLayout.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalRequestCode == 1) {
                    makeNetworkRequest();
                } else {
                    getWebinarList(currentPage);
                }
            }
        });
    }

}
