/*
 * Shows a paged list of webinars and loads each page through the host activity. The host must
 * implement OnFragmentInteractionListener, whose prepareRequest gets the current page, the
 * position argument and a presenter that reports back through this fragment's ResponseListener
 * methods. A successful response passes parsed webinars to the adapter, which shares the items
 * list, and every response advances currentPage. Scrolling to the last row asks for the next page
 * while the adapter holds fewer than totalRecord items. The loadMore flag blocks further scroll
 * requests until a response or error clears it.
 */
package org.brinotra.mobile.webinar.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BtechCareerXpressParser;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.btechcompanion.Webinar;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.webinar.adapters.WebinarListItemAdapter;

public class WebinarListFragment extends Fragment implements View.OnClickListener, ResponseListener,
        RecyclerViewScrollListener.OnScrollChangeListener {
    private BtechProductPresenter mBtechProductPresenter;

    private static final String DATA = "data.items";
    private static final String TOTAL_RECORD = "total_record";
    private static final String PER_PAGE_RECORD = "per_page_record";
    private static final String PAGE_VALUE = "page_value";

    private OnFragmentInteractionListener mListener;
    private int currentPosition;
    private BaseActivity mContext;

    /**
     * The adapter holds this same list, and onSaveInstanceState writes it into the state bundle.
     */
    private final List<Webinar> items = new ArrayList<>();

    /**
     * currentPage counts responses received from 0 and is what gets sent as the page to request;
     * totalRecord and perPageRecord come from the last parse that returned status 5.
     */
    private int currentPage, totalRecord, perPageRecord;
    private WebinarListItemAdapter adapter;
    public CustomProgressDialog progressDialog;
    public ProgressBar progressBar;

    private WebinarListItemAdapter.OnItemClickListener mItemClickListener;

    private RecyclerView mRecyclerView;

    /**
     * Starts true, so scrolling cannot request a page until the first response or error sets it
     * false.
     */
    public boolean loadMore = true;

    private View layoutErrorView;

    private ViewStub stubError;

    public WebinarListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param currentPosition Parameter 1.
     * @return A new instance of fragment WebinarListFragment.
     */
    public static WebinarListFragment newInstance(int currentPosition) {
        // The position goes into the arguments so it is still there when the framework re-creates
        // the fragment.
        Bundle args = new Bundle();
        args.putInt("position", currentPosition);
        WebinarListFragment fragment = new WebinarListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a BaseActivity, or this cast throws; the dialog is cleared so
        // startProgress builds a new one for this context.
        mContext = (BaseActivity) context;
        progressDialog = null;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

        if (context instanceof WebinarListItemAdapter.OnItemClickListener) {
            mItemClickListener = (WebinarListItemAdapter.OnItemClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps items and the page counters when the activity is re-created
        // for a configuration change.
        setRetainInstance(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            currentPosition = bundle.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_webinar_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerview_webinardata);
        stubError = view.findViewById(R.id.stub_error);

        // The adapter is built over the fragment's own items list, so list contents and adapter
        // updates refer to the same data.
        adapter = new WebinarListItemAdapter(mContext, items, mItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        progressBar = view.findViewById(android.R.id.empty);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext,
                R.color.color_red_3), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle data) {
        super.onActivityCreated(data);
        Log.i("DEBUG_TAG", "data::"+data);
        // A new presenter is built on every call, using the tokens stored in preferences, and this
        // fragment receives its callbacks.
        mBtechProductPresenter = new BtechProductPresenterImpl(new TokenService(
                PreferenceUtils.getInstance(mContext).getTokens()), this);
        // Saved counters override the current values only when present; otherwise getInt falls
        // back to the field itself.
        if(data != null) {
            totalRecord = data.getInt(TOTAL_RECORD, totalRecord);
            perPageRecord = data.getInt(PER_PAGE_RECORD, perPageRecord);
            currentPage = data.getInt(PAGE_VALUE, currentPage);
            adapter.updateDataSet(data.<Webinar>getParcelableArrayList(DATA));
        }

        // The request is skipped only when the list already has items and the RecyclerView is
        // hidden; in every other case the host is asked for page currentPage, and a false return
        // shows the error layout.
        if(!items.isEmpty() && mRecyclerView.getVisibility() == View.GONE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else if(!mListener.prepareRequest(currentPage, currentPosition, mBtechProductPresenter)) {
            showErrorLayout(mContext.getString(R.string.generalError1));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(TOTAL_RECORD, totalRecord);
        outState.putInt(PER_PAGE_RECORD, perPageRecord);
        outState.putInt(PAGE_VALUE, currentPage);
        // The cast holds because items is always created as an ArrayList.
        outState.putParcelableArrayList(DATA, (ArrayList<? extends Parcelable>) items);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void startProgress() {

        // The first page shows a blocking dialog, created once per attach and reused; later pages
        // show only the inline progress bar.
        if(currentPage == 0) {
            if(progressDialog == null) {
                progressDialog = new CustomProgressDialog(mContext);
            }
            progressDialog.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Reader responseReader, int responseCode) {
        // Parsing runs on whatever thread delivers the response; only the view and adapter updates
        // are posted to the UI thread.
        BtechCareerXpressParser btechCareerXpressParser = new BtechCareerXpressParser();
        final int status = btechCareerXpressParser.parseWebinarListData(mContext, responseReader);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing loadMore lets the next scroll to the bottom request another page.
                loadMore = false;
                if (mRecyclerView.getVisibility() == View.GONE)
                    mRecyclerView.setVisibility(View.VISIBLE);
                // Totals and webinars are taken only when the parser returns status 5.
                if (status == 5) {
                    totalRecord = btechCareerXpressParser.getTotal_record();
                    perPageRecord = btechCareerXpressParser.getPer_page_record();
                    adapter.updateDataSet(btechCareerXpressParser.getWebinarsList());
                }
                // The page advances for every status, so the next request asks for the following
                // page either way.
                currentPage++;
            }
        });
    }

    @Override
    public void stopProgress() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable t, Object... data) {
        loadMore = false;
        // Expects data to carry at least one element, a String, as its first value.
        String errorMsg = Utils.onViewError(mContext, t, "", (String) data[0]);
        // With records already shown, the list stays visible and only a toast reports the error;
        // with none, the full error layout replaces it.
        if(totalRecord > 0) {
            if(mContext != null)
                mContext.setToastMethod(errorMsg);
        } else
            showErrorLayout(errorMsg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            // Without a network the click does nothing and the error layout stays visible.
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                layoutErrorView.setVisibility(View.GONE);
                mListener.prepareRequest(currentPage, currentPosition, mBtechProductPresenter);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int visibleItemCount,
                           int lastInScreen, int totalItemCount) {
        // For 20 items the last index is 19, so lastInScreen 19 gives 19 + 1 == 20 and triggers a
        // load when no request is outstanding.
        if (lastInScreen + 1 == totalItemCount && !loadMore) {
            loadDataOnScroll();
        }
    }

    @Override
    public void onScrollStateChanged (RecyclerView recyclerView, int newState) {

    }

    private void loadDataOnScroll() {
        // Stops paging once the adapter holds totalRecord items.
        if(totalRecord > adapter.getItemCount()) {
            if(NetworkUtils.isNetworkAvailable(mContext)) {
                // Set before the request so scroll events arriving during it do not send it again.
                loadMore = true;
                mListener.prepareRequest(currentPage, currentPosition, mBtechProductPresenter);
            } else {
                ((BaseActivity)mListener).setToastMethod(getString(R.string.generalError1));
            }
        }
    }

    /**
     * Rounds up: total 25 with perPage 10 gives 25 / 10 = 2, remainder 5, so 3 pages; a perPage of
     * 0 throws ArithmeticException.
     */
    protected int getTotalPages(int perPage, int total) {
        int totalPage = total / perPage;
        if (total % perPage == 0)
            return totalPage;
        else
            return totalPage + 1;
    }

    private void showErrorLayout(String errorMsg) {
        // A ViewStub can be inflated only once, so the inflated layout is cached and the retry
        // button is wired a single time.
        if (layoutErrorView == null) {
            layoutErrorView = stubError.inflate();
            Button btErrorRetry = layoutErrorView.findViewById(R.id.error_button);
            btErrorRetry.setTypeface(TypefaceUtils.getRobotoRegular(mContext));
            btErrorRetry.setOnClickListener(this);
        }
        TextView tvErrorHeader = layoutErrorView.findViewById(R.id.error_msg);
        tvErrorHeader.setVisibility(View.VISIBLE);
        tvErrorHeader.setTypeface(TypefaceUtils.getRobotoRegular(mContext));
        tvErrorHeader.setText(errorMsg);

        layoutErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Returning false tells the caller the request was not sent; onActivityCreated then shows
         * the general error layout.
         */
        boolean prepareRequest(int currentPage, int currentPosition, BtechProductPresenter presenter);
    }
}
