/*
 * Shows a paged list of users tied to one answer, loading pages through a presenter and adding
 * more as the user scrolls to the end of a RecyclerView. launchActivity packs domain, education
 * level and answer id into extras, which onCreate reads before it builds the presenter from stored
 * tokens and requests the first page. The presenter reports back through onResponse and onError,
 * which move their view updates onto the UI thread. The fields page_no, totalRecords and loadMore
 * are shared between the scroll handler and these callbacks to control paging. A lazily inflated
 * error layout replaces the list when nothing can be shown, and its button retries the request.
 */
package org.brinotra.mobile.qna.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.parser.QuestionDetailParser;
import org.brinotra.mobile.qna.presenter.QuestDetailPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestDetailPresenterImpl;
import org.brinotra.mobile.qna.views.adapter.QnAUserAdapter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Acts as the presenter's response listener, the click handler for the close and retry buttons,
 * and the scroll callback that drives paging.
 */
public class QnAUserActivity extends BaseActivity
        implements ResponseListener,
        View.OnClickListener,
        RecyclerViewScrollListener.OnScrollChangeListener {

    public static final String LOG_TAG = QnAUserActivity.class.getSimpleName();
    public static final String KEY_ANSWER_ID = "ans_id";
    private String SCREEN_ID = "";
    private CustomProgressDialog mProgressDialog;
    private QuestDetailPresenter presenter;
    private QnAUserAdapter adapter;
    /**
     * Starts at 0 and is sent unchanged with each request; it only advances after a status 2
     * response, so a failed page is requested again with the same number.
     */
    private int page_no;
    /**
     * Total taken from the last successful parse; scroll paging stops once the adapter's list size
     * reaches it.
     */
    private int totalRecords;
    private int domainValue , levelValue ,ans_id;
    private ProgressBar progressBar;
    private RelativeLayout relativeLayoutError;
    private TextView mTextError;
    /**
     * Set while a scroll-triggered page request is pending so repeated scroll events at the list
     * end do not send duplicate requests; response statuses 0, 2 and 3 and a load-more error clear
     * it.
     */
    private boolean loadMore;

    /**
     * The extra keys written here must match the ones getBundleData reads.
     */
    public static void launchActivity(BaseActivity activity, int anskey, int domain, int edulevel) {
        Intent intent = new Intent(activity, QnAUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", edulevel);
        bundle.putInt(KEY_ANSWER_ID, anskey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qna_user);
        initScreen();
    }

    /**
     * getBundleData must run before createApiRequest because the request uses the ids it reads,
     * and the adapter must exist first because createApiRequest checks its list. The main layout
     * stays hidden until a first page arrives.
     */
    private void initScreen() {
        getBundleData();
        setToolbar();

        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(this).getTokens());
        presenter = new QuestDetailPresenterImpl(this, tokenService);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.color_red_3), PorterDuff.Mode.SRC_IN);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        adapter = new QnAUserAdapter(this);
        recyclerView.setAdapter(adapter);
        setParentLayoutVisibility(View.GONE);
        createApiRequest(true);
    }

    /**
     * When offline, the error layout is shown only if no rows are loaded yet; otherwise the call
     * returns and the current list stays on screen.
     */
    public void createApiRequest(boolean refresh) {
        Context context = QnAUserActivity.this;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (adapter.getList() == null || adapter.getList().isEmpty()) {
                showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
            }
            return;
        }
        if (presenter != null) {
            presenter.getQnAUserList(1, ans_id,
                    page_no, domainValue, levelValue, GTMUtils.getVersionName(context),
                    "android");
        }
    }

    private void setParentLayoutVisibility(int visibility) {
        findViewById(R.id.coordinator_layout).setVisibility(visibility);
    }

    /**
     * The toolbar's own title is blanked so only the separate toolbar_title view shows text; the
     * up arrow is off, and image_cross closes the screen instead.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(org.brinotra.mobile.R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        TextView toolbarTitle = (TextView) findViewById(org.brinotra.mobile.R.id.toolbar_title);
        toolbarTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        findViewById(org.brinotra.mobile.R.id.image_cross).setOnClickListener(this);
    }

    /**
     * Missing domain or level keys give -1 and a missing answer id gives a fixed default; with no
     * extras at all, the three fields keep their initial 0.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                domainValue = extras.getInt("domain", -1);
                levelValue = extras.getInt("education_level", -1);
                ans_id = extras.getInt(QnAUserActivity.KEY_ANSWER_ID,626164);
            }
        }
    }

    /**
     * The dialog is built once and reused; show is skipped when it is already showing or the
     * activity is finishing.
     */
    @Override
    public void startProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (mProgressDialog != null && mProgressDialog.getWindow() != null &&
                !mProgressDialog.isShowing() && !this.isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader response, int requestType) {
        // Parsing runs on the calling thread; only the view changes below are posted to the UI
        // thread.
        final QuestionDetailParser parser = new QuestionDetailParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseUserDetailResponse(this,response);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case 0:
                        loadMore = false;
                        progressBar.setVisibility(View.GONE);
                        break;
                    // Example: after the first successful page, page_no goes from 0 to 1, so the
                    // next scroll request asks for page 1.
                    case 2:
                        totalRecords = parser.getTotalRecord();
                        adapter.setTotalRecords(totalRecords);
                        adapter.setData(parser.getUserlist());
                        setParentLayoutVisibility(View.VISIBLE);
                        showErrorLayout(View.GONE ,"");
                        page_no = page_no + 1;
                        loadMore = false;
                        progressBar.setVisibility(View.GONE);
                        break;
                    // The error layout appears only when the adapter has no list at all, so rows
                    // already shown stay in place. A status other than 0, 2 or 3 matches no case
                    // and leaves the spinner and loadMore unchanged.
                    case 3:
                        if (adapter.getList() == null) {
                            showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                        }

                        loadMore = false;
                        progressBar.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void stopProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable, Object... extraData) {
        // The first extra value is passed as text to the shared error helper, which builds the
        // message shown below.
        final String errorMsg = Utils.onViewError(this, throwable, SCREEN_ID, String.valueOf(extraData[0]));
        Utils.printLog(LOG_TAG, " on error " + errorMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A visible bottom spinner means a load-more request failed, so existing rows stay
                // and only a toast is shown; otherwise the failure replaces the screen with the
                // error layout.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    loadMore = false;
                    progressBar.setVisibility(View.GONE);
                    setToastMethod(errorMsg);
                } else {
                    showErrorLayout(View.VISIBLE, errorMsg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case org.brinotra.mobile.R.id.image_cross:
                finish();
                break;
            // Retry hides the error and repeats the request with the current page_no.
            case org.brinotra.mobile.R.id.error_button:
                showErrorLayout(View.GONE, "");
                createApiRequest(true);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisiblePosition, int lastPosition, final int nextItemCount) {
        // Load the next page once the end of the list is reached
        if (lastPosition + 1 == nextItemCount && nextItemCount != 0 && !loadMore) {
                if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
                Utils.printLog(LOG_TAG, " onScroll Page " + page_no + " total count " + totalRecords);
                if (NetworkUtils.isNetworkAvailable(QnAUserActivity.this)) {
                    // Example: with 20 rows loaded and totalRecords 45, another page is requested;
                    // once 45 rows are loaded, no more requests are sent.
                    if (adapter.getList().size() < totalRecords) {
                        loadMore = true;
                        progressBar.setVisibility(View.VISIBLE);
                        createApiRequest(false);
                    }
                } else {
                    // Offline, a toast is shown only while the item count differs from the total,
                    // meaning some rows were still left to load.
                    if (nextItemCount != totalRecords) {
                        setToastMethod(getResources().getString(R.string.generalError1));
                    }
                }
            }
        }
    }

    /**
     * The stub is inflated only on first use and the resulting views are cached; if the stub
     * cannot be found, the method returns without showing anything.
     */
    private void showErrorLayout(int visibility, String message) {
        if (relativeLayoutError == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.stub_error_layout);
            if (stub == null) {
                return;
            }

            relativeLayoutError = (RelativeLayout) stub.inflate();
            TextView errorTextHeading = (TextView) relativeLayoutError.findViewById(R.id.text_error_heading);
            errorTextHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(QnAUserActivity.this));
            mTextError = (TextView) relativeLayoutError.findViewById(R.id.text_error_subheading);
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(QnAUserActivity.this));
            TextView errorButton = (TextView) relativeLayoutError.findViewById(R.id.error_button);
            errorButton.setTypeface(TypefaceUtils.getRobotoMedium(QnAUserActivity.this));
            Drawable drawable = errorButton.getBackground();
            GradientDrawable gd = (GradientDrawable) drawable;
            // mutate gives this button its own drawable state, so the stroke and fill changes do
            // not reach other views that share the same background resource.
            gd.mutate();
            gd.setStroke(Utils.dpToPx(2), ContextCompat.getColor(QnAUserActivity.this, R.color.color_blue_16));
            gd.setColor(ContextCompat.getColor(QnAUserActivity.this, R.color.color_blue_16));
            errorButton.setOnClickListener(this);
        }
        relativeLayoutError.setVisibility(visibility);
        // The message is set only when showing the layout; hiding it leaves the previous text in
        // place.
        if (visibility == View.VISIBLE) {
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(message);
        }

    }
}
