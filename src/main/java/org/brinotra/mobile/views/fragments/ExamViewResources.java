/*
 * Shows a paged, filterable two-column grid of exam resources and hands their downloads to a
 * FileDownloader. Arguments packed by newInstance are unpacked in onCreate, and onActivityCreated
 * builds the downloader, the presenter (with this fragment as its response listener) and the grid.
 * onSelected sends the first request only while resourceList is null, getJsonString builds each
 * request body from domain, exam id, filter and mPageNo, and onResponse appends parsed items and
 * refreshes the adapter on the UI thread. Scrolling to the last item asks for the next page,
 * onError undoes that page step, and the three filter buttons reset paging and toggle typeFilter.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.decoration.SpaceItemDecoration;
import org.brinotra.mobile.helper.FileDownloader;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ExamViewResourceBean;
import org.brinotra.mobile.presenters.EbookPresenter;
import org.brinotra.mobile.presenters.impl.EbookPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.adapter.ExamResourcesAdapter;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ExamViewResources extends ExamViewBaseFragment implements ResponseListener,
        FileDownloader.DownloadProgressListener, RecyclerViewScrollListener.OnScrollChangeListener, View.OnClickListener {
    /**
     * Filter labels double as the "type" value sent in the request and as the analytics label of
     * the filter click.
     */
    private static final String FILTER_ANSWER_KEYS = "Answer Key";
    private static final String FILTER_EBOOKS = "Ebooks";
    public static final String FILTER_SAMPLE_PAPERS = "Sample Papers";
    public static final String SCREEN_NAME = "examview_resources_listing";
    private static final String LOG_TAG = "ExamViewResource";
    private EbookPresenter presenter;
    private RecyclerView recyclerView;
    /**
     * Stays null until the first response arrives, so onSelected uses null as the "not loaded yet"
     * test; later pages are appended to it and filter clicks clear it.
     */
    private ArrayList<ExamViewResourceBean> resourceList;
    private ExamResourcesAdapter resourcesAdapter;
    private FileDownloader mDownloader;
    private View view;
    private int width;
    private int perPageRecord;
    private int totalRecords;
    /**
     * Derived in onResponse as totalRecords / perPageRecord with integer division, and compared
     * against mPageNo in onScrolled to decide whether another page may be requested.
     */
    private int totalPages;
    /**
     * True from the moment a next-page request is sent until initialize or onError runs, so
     * further scroll events cannot send a second request for the same page.
     */
    private boolean mLoadMore;
    /**
     * Zero-based page index sent as page_no; starts at 0, is raised by onScrolled, lowered by
     * onError after a failed load-more, and reset to 0 by each filter click.
     */
    private int mPageNo;
    private int domain;
    private int level;
    private TextView mTextError;
    /**
     * Empty means no filter, in which case getJsonString leaves out the "type" field;
     * setTypeFilter toggles it between empty and one filter label.
     */
    private String typeFilter = "";
    private TextView txtEbooks, txtAnswerKey, txtSamplePaper;
    private CardView cardNoResource;
    private LinearLayout rootLayout;
    /**
     * Inflated lazily from a ViewStub on the first call to showErrorLayout, so code that hides it
     * must check for null first.
     */
    private RelativeLayout relativeLayoutError;


    /**
     * Packs the arguments under the keys that onCreate reads back; changedExamNid is stored as
     * exam_id and nid as old_exam_nid.
     */
    public static ExamViewResources newInstance(int domain, int level, int changedExamNid, String tag, int position, int nid) {
        ExamViewResources bookMyCounsellingFragment = new ExamViewResources();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TAG", tag);
        bundle.putInt("exam_id", changedExamNid);
        bundle.putInt("old_exam_nid", nid);
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        bundle.putInt("KEY_POSITION", position);
        bookMyCounsellingFragment.setArguments(bundle);
        return bookMyCounsellingFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_exam_view_resources, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here so that onActivityCreated, which runs after this, can configure
        // the grid and filter buttons.
        recyclerView = view.findViewById(R.id.recyclerView);
        rootLayout = view.findViewById(R.id.rootLayout);
        txtAnswerKey = view.findViewById(R.id.txtAnswerKey);
        txtEbooks = view.findViewById(R.id.txtEbook);
        txtSamplePaper = view.findViewById(R.id.txtSample);
        cardNoResource = view.findViewById(R.id.cardNoResource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any key missing from the arguments falls back to -1; an exam_id of -1 makes
        // getJsonString send old_exam_nid instead.
        Bundle b = getArguments();
        if (b != null) {
            tag = b.getString("KEY_TAG");
            tab_position = b.getInt("KEY_POSITION");
            domain = b.getInt("domain", -1);
            level = b.getInt("education_level", -1);
            exam_id = b.getInt("exam_id", -1);
            old_exam_nid = b.getInt("old_exam_nid", -1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting activity to be an ExamViewActivity; a different host
        // throws ClassCastException here.
        activity = (ExamViewActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads domain from the arguments again, using the same -1 default as onCreate.
        domain = getArguments().getInt("domain", -1);
        mDownloader = new FileDownloader(activity);
        mDownloader.registerProgressUpdateCallback(this);
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        TokenService tokenService = new TokenService(preferenceUtils.getTokens());
        // The presenter is given this fragment as its ResponseListener, so results of getEBookList
        // are expected back through onResponse and onError.
        presenter = new EbookPresenterImpl(this, tokenService);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        width = (displayMetrics.widthPixels) / 2;
        // Two columns per row; the scroll listener added below reports positions to onScrolled,
        // which drives the paging.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dpToPx(5)));
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        txtAnswerKey.setTypeface(TypefaceUtils.getOpenSens(activity));
        txtSamplePaper.setTypeface(TypefaceUtils.getOpenSens(activity));
        txtEbooks.setTypeface(TypefaceUtils.getOpenSens(activity));
        // All three filter buttons start in the unselected look: white fill with a light grey
        // outline.
        setFilterButtonBackground(txtEbooks, ContextCompat.getColor(activity, R.color.white_color), ContextCompat.getColor(activity, R.color.color_light_grey_2));
        setFilterButtonBackground(txtSamplePaper, ContextCompat.getColor(activity, R.color.white_color), ContextCompat.getColor(activity, R.color.color_light_grey_2));
        setFilterButtonBackground(txtAnswerKey, ContextCompat.getColor(activity, R.color.white_color), ContextCompat.getColor(activity, R.color.color_light_grey_2));
        txtEbooks.setOnClickListener(this);
        txtAnswerKey.setOnClickListener(this);
        txtSamplePaper.setOnClickListener(this);
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_NAME, MappingUtils.getDomainString(domain, activity), MappingUtils.getLevelString(level), "", "");

    }

    /**
     * Builds a rounded pill background with a 1 dp stroke and a 20 dp corner radius, converted to
     * pixels through Utils.dpToPx.
     */
    private void setFilterButtonBackground(TextView textView, int shapeColor, int strokeColor) {
        textView.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE).shapeColor(shapeColor).strokeColor(strokeColor)
                .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(20)).createShape(activity));
    }

    @Override
    public void onSelected() {
        // Returns once any response has created the list, so switching back to this tab does not
        // reload the data or reset paging.
        if (resourceList != null) return;
        createApiRequest(true);
    }

    private void createApiRequest(boolean showLoader) {
        // When offline, nothing is requested and the error layout is shown; its retry button calls
        // this method again through onClick.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (relativeLayoutError != null) {
                relativeLayoutError.setVisibility(View.GONE);
            }
            // The body is built at call time, so the current mPageNo and typeFilter decide which
            // page and type are requested.
            presenter.getEBookList(getJsonString(), 1, showLoader);
        } else {
            showErrorLayout(View.VISIBLE, activity.getString(R.string.generalError1));
        }
    }

    /**
     * Example: with domain 3, exam_id 42, the Ebooks filter and mPageNo 1 the body is
     * {"domain":3,"exam_id":42,"type":"Ebooks","page_no":1,...}; with exam_id -1, old_exam_nid is
     * written instead of exam_id.
     */
    private String getJsonString() {
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            writer.name("domain").value(domain);
            if (exam_id != -1) {
                writer.name("exam_id").value(exam_id);
            } else {
                writer.name("old_exam_nid").value(old_exam_nid);
            }
            if (StringUtils.isTextValid(typeFilter)) {
                writer.name("type").value(typeFilter);
            }
            writer.name("page_no").value(mPageNo);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = sw.toString();
        Utils.printLog(LOG_TAG, "json=" + json);
        return json;
    }


    @Override
    public void startProgress() {
        super.startProgress();
    }

    @Override
    public void onResponse(Reader reader, int status) {
        ExamViewDataParser dataParser = new ExamViewDataParser();
        final int debug_response = dataParser.parseEbooks(reader);

        totalRecords = dataParser.getTotalRecord();
        perPageRecord = dataParser.getPerPageRecord();
        // Example: 25 total records at 10 per page gives 2, so onScrolled allows mPageNo to step
        // from 0 to 1 and then to 2, and stops there.
        totalPages = totalRecords / perPageRecord;

        if (resourceList == null) {
            resourceList = new ArrayList<>();
        }
        int existingSize = resourceList.size();
        // New items are appended after the existing ones, so consecutive pages build up one list
        // until a filter click clears it.
        resourceList.addAll(existingSize, dataParser.getResourceList());
        // The list is changed on the calling thread, while the view changes are posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout is shown and refreshed only when parseEbooks returned 2; for any
                // other value the items are still added to resourceList but the grid is not
                // refreshed.
                if (debug_response == 2) {
                    rootLayout.setVisibility(View.VISIBLE);
                    initialize();
                }
            }
        });
    }

    /**
     * Shows the grid or the "no resources" card depending on whether the list is empty, creates
     * the adapter on first use and afterwards hands it the same list, then clears mLoadMore so the
     * next page can be requested.
     */
    private void initialize() {
        if (resourceList.size() > 0) {
            cardNoResource.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            TextView txtNoResources = view.findViewById(R.id.txtNoResource);
            txtNoResources.setTypeface(TypefaceUtils.getOpenSens(activity));
            cardNoResource.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        if (resourcesAdapter == null) {
            resourcesAdapter = new ExamResourcesAdapter(activity, resourceList, mDownloader, this);
            recyclerView.setAdapter(resourcesAdapter);
        } else {
            resourcesAdapter.updateAdapter(resourceList);
        }
        mLoadMore = false;
    }


    @Override
    public void stopProgress() {
        super.stopProgress();
    }

    @Override
    public void onError(Throwable e, Object... tag) {
        // A failed load-more steps back the page number that onScrolled had raised, so the next
        // scroll to the end asks for the same page again.
        if (mLoadMore && mPageNo > 0) {
            mPageNo = mPageNo - 1;
        }
        mLoadMore = false;
    }

    @Override
    public void onDownloadStart(int downloadId) {
        Utils.printLog(LOG_TAG, "onDownloadStart() 2");
        resourcesAdapter.notifyDownloadStart();
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        Utils.printLog(LOG_TAG, "onDownloadSuccess 2");
        // The no-argument Handler posts on the looper of the calling thread, and the adapter is
        // notified after a 50 ms delay.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resourcesAdapter.notifyDownloadSuccess();
            }
        }, 50);
    }

    @Override
    public void onDownloadFailed(int errorCode) {
        // 1006: not enough storage space
        if (errorCode == 1006) {
            activity.setToastMethod("Insufficient space in device.");
        } else {
            activity.setToastMethod("File removed.");
        }

        // Closes the adapter's dialog and resets its download state, then redraws every item.
        resourcesAdapter.closeAlertDialog();
        Utils.printLog(LOG_TAG, " onDownloadFailed ");
        resourcesAdapter.resetVars();
        resourcesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadRunning(int downloadId, int bytesDownloaded, int totalBytes) {

    }

    @Override
    public void onDownloadPending() {

    }

    @Override
    public void onDownloadPaused() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only on Android 11 or later for request code 2296, and resumes the adapter's
        // download only if all-files storage access has been granted.
        if ((requestCode == 2296) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                Utils.printLog(LOG_TAG, " onRequestPermission :30");
                if (resourcesAdapter != null)
                    resourcesAdapter.startDownloadOnPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Utils.printLog(LOG_TAG, " onRequestPermission ");
        // The adapter is null until the first response, so a permission result arriving before
        // then does nothing.
        if (resourcesAdapter != null)
            resourcesAdapter.startDownloadOnPermission();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy, int from_position, int lastVisibleItem, int total_item_count) {
        // Reacts only when the last visible item is the final item of a non-empty list.
        if (lastVisibleItem + 1 == total_item_count && total_item_count != 0) {
            // Skipped while a page is in flight or before any items exist, so only one next-page
            // request is outstanding at a time.
            if (!mLoadMore && resourceList != null && resourceList.size() > 0) {
                Utils.printLog(LOG_TAG, " onScroll Page " + mPageNo + " total count " + totalRecords + " total pages " + totalPages);
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (mPageNo < totalPages) {
                        mPageNo = mPageNo + 1;
                        mLoadMore = true;
                        createApiRequest(true);
                    }
                } else if (total_item_count != totalRecords) {
                    activity.setToastMethod(getResources().getString(R.string.generalError1));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_button:
                relativeLayoutError.setVisibility(View.GONE);
                createApiRequest(true);
                break;
            case R.id.txtAnswerKey:
                GTMUtils.gtmButtonClickEvent(activity, SCREEN_NAME, "filter_click", FILTER_ANSWER_KEYS);
                // Each filter case restarts paging at page 0 and empties the shared list before
                // the new request; this relies on resourceList and resourcesAdapter having been
                // created by an earlier response.
                mPageNo = 0;
                setTypeFilter(FILTER_ANSWER_KEYS);
                cardNoResource.setVisibility(View.GONE);
                resourceList.clear();
                resourcesAdapter.updateAdapter(resourceList);
                createApiRequest(true);
                unselectButton(txtEbooks);
                unselectButton(txtSamplePaper);
                // Example: clicking Answer Key while it is selected turns the filter off in
                // setTypeFilter and also deselects the button here, so the filter and the button
                // look stay in step.
                handleFilterButton(txtAnswerKey);
                break;
            case R.id.txtEbook:
                GTMUtils.gtmButtonClickEvent(activity, SCREEN_NAME, "filter_click", FILTER_EBOOKS);
                mPageNo = 0;
                setTypeFilter(FILTER_EBOOKS);
                resourceList.clear();
                resourcesAdapter.updateAdapter(resourceList);
                cardNoResource.setVisibility(View.GONE);
                createApiRequest(true);
                handleFilterButton(txtEbooks);
                unselectButton(txtSamplePaper);
                unselectButton(txtAnswerKey);
                break;
            case R.id.txtSample:
                GTMUtils.gtmButtonClickEvent(activity, SCREEN_NAME, "filter_click", FILTER_SAMPLE_PAPERS);
                mPageNo = 0;
                setTypeFilter(FILTER_SAMPLE_PAPERS);
                cardNoResource.setVisibility(View.GONE);
                resourceList.clear();
                resourcesAdapter.updateAdapter(resourceList);
                createApiRequest(true);
                unselectButton(txtEbooks);
                handleFilterButton(txtSamplePaper);
                unselectButton(txtAnswerKey);
                break;
        }
    }

    private void showErrorLayout(int visibility, String textMsg) {
        // First call inflates the stub, hides rootLayout, styles the texts and the retry button,
        // and makes this fragment the button's click listener; later calls only change visibility
        // and text.
        if (relativeLayoutError == null) {
            rootLayout.setVisibility(View.GONE);
            ViewStub errorStub = view.findViewById(R.id.stub_error_layout);
            relativeLayoutError = (RelativeLayout) errorStub.inflate();
            relativeLayoutError.setGravity(Gravity.TOP);
            TextView error_heading = relativeLayoutError.findViewById(R.id.text_error_heading);
            error_heading.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            mTextError = relativeLayoutError.findViewById(R.id.text_error_subheading);
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            TextView error_button = relativeLayoutError.findViewById(R.id.error_button);
            error_button.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            GradientDrawable bgRetry = (GradientDrawable) error_button.getBackground();
            // mutate gives this button its own drawable state, so the new stroke and fill do not
            // change other views that share the same background resource.
            bgRetry.mutate();
            bgRetry.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity,R.color.color_blue_16));
            bgRetry.setColor(ContextCompat.getColor(activity,R.color.color_blue_16));
            error_button.setOnClickListener(this);
        }
        relativeLayoutError.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(textMsg);
        }
    }

    /**
     * Selecting the active filter clears it; selecting another filter replaces it, for example
     * "Ebooks" then "Ebooks" gives "", while "Ebooks" then "Sample Papers" gives "Sample Papers".
     */
    private void setTypeFilter(String filter) {
        if (typeFilter.equalsIgnoreCase(filter)) {
            typeFilter = "";
        } else {
            typeFilter = filter;
        }
    }

    private void handleFilterButton(TextView textView) {
        // A button's text color records its state: white text means selected, so a click toggles
        // between the two looks.
        if (textView.getCurrentTextColor() == (ContextCompat.getColor(activity,R.color.white_color))) {
            unselectButton(textView);
        } else {
            selectButton(textView);
        }
    }

    private void unselectButton(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(activity,R.color.expert_chat_role_color));
        setFilterButtonBackground(textView, ContextCompat.getColor(activity,R.color.white_color), ContextCompat.getColor(activity,R.color.color_light_grey_2));
    }

    private void selectButton(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(activity,R.color.white_color));
        setFilterButtonBackground(textView, ContextCompat.getColor(activity,R.color.color_blue_16), ContextCompat.getColor(activity,R.color.color_blue_16));
    }
}
