/*
 * Shows the PathFinderCollege entries passed in the arguments, with an error panel and a load-more
 * spinner. Views are looked up in onViewCreated. onActivityCreated then builds the adapter from
 * the arguments, the stored domain and the user's education level, notifies the CollegeListener
 * and attaches the scroll listener. Callers update the screen through updateAdapter,
 * showErrorView, showList and updateLoadMoreVisibility, which rely on those callbacks having run.
 * A local broadcast registered in onResume and removed in onDestroy redraws the rows when the data
 * changes.
 */
package org.brinotra.mobile.views.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.CollegeListener;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.models.PathFinderCollege;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.PathFinderCollegeActivity;
import org.brinotra.mobile.views.adapter.PathFinderCollegeAdapter;
import org.brinotra.mobile.views.uicomponent.HorizontalDividerItemDecoration;

public class PathCollegeListFragment extends Fragment {

    private static final String LOG_TAG = "PathfinderCollegelistFragment";
    private PathFinderCollegeActivity activity;
    public RecyclerView pathCollege;
    public PathFinderCollegeAdapter adapter;

    private ArrayList<PathFinderCollege> collegeList;
    /**
     * The listener and scroll listener are held per instance and are set by newInstance; a
     * fragment recreated by the system has no listener and pages through its activity.
     */
    private CollegeListener collegeListener;
    private String status;
    public TextView txtNoData;
    private RelativeLayout errorView;
    private TextView errorMsg;
    public Button btnRetry;
    private ProgressBar progressLoadMore;
    /**
     * Passed in by newInstance; when it is absent, onActivityCreated creates one bound to the
     * activity.
     */
    RecyclerViewScrollListener scrollListener;

    public PathCollegeListFragment() {
    }

    public static PathCollegeListFragment newInstance(CollegeListener listener, RecyclerViewScrollListener recyclerViewScrollListener) {
        Utils.printLog(LOG_TAG,"Entered Pathfinder College list Screen - CAT");
        PathCollegeListFragment fragment = new PathCollegeListFragment();
        fragment.collegeListener = listener;
        fragment.scrollListener = recyclerViewScrollListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(
                R.layout.pathfinder_college_view, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        pathCollege = (RecyclerView) view.findViewById(R.id.pathCollegeList);
        txtNoData = (TextView) view.findViewById(R.id.txtNoData);
        errorView = view.findViewById(R.id.error_container);
        btnRetry = view.findViewById(R.id.error_button);
        errorMsg = view.findViewById(R.id.error_msg);
        progressLoadMore = view.findViewById(R.id.progress_load_more);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a PathFinderCollegeActivity, or this cast fails.
        activity = (PathFinderCollegeActivity) getActivity();
        if (scrollListener == null) {
            scrollListener = new RecyclerViewScrollListener(activity);
        }
        // Tints the load-more spinner red; progressLoadMore must already have been found in
        // onViewCreated.
        progressLoadMore.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.color_red_3), PorterDuff.Mode.SRC_IN);
        pathCollege.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        pathCollege.setNestedScrollingEnabled(true);
        pathCollege.setHasFixedSize(false);
        pathCollege.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)

                 .color(ContextCompat.getColor(activity, R.color.white_color))
                 .size(Utils.dpToPx(5))
                 .build());

        // Arguments carrying "college_list" and "exam_status" are required, because getArguments()
        // is dereferenced without a null check.
        collegeList = (ArrayList<PathFinderCollege>) getArguments().getSerializable("college_list");
        status = getArguments().getString("exam_status");
        int domain = PreferenceManager.getDefaultSharedPreferences(activity).getInt("domain", 0);
        User user = AppDBAdapter.getInstance(activity).getUser();
        // The domain defaults to 0 when it is unset, and the education level defaults to 0 when no
        // user is stored.
        int levelId = (user != null) ? user.getEducationLevel() : 0;

        adapter = new PathFinderCollegeAdapter(activity, collegeList, pathCollege, status, domain, levelId, "Path College List");
        pathCollege.setAdapter(adapter);
        adapter.updateAdapter(collegeList);

        // Tells the listener the list is shown; this is skipped for a system-recreated fragment,
        // which has no listener.
        if(collegeListener != null) {
            collegeListener.onCompleted();
        }
        // The scroll listener is attached last, after the adapter holds its data.
        pathCollege.addOnScrollListener(scrollListener);
    }

    /**
     * Requires onActivityCreated to have built the adapter first.
     */
    public void updateAdapter(ArrayList<PathFinderCollege> list) {
        adapter.updateAdapter(list);
    }

    /**
     * showErrorView and showList only swap the list and the error panel; the no-data text is left
     * as it is.
     */
    public void showErrorView(String msg) {
        pathCollege.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorMsg.setText(msg);
    }

    public void showList() {
        errorView.setVisibility(View.GONE);
        pathCollege.setVisibility(View.VISIBLE);
    }

    /**
     * The null check lets this run before onViewCreated has found the progress bar.
     */
    public void updateLoadMoreVisibility(int visibility) {
        Utils.printLog(LOG_TAG, "updateLoadMoreVisibility:" + progressLoadMore);
        if (progressLoadMore != null) {
            progressLoadMore.setVisibility(visibility);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onDestroy, so update broadcasts reach the
        // fragment between those calls.
        LocalBroadcastManager.getInstance(activity).registerReceiver(collegeUpdateListener,
                new IntentFilter("org.brinotra.mobile.action.updated"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collegeUpdateListener != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(collegeUpdateListener);
        }
    }

    private BroadcastReceiver collegeUpdateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared without regard to case. A matching broadcast only redraws the
            // existing rows and does not reload the list.
            if (intent != null && intent.getAction().equalsIgnoreCase("org.brinotra.mobile.action.updated")) {
                if (adapter != null) {
                    Utils.printLog(LOG_TAG, "list updated");
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
}
