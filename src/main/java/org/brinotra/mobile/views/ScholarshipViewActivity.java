/*
 * Shows the detail screen for one scholarship. It reads domain, level, nid and sponsor type from
 * the launching intent, posts a JSON query through the presenter, and fills the page from the
 * parsed bean on success. A bean restored from saved state is redrawn without a network call. The
 * sponsor type splits the layout: college scholarships list their sub-scholarships, while others
 * get detail, eligibility, selection, date and application cards plus a tabbed list of similar
 * scholarships. The bottom button becomes either an apply link or a form download, tracked through
 * FileDownloader and a preference holding "downloadId,nid". The shortlist toggle goes through the
 * presenter and the local database, and a local broadcast echoes it.
 */
package org.brinotra.mobile.views;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ScholarshipParser;
import org.brinotra.mobile.algo.ScholarshipShortlistStatusParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.helper.FileDownloader;
import org.brinotra.mobile.helper.ScholarshipHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.ScholarshipListBean;
import org.brinotra.mobile.models.ScholarshipViewBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.ScholarshipPresenter;
import org.brinotra.mobile.presenters.impl.ScholarshipPresenterImpl;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PermissionHelper;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.ScholarshipListAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Serves as the presenter's ResponseListener (presenter id 1 for the detail load, id 2 for
 * shortlist changes). It is also the click listener for most buttons on the page and the download
 * progress listener that setUp registers with FileDownloader.
 */
public class ScholarshipViewActivity extends BaseActivity implements ResponseListener,
        View.OnClickListener, FileDownloader.DownloadProgressListener {

    /**
     * Alias of this, used inside anonymous classes and wherever a BaseActivity argument is
     * expected.
     */
    private final BaseActivity activity = this;
    /**
     * Domain, level and nid come from the intent extras; domain and level fall back to -1 when the
     * extras exist but lack those keys.
     */
    private int domain;
    private int level;
    private String nid;
    private CoordinatorLayout coordinatorLayout;
    private ScholarshipPresenter scholarshipPresenter;
    private TextView errorMsg, shortListBtn;
    private ScholarshipViewBean scholarShipBean;
    private ImageView shortlistIcon;
    private RelativeLayout errorContainer;
    private View inflatedStubView;
    private TextView deadlineBtn, highestAmountBtn, toolbarTitle;
    /**
     * Largest measured heights across all date cards. setDateCardData raises them card by card,
     * and setDateItemHeight then applies them to every card so the row lines up.
     */
    private int maxTypeHeight = 0, maxDateBlockHeight = 0, maxModeHeight = 0;
    /**
     * Maps each date_type to the indexes of its entries in filteredDateList, in first-seen order.
     * reArrangeDates builds it and the more-dates click reads it.
     */
    private LinkedHashMap<String, ArrayList<Integer>> datesMap;
    /**
     * The important dates left after removedPassedDate. The indexes in datesMap and in DatePopUp
     * point into this list, not into the bean's full list.
     */
    private ArrayList<LinkedHashMap<String, String>> filteredDateList;
    private String sponsorType;
    private ScholarshipHelper helper;
    private final int STATUS_AVAILABLE = 1;
    private final String LOG_TAG = "ScholarshipViewActivity";
    private final String COLLEGE = "college";
    private LinearLayout recyclerLL;
    private int screenWidth;
    private TextView btnApply;
    private FloatingActionButton btnQnA;
    private boolean shortlistClicked;
    /**
     * The open more-dates popup, kept so that onStop can dismiss it.
     */
    private DatePopUp dialog;
    /**
     * Shared by the download-manager alert and the multi-contact picker. closeAlertDialog and
     * onStop dismiss whichever of them is current.
     */
    private AlertDialog alertDialog;
    private final String TAG_APPLY = "Apply";
    private final String TAG_DOWNLOAD = "Download";
    /**
     * Set when downloadFrom has to ask for storage permission, so the next permission result is
     * handled here instead of being forwarded to the helper.
     */
    private boolean isViewPrompt;
    private PreferenceUtils preference;
    /**
     * Id returned by the downloader, or read back from the stored "id,nid" preference in
     * updateDownloadView.
     */
    private long downloadId;
    /**
     * Expected local path of the form: the download link's file name inside the scholarship folder
     * under the downloads directory.
     */
    private File sourceFile;
    private FileDownloader downloader;
    private static final String SCREEN_ID = "Scholarship Detail";

    /**
     * Keeps the shortlist button in step with changes made on other screens. On the
     * shortlist-updated local broadcast it rereads this nid's state from the database and redraws
     * the icon and label.
     */
    private final BroadcastReceiver shortlistUpdateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && scholarShipBean != null && intent.getAction()
                    .equalsIgnoreCase("org.brinotra.mobile.action.shortlist.updated")) {
                AppDBAdapter dbAdapter = AppDBAdapter.getInstance(activity);
                // The bean is dereferenced here, so this branch is skipped until the details
                // load.
                int shortlistState = dbAdapter.getShortlistStateForNid(scholarShipBean.getNid()); // if 1 - shortlisted, 0 - not shortlisted
                if (shortlistState == 1) {
                    shortlistIcon.setImageResource(R.drawable.shortlisted_icon);
                    shortListBtn.setGravity(Gravity.CENTER);
                    shortListBtn.setText("Shortlisted");
                } else {
                    shortlistIcon.setImageResource(R.drawable.shortlist_icon);
                    shortListBtn.setGravity(Gravity.CENTER);
                    shortListBtn.setText("Shortlist");
                }
            }
            // The adapter refresh runs for every broadcast that reaches this point, even before
            // the bean has loaded, so the similar-scholarship cards also pick up the new state.
            ScholarshipListAdapter adapter = helper.getScholarshipAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * The latest view-more dialog from createDialog, kept only so that onStop can dismiss it.
     */
    private Dialog dialogGlobal;
    private static final String DIALOG_TAG = "sva_error_dialog";

    /**
     * The order matters. The intent extras must be read before setUp, because ScholarshipHelper is
     * built there with domain and level. setUp must finish before init, because init needs the
     * presenter and the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarship_view);
        getIntentBundle();
        setUp(savedInstanceState);
        init();
    }

    /**
     * Saving the parsed bean lets a recreated activity redraw without calling the service; setUp
     * reads it back under the same key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("scholarShipBean", scholarShipBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restores any saved bean, then binds the toolbar, fonts, buttons, click listeners, the
     * presenter, the similar-scholarships RecyclerView helper and the downloader. It draws nothing
     * from data; init decides whether to load or to redraw.
     */
    private void setUp(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            scholarShipBean = savedInstanceState.getParcelable("scholarShipBean");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(TypefaceUtils.getRobotoRegular(this));
        ImageView shareIv = (ImageView) toolbar.findViewById(R.id.share);
        shareIv.setOnClickListener(this);
        displayBackButtonOnToolbar();
        // Cached screen width in pixels. Each basic-detail box takes 40% of it, and the tab
        // underline width is derived from it.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        ((TextView) findViewById(R.id.name)).setTypeface(
                TypefaceUtils.getRobotoMedium(activity));
        ((TextView) findViewById(R.id.sponsoredBy)).setTypeface(
                TypefaceUtils.getRobotoRegular(activity));
        ((TextView) findViewById(R.id.scholarshipType)).setTypeface(
                TypefaceUtils.getRobotoRegular(activity));
        ((TextView) findViewById(R.id.label_scholarShipDetails)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));
        ((TextView) findViewById(R.id.label_eligibilityCrit)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));
        ((TextView) findViewById(R.id.label_selectionPro)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));
        ((TextView) findViewById(R.id.label_applProcess)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));
        ((TextView) findViewById(R.id.label_similarSchol)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));

        ((TextView) findViewById(R.id.contactHeading)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));
        ((TextView) findViewById(R.id.websiteTxt)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));
        ((TextView) findViewById(R.id.phoneTxt)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));
        ((TextView) findViewById(R.id.eMailTxt)).setTypeface(
                TypefaceUtils.getRobotoMedium(this));

        btnQnA = (FloatingActionButton) findViewById(R.id.btn_qna);
        btnQnA.setOnClickListener(this);

        btnApply = (TextView) findViewById(R.id.btnApply);
        btnApply.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        btnApply.setOnClickListener(this);
        // The apply button is an outlined red box. Its tag, set later by setButtonLogic or
        // setDownloadBtn, decides whether a tap opens a link or starts a download.
        btnApply.setTextColor(ContextCompat.getColor(activity, R.color.color_red_3));
        findViewById(R.id.btnApply).setBackground(new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .strokeColor(ContextCompat.getColor(activity, R.color.color_red_3))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(2))
                .createShape(activity));
        shortListBtn = (TextView) findViewById(R.id.btnShortlist);
        shortListBtn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        shortlistIcon = (ImageView) findViewById(R.id.iv_shortlist);
        LinearLayout ll_shortlist = (LinearLayout) findViewById(R.id.ll_shortlist);
        ll_shortlist.setBackground(new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .strokeColor(ContextCompat.getColor(activity, R.color.blue_color))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(2))
                .createShape(activity));
        // The whole shortlist row is the tap target, and the icon bounces even when the device is
        // offline and only a toast follows.
        ll_shortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shortlistClicked blocks repeat taps until a request finishes. It is cleared when
                // the response arrives and in onError.
                if (!shortlistClicked) {
                    scaleUp(shortlistIcon);
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        Utils.printLog("shortlist", "network avil");
                        shortlistClicked = true;
                        // shortListBtnAction sends the state currently stored in the database. The
                        // new state comes back in onResponse under presenter id 2.
                        shortListBtnAction(scholarShipBean);
                    } else {
                        Utils.printLog("shortlist", "network  not avil");
                        setToastMethod(getResources().getString(R.string.generalError1));
                    }
                }
            }
        });

        deadlineBtn = (TextView) findViewById(R.id.deadlineBtn);
        deadlineBtn.setOnClickListener(this);
        highestAmountBtn = (TextView) findViewById(R.id.highestAmountBtn);
        highestAmountBtn.setOnClickListener(this);
        findViewById(R.id.viewMoreScholarship).setOnClickListener(this);
        findViewById(R.id.viewMoreEligibility).setOnClickListener(this);
        findViewById(R.id.viewMoreAppl).setOnClickListener(this);
        findViewById(R.id.viewMoreSelec).setOnClickListener(this);
        // The presenter reports back to this activity through onResponse, onError and the progress
        // callbacks.
        scholarshipPresenter = new ScholarshipPresenterImpl(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        RecyclerView recyclerView = ((RecyclerView) findViewById(R.id.similarColleges));
        // Similar scholarships scroll horizontally. The helper owns their adapter and receives
        // this activity's lifecycle and permission calls.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        helper = new ScholarshipHelper(activity, recyclerView,
                "Scholarship Detail", domain, level, 2);
        // The downloader reports progress to the DownloadProgressListener methods further down.
        downloader = new FileDownloader(activity);
        downloader.registerProgressUpdateCallback(this);
        preference = PreferenceUtils.getInstance(activity);

        recyclerLL = (LinearLayout) findViewById(R.id.recycler_ll);
    }

    /**
     * Plays the shortlist scale animation with a bounce interpolator; a null view is ignored.
     */
    private void scaleUp(View imageView) {
        if (imageView != null) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.shortlist_scale_anim);
            shakeAnimation.setInterpolator(new BounceInterpolator(0.2, 20));
            imageView.startAnimation(shakeAnimation);
        }

    }

    /**
     * Styles the two similar-scholarship tabs. The selected tab turns blue and bold with a blue
     * bar under it; the other turns grey and regular with a white bar of the same height, so
     * switching tabs does not shift the text. Either argument may be null, and that side is
     * skipped.
     */
    private void setTab(TextView selectedTab, TextView nonSelectedTab) {
        Utils.printLog(SCREEN_ID, "SetTab is called");
        if (selectedTab != null) {
            selectedTab.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
            selectedTab.setTypeface(TypefaceUtils.getRobotoBold(this));
            selectedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            selectedTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    new ShapeDrawable()
                            .shapeType(GradientDrawable.RECTANGLE)
                            .shapeColor(ContextCompat.getColor(activity, R.color.blue_color))
                            .strokeWidth(Utils.dpToPx(1))
                            .width(Utils.dpToPx(screenWidth))
                            .height(Utils.dpToPx(5))
                            .createShape(activity));
            selectedTab.setCompoundDrawablePadding(Utils.dpToPx(8));
        }
        if (nonSelectedTab != null) {
            nonSelectedTab.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_5));
            nonSelectedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            nonSelectedTab.setTypeface(TypefaceUtils.getRobotoRegular(this));
            nonSelectedTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    new ShapeDrawable()
                            .shapeType(GradientDrawable.RECTANGLE)
                            .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                            .strokeWidth(Utils.dpToPx(1))
                            .width(Utils.dpToPx(screenWidth))
                            .height(Utils.dpToPx(5))
                            .createShape(activity));
            nonSelectedTab.setCompoundDrawablePadding(Utils.dpToPx(8));
        }
    }

    /**
     * With no extras at all, every field keeps its default: domain and level stay 0, and nid and
     * sponsorType stay null.
     */
    private void getIntentBundle() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            domain = bundle.getInt("domain", -1);
            level = bundle.getInt("education_level", -1);
            nid = bundle.getString("nid");
            sponsorType = bundle.getString("sponsorType");
        }
    }

    /**
     * A restored bean is redrawn at once. Otherwise the detail is fetched, or, when offline, the
     * error layout with its retry button is shown.
     */
    private void init() {
        if (scholarShipBean == null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                callService();
            } else {
                showErrorLayout(getResources().getString(R.string.generalError1));
            }
        } else {
            setData(scholarShipBean);
        }
    }

    /**
     * Hides the content while loading; onResponse shows it again on a successful parse. Any
     * sponsor type other than college, ignoring case, is sent as gov_org.
     */
    private void callService() {
        coordinatorLayout.setVisibility(View.GONE);
        String jsonString = "";
        if (sponsorType.equalsIgnoreCase(COLLEGE)) {
            jsonString = getJsonString(domain, level, nid, COLLEGE);
        } else {
            jsonString = getJsonString(domain, level, nid, "gov_org");
        }
        Utils.printLog(SCREEN_ID, "Json string - " + jsonString);
        scholarshipPresenter.getScholarshipView(jsonString, 1);
    }

    /**
     * Builds the detail request with Gson's JsonWriter. Domain and level are written as strings:
     * domain 3 and level 2 give "domain":"3","education_level":"2". The OS field is the constant
     * android. An IOException is logged and an empty string is returned.
     */
    private String getJsonString(int domain, int education_level, String nid, String sponsor_type) {
        String queryJson = "";
        final StringWriter stringWriter = new StringWriter();
        final JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value("" + domain);
            writer.name("education_level").value("" + education_level);
            writer.name("nid").value(nid);
            writer.name("sponsor_type").value(sponsor_type);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();

            queryJson = stringWriter.toString();
        } catch (IOException e) {
            Utils.printLog("Response", "Error in create form json=" + e.toString());
            e.printStackTrace();
        }

        return queryJson;
    }

    /**
     * Fills the whole page from one bean. It reports the screen event, sets the header and logo,
     * chooses the apply button action, and adds the summary boxes. It then branches on sponsor
     * type and finally fills the contact card, hiding each part that has no data.
     */
    private void setData(ScholarshipViewBean scholarShipBean) {
        String slug = MappingUtils.getDomainString(domain, this);
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, slug, "", scholarShipBean.getTitle(), "");
        // The toolbar title falls back from the short name to the title, and then to the fixed
        // word Scholarship.
        if (StringUtils.isTextValid(scholarShipBean.getShortName())) {
            toolbarTitle.setText(scholarShipBean.getShortName());
        } else if (StringUtils.isTextValid(scholarShipBean.getTitle())) {
            toolbarTitle.setText(scholarShipBean.getTitle());
        } else {
            toolbarTitle.setText("Scholarship");
        }

        ImageView collegeLogo = ((ImageView) findViewById(R.id.icon));

        // One grey rectangle serves as the loading, empty-URL and failure image. Logos are cached
        // in memory and on disk and decoded as RGB_565 with in-sample scaling.
        GradientDrawable placeHolder = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(this, R.color.black_color15))
                .createShape(this);
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeHolder)
                .showImageForEmptyUri(placeHolder)
                .showImageOnFail(placeHolder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        imageLoader.displayImage(scholarShipBean.getLogoUrl(), collegeLogo, options);

        if (StringUtils.isTextValid(scholarShipBean.getTitle())) {
            ((TextView) findViewById(R.id.name)).setText(scholarShipBean.getTitle());
        } else {
            ((TextView) findViewById(R.id.name)).setText("Scholarship");
        }

        if (StringUtils.isTextValid(scholarShipBean.getSponsorsName())) {
            ((TextView) findViewById(R.id.sponsoredBy)).setText(
                    "Sponsored by " + scholarShipBean.getSponsorsName());
        } else {
            findViewById(R.id.sponsoredBy).setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(scholarShipBean.getScholType())) {
            ((TextView) findViewById(R.id.scholarshipType))
                    .setText("Scholarship Type : " + scholarShipBean.getScholType());
        } else {
            findViewById(R.id.scholarshipType).setVisibility(View.GONE);
        }

        // The text "null" is treated like a missing value, so the shortlist button keeps its
        // layout default and nothing is written to the database.
        if (scholarShipBean.getIsShortListed() != null &&
                !scholarShipBean.getIsShortListed().equalsIgnoreCase("null")) {
            setShortListBtn(scholarShipBean.getIsShortListed());
        }

        // setButtonLogic runs before the cards are built. setBasicDetails follows and adds up to
        // three summary boxes.
        setButtonLogic(scholarShipBean);
        setBasicDetails(scholarShipBean);

        // College scholarships show their sub-scholarship list and only the by-amount similar
        // list, without tabs. They hide every detail, eligibility, selection and application
        // section.
        if (scholarShipBean.getSponsorType().equalsIgnoreCase(COLLEGE)) {
            setCollegeSchol(scholarShipBean.getClgScholarshipList());

            boolean isSimilarCollege = (scholarShipBean.getSimilarCollegesByAmount() != null &&
                    scholarShipBean.getSimilarCollegesByAmount().size() != 0);

            if (isSimilarCollege) {
                setSimilarCollegeList(scholarShipBean
                                .getSimilarCollegesByAmount(),
                        false);
            } else {
                findViewById(R.id.label_similarSchol).setVisibility(View.GONE);
                findViewById(R.id.tab_rl).setVisibility(View.GONE);
            }
            findViewById(R.id.label_scholarShipDetails).setVisibility(View.GONE);
            findViewById(R.id.card_scholarshipDetails).setVisibility(View.GONE);
            findViewById(R.id.viewMoreScholarship).setVisibility(View.GONE);
            findViewById(R.id.label_eligibilityCrit).setVisibility(View.GONE);
            findViewById(R.id.card_eligibilityCrit).setVisibility(View.GONE);
            findViewById(R.id.viewMoreEligibility).setVisibility(View.GONE);
            findViewById(R.id.label_selectionPro).setVisibility(View.GONE);
            findViewById(R.id.card_selectionPro).setVisibility(View.GONE);
            findViewById(R.id.viewMoreSelec).setVisibility(View.GONE);
            findViewById(R.id.label_applProcess).setVisibility(View.GONE);
            findViewById(R.id.card_applProcessDate).setVisibility(View.GONE);
            findViewById(R.id.card_applProcess).setVisibility(View.GONE);
            findViewById(R.id.viewMoreAppl).setVisibility(View.GONE);
        } else {
            findViewById(R.id.card_scholarships).setVisibility(View.GONE);

            setScholarshipDetails((LinearLayout) findViewById(R.id.scholarshipDetail_ll),
                    scholarShipBean, false);
            setEligibilityCriteria((LinearLayout) findViewById(R.id.eligibleCriteria_ll),
                    scholarShipBean, false);
            setSelectionProcess((LinearLayout) findViewById(R.id.selectionProcess_ll),
                    scholarShipBean, false);

            // The dates card must be settled before setApplProcess runs, because that method reads
            // card_applProcessDate's visibility to decide whether the shared label can be hidden.
            if (scholarShipBean.getImportantDateList() != null &&
                    scholarShipBean.getImportantDateList().size() > 0) {
                setImportantDatesCard(scholarShipBean);
            } else {
                findViewById(R.id.card_applProcessDate).setVisibility(View.GONE);
            }

            setApplProcess((LinearLayout) findViewById(R.id.applProcessOther_ll),
                    scholarShipBean, false);

            boolean isSimilarCollegeByAmount =
                    (scholarShipBean.getSimilarCollegesByAmount() != null &&
                            scholarShipBean.getSimilarCollegesByAmount().size() != 0);
            boolean isSimilarCollegeByDeadline =
                    (scholarShipBean.getSimilarCollegesByDeadLine() != null &&
                            scholarShipBean.getSimilarCollegesByDeadLine().size() != 0);
            // Tabs appear only when both similar lists have entries, and the deadline tab starts
            // selected. With only one list, setSimilarCollegeList is called with false, which
            // hides the tab card.
            if (isSimilarCollegeByDeadline && isSimilarCollegeByAmount) {
                setTab(deadlineBtn, highestAmountBtn);
                Utils.printLog(SCREEN_ID, "getSimilarCollegesByDeadLine 1 ");
                setSimilarCollegeList(scholarShipBean
                                .getSimilarCollegesByDeadLine(),
                        true);
            } else if (isSimilarCollegeByDeadline) {
                Utils.printLog(SCREEN_ID, "getSimilarCollegesByDeadLine 2");
                setSimilarCollegeList(scholarShipBean
                                .getSimilarCollegesByDeadLine(),
                        false);
            } else if (isSimilarCollegeByAmount) {
                Utils.printLog(SCREEN_ID, "getSimilarCollegesByDeadLine 3");
                setSimilarCollegeList(scholarShipBean
                                .getSimilarCollegesByAmount(),
                        false);
            } else {
                Utils.printLog(SCREEN_ID, "getSimilarCollegesByDeadLine 4");
                findViewById(R.id.label_similarSchol).setVisibility(View.GONE);
                findViewById(R.id.tab_rl).setVisibility(View.GONE);
            }
        }

        // Counts which of website, phone and email are present. Phone and email become blue links
        // that open launchPhoneDialog. When none is present, the contact card and its heading are
        // hidden.
        int noOfContacts = 0;
        if (StringUtils.isTextValid(scholarShipBean.getWebsite())) {
            TextView websiteValue = ((TextView) findViewById(R.id.websiteValue));
            websiteValue.setTypeface(TypefaceUtils.getRobotoRegular(this));
            websiteValue.setText(scholarShipBean.getWebsite());
            noOfContacts++;
        } else {
            findViewById(R.id.website_ll).setVisibility(View.GONE);
        }
        if (StringUtils.isTextValid(scholarShipBean.getPhone())) {
            TextView phoneValue = ((TextView) findViewById(R.id.phoneValue));
            phoneValue.setTypeface(TypefaceUtils.getRobotoRegular(this));
            phoneValue.setText(scholarShipBean.getPhone());

            phoneValue.setOnClickListener(this);
            phoneValue.setTextColor(
                    ContextCompat.getColor(activity, R.color.blue_color));

            noOfContacts++;
        } else {
            findViewById(R.id.phone_ll).setVisibility(View.GONE);
        }
        if (StringUtils.isTextValid(scholarShipBean.getEmail())) {
            TextView eMailValue = ((TextView) findViewById(R.id.eMailValue));
            eMailValue.setTypeface(TypefaceUtils.getRobotoRegular(this));
            eMailValue.setText(scholarShipBean.getEmail().trim());

            eMailValue.setOnClickListener(this);
            eMailValue.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));

            noOfContacts++;
        } else {
            findViewById(R.id.eMail_ll).setVisibility(View.GONE);
        }
        if (noOfContacts == 0) {
            findViewById(R.id.contactCard).setVisibility(View.GONE);
            findViewById(R.id.contactHeading).setVisibility(View.GONE);
        }
    }

    /**
     * Chooses what the bottom button does. College scholarships, and scholarships with neither a
     * download nor an apply link, hide it. Otherwise it scans the important dates, keyed by id,
     * for application_date and submission_date entries with a future end. It then picks apply or
     * download according to which of those windows are still open.
     */
    private void setButtonLogic(ScholarshipViewBean scholarShipBean) {
        Utils.printLog(LOG_TAG, "setButtonLogic");
        if (scholarShipBean.getSponsorType().equalsIgnoreCase(COLLEGE)) {
            btnApply.setVisibility(View.GONE);
            Utils.printLog(LOG_TAG, "hiding 1");
            return;
        }
        boolean isDownload = false;
        boolean isApply = false;
        if (StringUtils.isTextValid(scholarShipBean.getDownloadLink())
                || StringUtils.isTextValid(scholarShipBean.getApplyLink())) {
            isApply = true;
        }
        if (!isApply) {
            btnApply.setVisibility(View.GONE);
            Utils.printLog(LOG_TAG, "hiding 2");
            return;
        }

        // With no date list at all, the links decide: the apply link is used first, then the
        // download link.
        ArrayList<LinkedHashMap<String, String>> importantDateList =
                scholarShipBean.getImportantDateList();
        if (importantDateList == null) {
            Utils.printLog(LOG_TAG, "hiding");
            setButtonIfNoDate(scholarShipBean);
            return;
        }

        // The flags record that a type had any valid end date, past or future; appDate and subDate
        // keep only future ones.
        boolean appDateflag = false;
        boolean subDateflag = false;
        Date currentDate = DateUtils.getCurrentDate();
        LinkedHashMap<String, String> appDate = null;
        LinkedHashMap<String, String> subDate = null;
        for (int i = 0; i < importantDateList.size(); i++) {
            LinkedHashMap<String, String> date_item = importantDateList.get(i);
            String date_type = date_item.get("id");
            if (StringUtils.isTextValid(date_type) && date_type.equalsIgnoreCase("application_date")) {
                if (StringUtils.isTextValid(date_item.get("end_date"))) {
                    // Multiplying by 1000 turns seconds into the milliseconds DateUtils.getDate
                    // expects. Text that is not a number throws NumberFormatException here.
                    Date tdate = DateUtils.getDate((Long.parseLong(date_item.get("end_date")) * 1000));
                    if (!DateUtils.isPastDate(currentDate, tdate)) {
                        if (appDate == null) {
                            appDate = date_item;
                        } else {
                            // A later entry replaces the kept one only when isFirstBig returns a
                            // positive value for it. Among several open application windows, the
                            // one ranked biggest by isFirstBig is kept.
                            if (DateUtils.isFirstBig(date_item.get("end_date"), appDate.get("end_date")) > 0) {
                                appDate = date_item;
                            }
                        }
                    }
                    appDateflag = true;
                }
            } else if (StringUtils.isTextValid(date_type) && date_type.equalsIgnoreCase("submission_date")) {
                if (StringUtils.isTextValid(date_item.get("end_date"))) {
                    Date tdate = DateUtils.getDate((Long.parseLong(date_item.get("end_date")) * 1000));
                    if (!DateUtils.isPastDate(currentDate, tdate)) {
                        if (subDate == null) {
                            subDate = date_item;
                        } else {
                            if (DateUtils.isFirstBig(date_item.get("end_date"), subDate.get("end_date")) > 0) {
                                subDate = date_item;
                            }
                        }
                    }
                    subDateflag = true;
                }
            }
        }

        // Example: a single application date whose end has passed sets appDateflag but leaves
        // appDate null, so the button is hidden. A list whose entries carry no end_date leaves
        // both flags false and falls back to setButtonIfNoDate.
        if (appDate == null && subDate == null) {
            Utils.printLog(LOG_TAG, "1");
            Utils.printLog(SCREEN_ID, "issue - appDate == null && subDate == null");
            if (appDateflag || subDateflag) {
                btnApply.setVisibility(View.GONE);
                Utils.printLog(LOG_TAG, "1235");
            } else {
                Utils.printLog(LOG_TAG, "1234");
                setButtonIfNoDate(scholarShipBean);
            }
        } else if (appDate != null && subDate != null) {
            Utils.printLog(LOG_TAG, "application and submission date is not null");
            int validity = DateUtils.isFirstBig(appDate.get("end_date"), subDate.get("end_date"));
            if (validity >= 0) {
                Utils.printLog(LOG_TAG, "value >= 0 ");
                if (StringUtils.isTextValid(scholarShipBean.getApplyLink())) {
                    btnApply.setTag(TAG_APPLY);
                    isDownload = true;
                } else {
                    if (StringUtils.isTextValid(scholarShipBean.getDownloadLink())) {
                        setDownloadBtn();
                        isDownload = true;
                    }
                }
            } else {
                Utils.printLog(LOG_TAG, "value <0 ");
                if (StringUtils.isTextValid(scholarShipBean.getDownloadLink())) {
                    setDownloadBtn();
                    isDownload = true;
                } else {
                    if (StringUtils.isTextValid(scholarShipBean.getApplyLink())) {
                        btnApply.setTag(TAG_APPLY);
                        isDownload = true;
                    }
                }
            }
            if (!isDownload) {
                btnApply.setVisibility(View.GONE);
                Utils.printLog(LOG_TAG, "hiding 4");
            }
        } else if (appDate != null) {
            Utils.printLog(LOG_TAG, "app date not null ");
            if (StringUtils.isTextValid(scholarShipBean.getApplyLink())) {
                Utils.printLog(LOG_TAG, "app date not null : set apply btn");
                btnApply.setTag(TAG_APPLY);
            } else {
                btnApply.setVisibility(View.GONE);
                Utils.printLog(LOG_TAG, "hiding 5");
            }
        } else {
            Utils.printLog(LOG_TAG, "app date null");
            if (StringUtils.isTextValid(scholarShipBean.getDownloadLink())) {
                Utils.printLog(LOG_TAG, "app date null : set download btn ");
                setDownloadBtn();
            } else {
                btnApply.setVisibility(View.GONE);
                Utils.printLog(LOG_TAG, "hiding 6");
            }
        }
    }

    /**
     * Used when the dates cannot decide: the apply link wins over the download link.
     */
    private void setButtonIfNoDate(ScholarshipViewBean scholarShipBean) {
        Utils.printLog(LOG_TAG, "setbutton if no date ");
        if (StringUtils.isTextValid(scholarShipBean.getApplyLink())) {
            btnApply.setTag(TAG_APPLY);
        } else {
            if (StringUtils.isTextValid(scholarShipBean.getDownloadLink())) {
                setDownloadBtn();
            }
        }
    }

    /**
     * Turns the button into a download button. updateDownloadView then relabels it Downloading or
     * Read if a download is running or the file is already saved.
     */
    private void setDownloadBtn() {
        btnApply.setTag(TAG_DOWNLOAD);
        btnApply.setText("Download Form");
        btnApply.setEnabled(true);
        updateDownloadView();
    }

    /**
     * Adds a selection-criteria card, with the list joined by " | " and shown in full (no
     * ellipsis, up to 127 lines), followed by the rich selection-process text. The view-more link
     * is hidden when there is no process text, and the whole section is hidden when both parts are
     * absent.
     */
    private void setSelectionProcess(ViewGroup parentLayout, ScholarshipViewBean scholarShipBean,
                                     boolean isDialog) {
        boolean criteriaFlag = false, selectionFlag = false;
        if (scholarShipBean.getSelectionCriteria() != null &&
                scholarShipBean.getSelectionCriteria().size() > 0) {
            String selectionCriteria = "";
            for (int i = 0; i < scholarShipBean.getSelectionCriteria().size(); i++) {
                String temp = scholarShipBean.getSelectionCriteria().get(i);
                if (StringUtils.isTextValid(temp)) {
                    if (i != scholarShipBean.getSelectionCriteria().size() - 1) {
                        selectionCriteria = selectionCriteria + temp + " | ";
                    } else {
                        selectionCriteria = selectionCriteria + temp;
                    }
                }
            }
            // A criteria list whose entries are all invalid joins to an empty string and adds no
            // card.
            if (!selectionCriteria.equalsIgnoreCase("")) {
                criteriaFlag = true;
                LinearLayout cardItem =
                        getCardItem("Selection Criteria", selectionCriteria, isDialog);
                TextView textView = (TextView) cardItem.getChildAt(0);
                if (textView != null) {
                    textView.setEllipsize(null);
                    textView.setMaxLines(127);
                }
                parentLayout.addView(cardItem);
            }
        }

        if (StringUtils.isTextValid(scholarShipBean.getSelectionProcess())) {
            selectionFlag = true;
            LinearLayout richTextItem =
                    getRichTextItem("Selection Process : ", scholarShipBean.getSelectionProcess(),
                            isDialog, true);
            parentLayout.addView(richTextItem);
        } else {
            findViewById(R.id.viewMoreSelec).setVisibility(View.GONE);
        }
        if (!criteriaFlag && !selectionFlag) {
            findViewById(R.id.label_selectionPro).setVisibility(View.GONE);
            findViewById(R.id.card_selectionPro).setVisibility(View.GONE);
            findViewById(R.id.viewMoreSelec).setVisibility(View.GONE);
        }
    }

    /**
     * Adds the application process and the additional information as rich text blocks, each under
     * its own bold heading.
     */
    private void setApplProcess(ViewGroup parentLayout, ScholarshipViewBean scholarShipBean,
                                boolean isDialog) {
        boolean isFlag = false;
        if (StringUtils.isTextValid(scholarShipBean.getApplProcess())) {
            LinearLayout richTextItem =
                    getRichTextItem("Application Process : ", scholarShipBean.getApplProcess(),
                            isDialog, true);
            parentLayout.addView(richTextItem);
            isFlag = true;
        }

        Utils.printLog(LOG_TAG, "check Additional Information : " +
                scholarShipBean.getApplAdditionalPro());
        if (StringUtils.isTextValid(scholarShipBean.getApplAdditionalPro())) {
            isFlag = true;
            LinearLayout richTextItem =
                    getRichTextItem("Additional Information : ",
                            scholarShipBean.getApplAdditionalPro(), isDialog, true);
            parentLayout.addView(richTextItem);
        }
        // The label heads both the dates card and this card, so it is hidden only when the dates
        // card is already gone.
        if (!isFlag) {
            if (findViewById(
                    R.id.card_applProcessDate).getVisibility() == View.GONE) {
                findViewById(R.id.label_applProcess).setVisibility(View.GONE);
            }
            findViewById(R.id.card_applProcess).setVisibility(View.GONE);
            findViewById(R.id.viewMoreAppl).setVisibility(View.GONE);
        }
    }

    /**
     * Serves both the page (isDialog false) and the view-more dialog. On the page it hides
     * view-more first and lets showViewMoreVisibility reveal it once any text wraps. present
     * counts the sections added; zero hides the whole section.
     */
    private void setEligibilityCriteria(ViewGroup parentLayout, ScholarshipViewBean scholarShipBean,
                                        boolean isDialog) {
        final View viewMore = findViewById(R.id.viewMoreEligibility);
        if (!isDialog) {
            viewMore.setVisibility(View.GONE);
        }
        byte present = 0;

        if (scholarShipBean.getGender() != null && scholarShipBean.getGender().size() > 0) {
            String gender = "";
            // The list is joined with " | ": ["Male", "Female"] becomes "Male | Female". Invalid
            // entries are skipped, and whether a separator follows an entry depends only on its
            // index.
            for (int i = 0; i < scholarShipBean.getGender().size(); i++) {
                String temp = scholarShipBean.getGender().get(i);
                if (StringUtils.isTextValid(temp)) {
                    if (i != scholarShipBean.getGender().size() - 1) {
                        gender = gender + temp + " | ";
                    } else {
                        gender = gender + temp;
                    }
                }
            }
            LinearLayout cardItem = getCardItem("Gender", gender, isDialog);
            parentLayout.addView(cardItem);
            if (!isDialog) {
                // getChildAt(0) is the card's single TextView, whose wrapped line count decides
                // the view-more link.
                TextView textView = (TextView) cardItem.getChildAt(0);
                showViewMoreVisibility(viewMore, textView, isDialog);
            }
            present += 1;
        }

        if (scholarShipBean.getStates() != null && scholarShipBean.getStates().size() > 0) {
            String state = "";
            for (int i = 0; i < scholarShipBean.getStates().size(); i++) {
                String temp = scholarShipBean.getStates().get(i);
                if (StringUtils.isTextValid(temp)) {
                    if (i != scholarShipBean.getStates().size() - 1) {
                        state = state + temp + " | ";
                    } else {
                        state = state + temp;
                    }
                }
            }
            LinearLayout cardItem = getCardItem("States", state, isDialog);
            parentLayout.addView(cardItem);
            if (!isDialog) {
                TextView textView = (TextView) cardItem.getChildAt(0);
                showViewMoreVisibility(viewMore, textView, isDialog);
            }
            present += 1;
        }

        if (scholarShipBean.getCategory() != null && scholarShipBean.getCategory().size() > 0) {
            String category = "";
            for (int i = 0; i < scholarShipBean.getCategory().size(); i++) {
                String temp = scholarShipBean.getCategory().get(i);
                if (StringUtils.isTextValid(temp)) {
                    if (i != scholarShipBean.getCategory().size() - 1) {
                        category = category + temp + " | ";
                    } else {
                        category = category + temp;
                    }
                }
            }
            LinearLayout cardItem = getCardItem("Category", category, isDialog);
            parentLayout.addView(cardItem);
            if (!isDialog) {
                TextView textView = (TextView) cardItem.getChildAt(0);
                showViewMoreVisibility(viewMore, textView, isDialog);
            }
            present += 1;
        }

        // The category and religion detail texts appear only in the dialog, as plain text with no
        // heading.
        if (isDialog && StringUtils.isTextValid(scholarShipBean.getCategoryDetails())) {
            LinearLayout richTextItem =
                    getRichTextItem("Category Details", scholarShipBean.getCategoryDetails(),
                            isDialog, false);
            parentLayout.addView(richTextItem);
        }

        if (scholarShipBean.getReligious() != null && scholarShipBean.getReligious().size() > 0) {
            String religion = "";
            for (int i = 0; i < scholarShipBean.getReligious().size(); i++) {
                String temp = scholarShipBean.getReligious().get(i);
                if (StringUtils.isTextValid(temp)) {
                    if (i != scholarShipBean.getReligious().size() - 1) {
                        religion = religion + temp + " | ";
                    } else {
                        religion = religion + temp;
                    }
                }
            }
            LinearLayout cardItem = getCardItem("Religious Affiliation", religion, isDialog);
            parentLayout.addView(cardItem);
            if (!isDialog) {
                TextView textView = (TextView) cardItem.getChildAt(0);
                showViewMoreVisibility(viewMore, textView, isDialog);
            }
            present += 1;
        }

        if (isDialog && StringUtils.isTextValid(scholarShipBean.getReligiousDetails())) {
            LinearLayout richTextItem =
                    getRichTextItem("Religious Affiliation Details",
                            scholarShipBean.getReligiousDetails(), isDialog, false);
            parentLayout.addView(richTextItem);
        }

        // On the page, at most one long text is shown, and only when fewer than four list cards
        // were added. The order of preference is educational requirements, then eligibility, then
        // additional information. Example: gender and states present (present 2) plus an
        // eligibility text adds the eligibility block and raises present to 3.
        if (present < 4 && !isDialog) {
            if (StringUtils.isTextValid(scholarShipBean.getEducationReq())) {
                LinearLayout richTextItem =
                        getRichTextItem("Educational Requirements : ",
                                scholarShipBean.getEducationReq(), isDialog, true);
                parentLayout.addView(richTextItem);
                if (!isDialog) {
                    // Index 1 is the description, because isTitleHeading true puts the title
                    // TextView at index 0.
                    TextView textView = (TextView) richTextItem.getChildAt(1);
                    showViewMoreVisibility(viewMore, textView, isDialog);
                }
                present += 1;
            } else {
                if (StringUtils.isTextValid(scholarShipBean.getEligibility())) {
                    LinearLayout richTextItem = getRichTextItem("Eligibility Criteria : ",
                            scholarShipBean.getEligibility(), isDialog, true);
                    parentLayout.addView(richTextItem);
                    if (!isDialog) {
                        TextView textView = (TextView) richTextItem.getChildAt(1);
                        showViewMoreVisibility(viewMore, textView, isDialog);
                    }
                    present += 1;
                } else {
                    if (StringUtils.isTextValid(scholarShipBean.getAdditionalInfo())) {
                        LinearLayout richTextItem = getRichTextItem("Additional Information : ",
                                scholarShipBean.getAdditionalInfo(), isDialog, true);
                        parentLayout.addView(richTextItem);
                        if (!isDialog) {
                            TextView textView = (TextView) richTextItem.getChildAt(1);
                            showViewMoreVisibility(viewMore, textView, isDialog);
                        }
                        present += 1;
                    }
                }
            }
        }

        // The dialog shows every long text that exists, not only the first one.
        if (isDialog) {
            if (StringUtils.isTextValid(scholarShipBean.getEducationReq())) {
                LinearLayout richTextItem = getRichTextItem("Educational Requirements : ",
                        scholarShipBean.getEducationReq(), isDialog, true);
                parentLayout.addView(richTextItem);
                present += 1;
            }
            if (StringUtils.isTextValid(scholarShipBean.getEligibility())) {
                LinearLayout richTextItem = getRichTextItem("Eligibility Criteria : ",
                        scholarShipBean.getEligibility(), isDialog, true);
                parentLayout.addView(richTextItem);
                present += 1;
            }

            if (StringUtils.isTextValid(scholarShipBean.getAdditionalInfo())) {
                LinearLayout richTextItem = getRichTextItem("Additional Information : ",
                        scholarShipBean.getAdditionalInfo(), isDialog, true);
                parentLayout.addView(richTextItem);
                present += 1;
            }
        }

        if (present == 0) {
            findViewById(R.id.label_eligibilityCrit).setVisibility(View.GONE);
            findViewById(R.id.card_eligibilityCrit).setVisibility(View.GONE);
            findViewById(R.id.viewMoreEligibility).setVisibility(View.GONE);
        }
    }

    /**
     * Line counts exist only after layout, so the check waits for the first global layout pass. It
     * shows the view-more link if the text reached two lines (the page cap), then removes the
     * listener so it runs only once. It never hides the link again.
     */
    private void showViewMoreVisibility(final View view, final TextView textView,
                                        final boolean isDialog) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (textView.getLineCount() >= 2 && !isDialog) {
                            view.setVisibility(View.VISIBLE);
                        }
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Adds short cards for type, expenses covered, amount, number awarded and cycle. In the
     * dialog, each card is followed by its details text. If a details text exists without the
     * short value, an empty card keeps the heading, so "Expenses Covered : " still appears above
     * the details.
     */
    private void setScholarshipDetails(ViewGroup parentLayout, ScholarshipViewBean scholarShipBean,
                                       boolean isDialog) {
        byte present = 0;
        if (StringUtils.isTextValid(scholarShipBean.getScholType())) {
            LinearLayout cardItem =
                    getCardItem("Scholarship Type", scholarShipBean.getScholType(), isDialog);
            parentLayout.addView(cardItem);
            present += 1;
        }
        if (isDialog && StringUtils.isTextValid(scholarShipBean.getScholTypeDetails())) {
            if (!StringUtils.isTextValid(scholarShipBean.getScholType())) {
                LinearLayout cardItem =
                        getCardItem("Scholarship Type", "", isDialog);
                parentLayout.addView(cardItem);
            }
            LinearLayout cardItem =
                    getRichTextItem("Scholarship Type Details : ",
                            scholarShipBean.getScholTypeDetails(),
                            isDialog, false);
            parentLayout.addView(cardItem);
            present += 1;
        }

        if (StringUtils.isTextValid(scholarShipBean.getExpCovered())) {
            LinearLayout cardItem =
                    getCardItem("Expenses Covered", scholarShipBean.getExpCovered(),
                            isDialog);
            parentLayout.addView(cardItem);
            present += 1;
        }

        if (isDialog && StringUtils.isTextValid(scholarShipBean.getExpCoveredDetails())) {
            if (!StringUtils.isTextValid(scholarShipBean.getExpCovered())) {
                LinearLayout cardItem = getCardItem("Expenses Covered", "", isDialog);
                parentLayout.addView(cardItem);
            }
            LinearLayout cardItem =
                    getRichTextItem("Expenses Covered Details : ",
                            scholarShipBean.getExpCoveredDetails(),
                            isDialog, false);
            parentLayout.addView(cardItem);
            present += 1;
        }

        // The amount is shown with an INR suffix: "50000" becomes "50000 INR".
        if (StringUtils.isTextValid(scholarShipBean.getAmountAwarded())) {
            LinearLayout cardItem = getCardItem("Scholarship Amount",
                    scholarShipBean.getAmountAwarded() + " INR", isDialog);
            parentLayout.addView(cardItem);
            present += 1;
        }

        if (isDialog && StringUtils.isTextValid(scholarShipBean.getScholAmountDetails())) {
            if (!StringUtils.isTextValid(scholarShipBean.getAmountAwarded())) {
                LinearLayout cardItem = getCardItem("Scholarship Amount", "", isDialog);
                parentLayout.addView(cardItem);
            }
            LinearLayout cardItem =
                    getRichTextItem("Scholarship Amount Details : ",
                            scholarShipBean.getScholAmountDetails(),
                            isDialog, false);
            parentLayout.addView(cardItem);
            present += 1;
        }

        if (StringUtils.isTextValid(scholarShipBean.getNoOfSchol())) {
            LinearLayout cardItem = getCardItem("No. of Scholarships Awarded ",
                    scholarShipBean.getNoOfSchol(), isDialog);
            parentLayout.addView(cardItem);
            present += 1;
        }

        if (isDialog && StringUtils.isTextValid(scholarShipBean.getNoOfScholDetail())) {
            if (!StringUtils.isTextValid(scholarShipBean.getNoOfSchol())) {
                LinearLayout cardItem =
                        getCardItem("No. of Scholarships Awarded ", "", isDialog);
                parentLayout.addView(cardItem);
            }
            LinearLayout cardItem =
                    getRichTextItem("No. of Scholarships Details : ",
                            scholarShipBean.getNoOfScholDetail(),
                            isDialog, false);
            parentLayout.addView(cardItem);
            present += 1;
        }

        if (StringUtils.isTextValid(scholarShipBean.getScholCycle())) {
            LinearLayout cardItem = getCardItem("Scholarship Cycle",
                    scholarShipBean.getScholCycle(), isDialog);
            parentLayout.addView(cardItem);
            present += 1;
        }

        if (isDialog && StringUtils.isTextValid(scholarShipBean.getScholCycleDetails())) {
            if (!StringUtils.isTextValid(scholarShipBean.getScholCycle())) {
                LinearLayout cardItem = getCardItem("Scholarship Cycle", "", isDialog);
                parentLayout.addView(cardItem);
            }
            LinearLayout cardItem =
                    getRichTextItem("Scholarship Cycle Details : ",
                            scholarShipBean.getScholCycleDetails(),
                            isDialog, false);
            parentLayout.addView(cardItem);
            present += 1;
        }

        // With nothing added, the section is hidden. Otherwise view-more stays only if some
        // details text exists, since only the dialog shows those texts.
        if (present == 0) {
            findViewById(R.id.label_scholarShipDetails).setVisibility(View.GONE);
            findViewById(R.id.card_scholarshipDetails).setVisibility(View.GONE);
            findViewById(R.id.viewMoreScholarship).setVisibility(View.GONE);
        } else {
            if (!StringUtils.isTextValid(scholarShipBean.getScholTypeDetails()) &&
                    !StringUtils.isTextValid(scholarShipBean.getExpCoveredDetails()) &&
                    !StringUtils.isTextValid(scholarShipBean.getScholAmountDetails()) &&
                    !StringUtils.isTextValid(scholarShipBean.getNoOfScholDetail()) &&
                    !StringUtils.isTextValid(scholarShipBean.getScholCycleDetails())) {
                findViewById(R.id.viewMoreScholarship).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds up to three summary boxes in a fixed order: awarding authority (from the sponsor type,
     * capitalized), number of scholarships, and amount awarded. Only the last box gets a right
     * margin.
     */
    private void setBasicDetails(ScholarshipViewBean scholarShipBean) {
        LinearLayout basicDetail_ll = (LinearLayout) findViewById(R.id.basicDetail_ll);
        boolean isDetails = false;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                if (StringUtils.isTextValid(scholarShipBean.getSponsorType())) {
                    isDetails = true;
                    LinearLayout basicDetailsLayout =
                            getBasicDetailsLayout("Awarding Authority", R.drawable
                                            .government_award_icon,
                                    StringUtils.capitalize(scholarShipBean.getSponsorType()), false);
                    basicDetail_ll.addView(basicDetailsLayout);
                }
            } else if (i == 1) {
                if (StringUtils.isTextValid(scholarShipBean.getNoOfSchol())) {
                    isDetails = true;
                    LinearLayout basicDetailsLayout = null;
                    // College scholarships use a shorter caption for the same count.
                    if (scholarShipBean.getSponsorType().equalsIgnoreCase(COLLEGE)) {
                        basicDetailsLayout = getBasicDetailsLayout("No. of Scholarships",
                                R.drawable.no_of_scholarship_icon, scholarShipBean.getNoOfSchol(),
                                false);
                    } else {
                        basicDetailsLayout = getBasicDetailsLayout("No. of Scholarships Awarded",
                                R.drawable.no_of_scholarship_icon, scholarShipBean.getNoOfSchol(),
                                false);
                    }
                    basicDetail_ll.addView(basicDetailsLayout);
                }
            } else {
                Utils.printLog("ScholarshipViewActivity", "Amount Awarded = " +
                        scholarShipBean.getAmountAwarded());
                if (StringUtils.isTextValid(scholarShipBean.getAmountAwarded())) {
                    isDetails = true;
                    LinearLayout basicDetailsLayout = getBasicDetailsLayout("Amount Awarded",
                            R.drawable.amount_awarded_icon, scholarShipBean.getAmountAwarded()
                                    + " INR", true);
                    basicDetail_ll.addView(basicDetailsLayout);
                }
            }
        }
        // measure(0, 0) passes unspecified specs, so the container reports its tallest box's
        // natural height. Every box is then fixed to that height plus 5dp, which lets their
        // weighted rows line up.
        if (isDetails) {
            basicDetail_ll.measure(0, 0);
            setHeight(basicDetail_ll, basicDetail_ll.getMeasuredHeight() + Utils.dpToPx(5));
        } else {
            findViewById(R.id.card_basicDetails).setVisibility(View.GONE);
        }
    }

    /**
     * Lists the sub-scholarships with a 1dp grey divider between rows but not after the last one.
     * Accent colors cycle by index: row 0 red, 1 blue, 2 green, 3 red again. Null entries are
     * skipped, and a null or empty list hides the card.
     */
    private void setCollegeSchol(List<ScholarshipListBean> scholsList) {
        int[] color = new int[]{R.color.color_red, R.color.blue_color, R.color.color_green};
        if (scholsList != null && scholsList.size() > 0) {
            LinearLayout itemLL = (LinearLayout) findViewById(R.id.itemLL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));
            layoutParams.setMargins(0, Utils.dpToPx(5), 0, Utils.dpToPx(5));
            for (int i = 0; i < scholsList.size(); i++) {
                ScholarshipListBean scholBeen = scholsList.get(i);
                if (scholBeen != null) {
                    LinearLayout item = getColgScholarshipItem(scholBeen, color[i % 3]);
                    itemLL.addView(item);

                    if (i != scholsList.size() - 1) {
                        View view = new View(activity);
                        view.setBackgroundColor(ContextCompat.getColor(activity,
                                R.color.color_light_grey_6));
                        view.setLayoutParams(layoutParams);
                        itemLL.addView(view);
                    }
                }
            }
        } else {
            findViewById(R.id.card_scholarships).setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row with the title, the type marked by a small colored bar, and an arrow. A tap
     * opens ScholarshipPopupViewActivity with this screen's domain, level and nid plus the
     * sub-scholarship's id.
     */
    private LinearLayout getColgScholarshipItem(final ScholarshipListBean scholBeen,
                                                int color) {
        LinearLayout itemLL = new LinearLayout(activity);
        LinearLayout.LayoutParams itemLLparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLL.setWeightSum(1);
        itemLL.setLayoutParams(itemLLparams);
        itemLL.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f);
        nextParams.gravity = Gravity.CENTER_VERTICAL;
        ImageView next = new ImageView(activity);
        next.setImageResource(R.drawable.arrow_black_next);
        next.setPadding(0, 0, 0, 0);
        next.setLayoutParams(nextParams);

        LinearLayout.LayoutParams textLLParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.93f);
        LinearLayout textLL = new LinearLayout(activity);
        textLL.setOrientation(LinearLayout.VERTICAL);
        textLL.setLayoutParams(textLLParams);
        TextView name = new TextView(activity);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setPadding(0, 0, Utils.dpToPx(5), Utils.dpToPx(5));
        name.setMaxLines(1);
        name.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        name.setTypeface(TypefaceUtils.getRobotoRegular(this));
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setText(scholBeen.getTitle());
        TextView type = new TextView(activity);
        type.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        type.setMaxLines(1);
        type.setEllipsize(TextUtils.TruncateAt.END);
        type.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_5));
        type.setText(scholBeen.getScholtype());
        type.setTypeface(TypefaceUtils.getRobotoRegular(this));
        type.setPadding(Utils.dpToPx(5), 0, 0, 0);
        type.setCompoundDrawablesWithIntrinsicBounds(new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(color)
                .width(Utils.dpToPx(1))
                .height(Utils.dpToPx(8))
                .createShape(this), null, null, null);
        type.setCompoundDrawablePadding(Utils.dpToPx(5));

        textLL.addView(name);
        textLL.addView(type);
        itemLL.addView(textLL);
        itemLL.addView(next);

        itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScholarshipViewActivity.this,
                        ScholarshipPopupViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                bundle.putString("nid", nid);
                bundle.putString("id", scholBeen.getColgScholarshipId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return itemLL;
    }

    /**
     * Gives every child the same fixed height. Each child must be a ViewGroup with
     * LinearLayout.LayoutParams or the casts throw; the boxes built by getBasicDetailsLayout meet
     * this.
     */
    private void setHeight(LinearLayout parent, int height) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup viewGroup = (ViewGroup) parent.getChildAt(i);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
            layoutParams.height = height;
            viewGroup.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds a vertical text block. With isTitleHeading, the bold title is added first and the
     * description is parsed by Utils.getRichSpannedString; without it, only the plain description
     * is added. Outside dialogs the description is cut to two lines with an ellipsis.
     */
    private LinearLayout getRichTextItem(String title, String description, boolean isDialog,
                                         boolean isTitleHeading) {
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dpToPx(5), 0, Utils.dpToPx(5), Utils.dpToPx(5));
        mainLayout.setLayoutParams(layoutParams);

        TextView titleTV = new TextView(activity);
        titleTV.setText(getSpannableString(title, title.length()));
        LinearLayout.LayoutParams paramsTV = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView descriptionTV = new TextView(activity);
        if (isTitleHeading) {
            descriptionTV.setText(Utils.getRichSpannedString(this, description));
        } else {
            descriptionTV.setText(description);
        }
        descriptionTV.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        descriptionTV.setLayoutParams(paramsTV);
        descriptionTV.setLineSpacing(1, 1);
        if (!isDialog) {
            descriptionTV.setEllipsize(TextUtils.TruncateAt.END);
            descriptionTV.setMaxLines(2);
        }
        if (isTitleHeading) {
            mainLayout.addView(titleTV);
        }
        mainLayout.addView(descriptionTV);
        return mainLayout;
    }

    /**
     * Builds a "title : description" card whose first styled range ends after the colon. For
     * "Gender" the break point is 6 + 2 = 8, which covers "Gender :". Outside dialogs the text
     * stops at two lines.
     */
    private LinearLayout getCardItem(String title, String description, boolean isDialog) {
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dpToPx(5), 0, Utils.dpToPx(5), Utils.dpToPx(5));
        mainLayout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams paramsDot = new LinearLayout.LayoutParams(Utils.dpToPx(5),
                Utils.dpToPx(5));
        paramsDot.setMargins(0, Utils.dpToPx(8), 0, Utils.dpToPx(8));
        View podcastDot = new View(activity);
        podcastDot.setLayoutParams(paramsDot);
        GradientDrawable shapeRippleDrawable =
                (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
        podcastDot.setBackground(new ShapeDrawable().setGradientDrawable(shapeRippleDrawable)
                .shapeColor(ContextCompat.getColor(this, R.color.color_black_6))
                .createShape(this));

        TextView textView = new TextView(activity);
        textView.setLineSpacing(1, 1);
        if (!isDialog) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(2);
        }
        String value = title + " : " + description;
        textView.setText(getSpannableString(value, title.length() + 2));

        mainLayout.addView(textView);
        return mainLayout;
    }

    /**
     * Builds one outlined summary box 40% of the screen width. Its children have zero base height
     * and split the box by weight: 0.3 for the label, 0.35 for the icon and 0.35 for the value.
     * The split takes effect once setHeight fixes the box height. An invalid value shows NA.
     */
    private LinearLayout getBasicDetailsLayout(String type, int imageID, String amount,
                                               boolean isMargin) {
        LinearLayout rootLL = new LinearLayout(activity);
        rootLL.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootLLParams = new LinearLayout.LayoutParams(
                (int) (screenWidth * 0.4f), LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!isMargin) {
            rootLLParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(10), 0, Utils.dpToPx(10));
        } else {
            rootLLParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
                    Utils.dpToPx(10));
        }
        rootLL.setLayoutParams(rootLLParams);
        rootLL.setBackground(new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .strokeColor(ContextCompat.getColor(this, R.color.color_light_6))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(2))
                .createShape(this));


        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0.3f);
        typeParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView typeTV = new TextView(activity);
        typeTV.setText(type);
        typeTV.setGravity(Gravity.CENTER);
        typeTV.setLayoutParams(typeParams);
        typeTV.setPadding(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), 0);
        typeTV.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        typeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        typeTV.setTextColor(ContextCompat.getColor(activity, R.color.color_black_5));

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0.35f);
        imageParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(5), Utils.dpToPx(10), Utils.dpToPx(10));
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView typeIcon = new ImageView(activity);
        typeIcon.setImageResource(imageID);
        typeIcon.setLayoutParams(imageParams);

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));
        View line = new View(activity);
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_6));

        LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0.35f);
        amountParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView amountTV = new TextView(activity);
        if (StringUtils.isTextValid(amount)) {
            amountTV.setText(amount);
        } else {
            amountTV.setText("NA");
        }
        amountTV.setGravity(Gravity.CENTER);
        amountTV.setLayoutParams(amountParams);
        amountTV.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        amountTV.setPadding(Utils.dpToPx(5), 0, Utils.dpToPx(5), 0);
        amountTV.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        amountTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        rootLL.addView(typeTV);
        rootLL.addView(typeIcon);
        rootLL.addView(line);
        rootLL.addView(amountTV);
        return rootLL;
    }

    /**
     * Styles the value as two ranges split at breakPoint, both black at 14sp; they differ only in
     * the extra argument passed for the first range.
     */
    private Spannable getSpannableString(String value, int breakPoint) {
        SpannableBuilder builderForSingleTextWithBreakPoint =
                SpannableBuilder.getBuilderForSingleTextWithBreakPoint(value);
        int color = ContextCompat.getColor(activity, R.color.color_black_6);
        int size = Utils.spToPx(activity, 14);
        builderForSingleTextWithBreakPoint.addBreakPoint(breakPoint, 1, color, size);
        builderForSingleTextWithBreakPoint.addBreakPoint(value.length(), color, size);
        return builderForSingleTextWithBreakPoint.build();
    }

    /**
     * Formats a two-line date. The characters before breakPoint (the "dd" day) are drawn at 30sp,
     * and the rest (the newline and "MMM,yy") at 10sp in a lighter black. Callers pass the length
     * of the day text.
     */
    private Spannable getDateSpannable(String value, int breakPoint) {
        SpannableBuilder builderForSingleTextWithBreakPoint =
                SpannableBuilder.getBuilderForSingleTextWithBreakPoint(value);
        builderForSingleTextWithBreakPoint.addBreakPoint(breakPoint,
                ContextCompat.getColor(activity, R.color.color_black_6), Utils.spToPx(activity, 30));
        builderForSingleTextWithBreakPoint.addBreakPoint(value.length(),
                ContextCompat.getColor(activity, R.color.color_black_5),
                Utils.spToPx(activity, 10));
        return builderForSingleTextWithBreakPoint.build();
    }

    /**
     * Hands the list to the helper's adapter. Without tabs it hides the tab card and sets a 10dp
     * top margin. recyclerLL's layout params are cast to FrameLayout.LayoutParams, so its parent
     * must stay a FrameLayout.
     */
    private void setSimilarCollegeList(ArrayList<ScholarshipListBean> list, boolean isTab) {
        if (!isTab) {
            findViewById(R.id.tabCard).setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerLL.getLayoutParams();
            params.topMargin = Utils.dpToPx(10);
            recyclerLL.setLayoutParams(params);
        }
        // Logs each entry's amount and sponsor type before the data set changes.
        for (int i = 0; i < list.size(); i++) {
            ScholarshipListBean temp = list.get(i);
            Utils.printLog(SCREEN_ID, "data - Amount : " + temp.getAmountAwarded() + ", Type : " +
                    temp.getSponsorType());
        }
        helper.changeAdapterDataSet(list);
    }

    /**
     * Routes taps from every view that registered this activity as its listener: share, view-more
     * links, tabs, retry, phone, email, more dates, apply and Q&A.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                // Shares the title with a fixed text, so the bean must be loaded before the share
                // icon is tapped.
                IntentLauncher.share(this, scholarShipBean.getTitle() +
                                " - Read all about Scholarships offered in india \n\n " +
                                "Download - https://play.google.com/store/apps/details?id=org" +
                                ".careers.mobile",
                        "Found this scholarship details on ScholarNest");
                break;
            case R.id.viewMoreScholarship:
                createDialog(scholarShipBean, R.id.viewMoreScholarship);
                break;
            case R.id.viewMoreEligibility:
                createDialog(scholarShipBean, R.id.viewMoreEligibility);
                break;
            case R.id.viewMoreSelec:
                createDialog(scholarShipBean, R.id.viewMoreSelec);
                break;
            case R.id.viewMoreAppl:
                createDialog(scholarShipBean, R.id.viewMoreAppl);
                break;
            // A tab tap restyles both tabs and replaces the adapter data; isTab true keeps the tab
            // card visible.
            case R.id.highestAmountBtn:
                setTab(highestAmountBtn, deadlineBtn);
                setSimilarCollegeList(scholarShipBean
                        .getSimilarCollegesByAmount(), true);
                break;
            case R.id.deadlineBtn:
                setTab(deadlineBtn, highestAmountBtn);
                setSimilarCollegeList(
                        scholarShipBean
                                .getSimilarCollegesByDeadLine(),
                        true);
                break;
            // The retry button exists only after showErrorLayout has inflated the stub, so
            // errorContainer is already set when this runs.
            case R.id.error_button:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    errorContainer.setVisibility(View.GONE);
                    callService();
                } else {
                    showErrorLayout(getResources().getString(R.string.generalError1));
                }
                break;

            case R.id.phoneValue:
                launchPhoneDialog(activity, scholarShipBean.getPhone(), true);
                break;

            case R.id.eMailValue:
                launchPhoneDialog(activity, scholarShipBean.getEmail(), false);
                break;

            // The tag is the date_type set in setDateCardData. Its index list selects the entries
            // of filteredDateList shown in the popup.
            case R.id.more_date:
                if (view.getTag() != null) {
                    String type = (String) view.getTag();
                    ArrayList<Integer> positions = datesMap.get(type);
                    dialog = new DatePopUp(activity, type, positions,
                            filteredDateList);
                    dialog.show();
                }
                break;
            // The tag decides the action. Apply opens the link in a browser. Download opens the
            // saved PDF when the label already reads Read and the file exists; otherwise it starts
            // a download.
            case R.id.btnApply:
                String tag = (String) view.getTag();
                Utils.printLog(LOG_TAG, "btnAppy clicked");
                Utils.printLog(LOG_TAG, "btnAppy tag - " + tag);
                Utils.printLog(LOG_TAG, "btnAppy url - " + scholarShipBean.getApplyLink());
                if (tag != null && tag.equalsIgnoreCase(TAG_APPLY)) {
                    IntentLauncher.launchBrowser(activity, scholarShipBean.getApplyLink());
                } else if (tag != null && tag.equalsIgnoreCase(TAG_DOWNLOAD)) {
                    Utils.printLog(SCREEN_ID, "Download click");
                    if (btnApply.getText().equals("Read") && sourceFile != null
                            && sourceFile.exists()) {
                        IntentLauncher.launchPdf(this, sourceFile, 1221);
                    } else {
                        downloadFrom();
                    }
                }
                break;
            // Logs the ask-question event with the stored user, if any. It opens the question
            // screen with SINGLE_TOP and CLEAR_TOP so that an existing instance in the task is
            // brought forward instead of a new one being stacked.
            case R.id.btn_qna:
                AppDBAdapter dbAdapter = AppDBAdapter.getInstance(this);
                User user = null;
                if (dbAdapter != null) {
                    user = dbAdapter.getUser();
                }
                new CleverTapHelper(this).setAskQuestionEvent(user, domain, level);
                Intent login = new Intent(this, AskQuestionActivity.class);
                login.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                bundle.putString("launch_from", SCREEN_ID);
                login.putExtras(bundle);
                startActivity(login);
                break;
            case R.id.btnShortlist:
                shortListBtnAction(scholarShipBean);
                break;
            default:
                break;
        }
    }

    /**
     * Reads this nid's shortlist state from the local database and sends it as shortlist_status: 1
     * when stored as shortlisted, otherwise 0. The request uses presenter id 2, and the resulting
     * state comes back in onResponse.
     */
    private void shortListBtnAction(ScholarshipViewBean scholarShipBean) {
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(activity);
        int shortlistState = dbAdapter.getShortlistStateForNid(scholarShipBean.getNid()); // if 1 - shortlisted, 0 - not shortlisted
        if (shortlistState == 1) {
            Utils.printLog(SCREEN_ID, "A");
            scholarshipPresenter.addDeleteShortlistedScholarship(
                    createShortlistListingJson(1, scholarShipBean.getNid()),
                    2);
        } else {
            Utils.printLog(SCREEN_ID, "B");
            scholarshipPresenter
                    .addDeleteShortlistedScholarship(
                            createShortlistListingJson(0, scholarShipBean.getNid()),
                            2);
        }
    }

    /**
     * Applies a server or restored value. "0" shows Shortlist; any other valid text shows
     * Shortlisted and logs a click event. Both paths write the state to the local database, so the
     * broadcast receiver and the similar list read the same value. Empty or null input changes
     * nothing.
     */
    private void setShortListBtn(String value) {
        if (StringUtils.isTextValid(value)) {
            if (value.equals("0")) {
                shortlistIcon.setImageResource(R.drawable.shortlist_icon);
                shortListBtn.setGravity(Gravity.CENTER);
                shortListBtn.setText("Shortlist");
                AppDBAdapter.makeShortListEntryInDb(scholarShipBean.getNid(), 0, 0,
                        AppDBAdapter.getInstance(activity));
            } else {
                if (scholarShipBean != null) {
                    GTMUtils.gtmButtonClickEvent(activity, "My Shortlisted Scholarships",
                            "shortlist_click", scholarShipBean.getTitle() + "Shortlisted");
                }
                shortlistIcon.setImageResource(R.drawable.shortlisted_icon);
                shortListBtn.setGravity(Gravity.CENTER);
                shortListBtn.setText("Shortlisted");
                AppDBAdapter.makeShortListEntryInDb(scholarShipBean.getNid(), 0, 1,
                        AppDBAdapter.getInstance(activity));
            }
        }
    }

    /**
     * Builds {uid, scholarship_nid, shortlist_status} with numeric values: uid 7, nid "1234" and
     * status 1 give {"uid":7,"scholarship_nid":1234,"shortlist_status":1}. uid is 0 when not
     * stored. A nid that is not an integer throws NumberFormatException, which the IOException
     * catch does not handle.
     */
    private String createShortlistListingJson(int shortlistStatus, String scholarshipNid) {
        String queryJson = "";
        final StringWriter stringWriter = new StringWriter();
        final JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            int uid = PreferenceUtils.getInstance(activity).getInt("uid", 0);
            writer.name("uid").value(uid);
            writer.name("scholarship_nid").value(Integer.parseInt(scholarshipNid));
            writer.name("shortlist_status").value(shortlistStatus);
            writer.endObject();
            writer.close();

            queryJson = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + queryJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return queryJson;
    }

    /**
     * Parsing runs in the calling context, and view changes are posted with runOnUiThread.
     * Presenter id 1 is the detail load; id 2 is a shortlist change.
     */
    @Override
    public void onResponse(Reader reader, int presenterId) {
        Utils.printLog(LOG_TAG, "Response - " + reader);
        if (presenterId == 1) {
            ScholarshipParser scholarshipParser = new ScholarshipParser(activity);
            final int status = scholarshipParser.parseScholarshipView(reader);
            Utils.printLog(LOG_TAG, "Status - " + status);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status 0 shows the no-data view. Status 5 reveals the content and the Q&A
                    // button and draws the bean, or shows no-data if the parser returned no bean.
                    // Any other status changes nothing, so the content stays hidden as callService
                    // left it.
                    if (status == 0) {
                        findViewById(R.id.nestedLayout).setVisibility(View.GONE);
                        findViewById(R.id.txtNoData).setVisibility(View.VISIBLE);
                    } else {
                        if (status == 5) {
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            btnQnA.setVisibility(View.VISIBLE);
                            Utils.printLog(LOG_TAG, "Status Active");
                            scholarShipBean = scholarshipParser.getScholarshipViewBean();
                            if (scholarShipBean != null) {
                                setData(scholarShipBean);
                            } else {
                                findViewById(R.id.nestedLayout).setVisibility(View.GONE);
                                findViewById(R.id.txtNoData).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } else if (presenterId == 2) {
            final ScholarshipShortlistStatusParser scholarshipShortlistStatusParser =
                    new ScholarshipShortlistStatusParser();
            final int status =
                    scholarshipShortlistStatusParser.parseScholarshipShortlistStatus(reader, this);
            Utils.printLog(LOG_TAG, "Status - " + status);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status 5 flags BaseActivity to send its update broadcast and applies the
                    // returned state. The tap lock is released whatever the status.
                    if (status == 5) {
                        Utils.printLog(LOG_TAG, "Status Active");
                        activity.shouldSendUpdateBroadCast = true;
                        setShortListBtn(scholarshipShortlistStatusParser.getShortListStatus());
                    }
                    shortlistClicked = false;
                }
            });
        }
    }

    /**
     * Fills the shared AlertDataModel singleton with a one-button error that cannot be dismissed
     * by touching outside, and shows it under DIALOG_TAG.
     */
    private void showErrorDialog() {
        AlertDataModel alertDataModel = AlertDataModel.getInstance();
        alertDataModel.setTitle("Error");
        alertDataModel.setMessage(getString(R.string.error_msg));
        alertDataModel.setPositiveBtnText("CLOSE");
        alertDataModel.setTitleBgColor(ContextCompat.getColor(this, R.color.color_blue_2));
        alertDataModel.setNegativeBtnVisibility(false);
        alertDataModel.setOnTouchCancel(false);
        Utils.showErrorDialog(getSupportFragmentManager(), DIALOG_TAG, alertDataModel);
    }

    /**
     * Creates the non-cancelable progress dialog lazily. It is shown only while the activity is
     * not finishing and the dialog is not already showing, so repeated calls do not stack it.
     */
    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        if (progressDialog != null && progressDialog.getWindow() != null &&
                !activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the error layout with a message built from the throwable. object[0] is cast to String,
     * so callers must pass a String first. The shortlist lock is also released so the button works
     * again.
     */
    @Override
    public void onError(Throwable throwable, Object... object) {
        String error = Utils.onViewError(this, throwable, SCREEN_ID, (String) object[0]);
        showErrorLayout(error);
        shortlistClicked = false;
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view and its children are cached on
     * first use. Later calls only update the text and swap visibility with the content.
     */
    private void showErrorLayout(String error) {
        Utils.printLog("Response", "in error layout");
        if (inflatedStubView == null) {
            inflatedStubView = ((ViewStub) findViewById(R.id.stub_error)).inflate();
            errorContainer = (RelativeLayout) inflatedStubView;
            errorMsg = (TextView) inflatedStubView.findViewById(R.id.error_msg);
            inflatedStubView.findViewById(R.id.error_button).setOnClickListener(this);
        }
        errorContainer.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        errorMsg.setText(error);
    }

    /**
     * Sizes the date cards so a little over two fit across: width = (screen width - dpToPx(20) - 2
     * × dpToPx(6)) / 2.15. With a 1080 px screen and dpToPx returning 60 and 18, that is (1080 -
     * 60 - 36) / 2.15 ≈ 457 px. Passed entries are dropped, the rest are grouped by date_type, and
     * one card per type is built from that type's first entry.
     */
    private void setImportantDatesCard(ScholarshipViewBean scholarShipBean) {
        int willPass = 3;
        int padding = 6;
        float deno = willPass - 0.85f;
        int width =
                (int) ((activity.getResources().getDisplayMetrics().widthPixels -
                        Utils.dpToPx((willPass - 1) * 10) - (Utils.dpToPx(padding) * 2)) / deno);
        LinearLayout important_date_container =
                (LinearLayout) findViewById(R.id.important_date_container);
        ArrayList<LinkedHashMap<String, String>> importantDateList =
                removedPassedDate(scholarShipBean.getImportantDateList());
        Utils.printLog(SCREEN_ID, "issue - isAllPastDates(importantDateList)" +
                isAllPastDates(importantDateList));
        if (importantDateList == null || importantDateList.size() <= 0 ||
                isAllPastDates(importantDateList)) {
            findViewById(R.id.card_applProcessDate).setVisibility(View.GONE);
            return;
        }

        // Kept for DatePopUp, whose indexes come from the datesMap built on this same list.
        filteredDateList = importantDateList;
        reArrangeDates(importantDateList);

        if (datesMap != null) {
            int maxHeight = 0;
            List<String> keys = new ArrayList<>(datesMap.keySet());
            for (int i = 0; i < keys.size(); i++) {
                ArrayList<Integer> positions = datesMap.get(keys.get(i));
                LinearLayout inflate = getDateCard(width, i, keys.size());
                // maxHeight tracks the largest returned estimate. The heights actually applied
                // come from the max fields raised inside setDateCardData.
                int setDateCardData =
                        setDateCardData(inflate, positions.size(),
                                importantDateList.get(positions.get(0)), width);
                if (maxHeight < setDateCardData) {
                    maxHeight = setDateCardData;
                }
                important_date_container.addView(inflate);
            }
            setDateItemHeight(important_date_container);
        }
    }

    /**
     * Keeps only entries that still lie ahead. It drops entries with neither date, entries whose
     * end has passed, and entries whose start has passed, so an entry already under way is dropped
     * even if its end is still ahead. The argument must not be null.
     */
    private ArrayList<LinkedHashMap<String, String>> removedPassedDate(ArrayList<LinkedHashMap<String,
            String>> importantDateList) {
        ArrayList<LinkedHashMap<String, String>> newDateList = new ArrayList<>();
        Date currentDate = DateUtils.getCurrentDate();
        for (LinkedHashMap<String, String> date : importantDateList) {
            String startString = date.get("start_date");
            String endString = date.get("end_date");
            // dates are stored in seconds
            if ((!StringUtils.isTextValid(startString) && !StringUtils.isTextValid(endString)) ||
                    (StringUtils.isTextValid(endString) && DateUtils.isPastDate(currentDate,
                            DateUtils.getDate(Long.parseLong(endString) * 1000L))) ||
                    (StringUtils.isTextValid(startString) && DateUtils.isPastDate(currentDate,
                            DateUtils.getDate(Long.parseLong(startString) * 1000L)))) {
                continue;
            }
            newDateList.add(date);
        }
        return newDateList;
    }

    /**
     * Applies the shared maxima to each card's type text, date block and mode block, adding 10dp
     * to the last two, so every card's rows align. Each child must be an inflated date_view card.
     */
    private void setDateItemHeight(LinearLayout important_date_container) {
        int childCount = important_date_container.getChildCount();
        for (int j = 0; j < childCount; j++) {
            LinearLayout linearLayout = (LinearLayout)important_date_container.getChildAt(j);
            TextView type = (TextView) linearLayout.findViewById(R.id.date_type);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    type.getLayoutParams();
            layoutParams.height = maxTypeHeight;
            Utils.printLog(SCREEN_ID, "Max 1 - " + maxTypeHeight);
            type.setLayoutParams(layoutParams);

            LinearLayout dateLayout = (LinearLayout) linearLayout.findViewById(R.id.layoutDate);
            LinearLayout.LayoutParams layoutDateParams = (LinearLayout.LayoutParams)
                    dateLayout.getLayoutParams();
            layoutDateParams.height = maxDateBlockHeight + Utils.dpToPx(10);
            Utils.printLog(SCREEN_ID, "Max 2 - " + maxDateBlockHeight);
            dateLayout.setLayoutParams(layoutDateParams);

            LinearLayout modeLayout = (LinearLayout) linearLayout.findViewById(R.id.modeLayout);
            LinearLayout.LayoutParams layoutModeParams = (LinearLayout.LayoutParams)
                    modeLayout.getLayoutParams();
            layoutModeParams.height = maxModeHeight + Utils.dpToPx(10);
            Utils.printLog(SCREEN_ID, "Max 3 - " + maxModeHeight);
            modeLayout.setLayoutParams(layoutModeParams);
        }
    }

    /**
     * Groups entry indexes by date_type in first-seen order: types [Exam, Result, Exam] give
     * {Exam: [0, 2], Result: [1]}.
     */
    private void reArrangeDates(ArrayList<LinkedHashMap<String, String>> importantDateList) {
        datesMap = new LinkedHashMap<>();
        for (int i = 0; i < importantDateList.size(); i++) {
            String type = importantDateList.get(i).get("date_type");
            if (type != null && datesMap.containsKey(type)) {
                ArrayList<Integer> positions = datesMap.get(type);
                if (positions != null) {
                    positions.add(i);
                }
                datesMap.put(type, positions);
            } else {
                ArrayList<Integer> positions = new ArrayList<>();
                positions.add(i);
                datesMap.put(type, positions);
            }
        }
    }

    /**
     * Fills one card from the first entry of a type and measures each text at no more than width,
     * with unspecified height. It raises maxTypeHeight, maxDateBlockHeight and maxModeHeight as
     * needed. It returns an estimated card height made of those measurements, padding for the mode
     * and more-dates button, and extra height when the type or the start date wraps.
     */
    private int setDateCardData(LinearLayout dateView, int size,
                                 LinkedHashMap<String, String> obj, int width) {
        int height = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        TextView date_type = (TextView) dateView.findViewById(R.id.date_type);
        // A card whose date_type is missing or empty skips all of this and falls through to the
        // end.
        if (obj.containsKey("date_type") && !TextUtils.isEmpty(obj.get("date_type"))) {
            date_type.setText(obj.get("date_type").toUpperCase());
            date_type.measure(widthMeasureSpec, heightMeasureSpec);
            Utils.printLog("******** HEight ", " max height " +
                    date_type.getMeasuredHeight() + " line count5 " + date_type.getLineCount());
            if (maxTypeHeight < date_type.getMeasuredHeight()) {
                maxTypeHeight = date_type.getMeasuredHeight();
            }

            TextView date_start = (TextView) dateView.findViewById(R.id.text_start_date);
            if (obj.containsKey("start_date") && !TextUtils.isEmpty(obj.get("start_date"))) {
                String value = obj.get("start_date");
                String val = DateUtils.getFormattedDateFromSecond(Long.parseLong(value.trim()),
                        "dd");
                String val1 = DateUtils.getFormattedDateFromSecond(Long.parseLong(value.trim()),
                        "MMM,yy");
                Utils.printLog(SCREEN_ID, " max startForResult date : val : " + val + " val1 : " + val1);

                date_start.setText(getDateSpannable(val + "\n" + val1, val.length()));
                date_start.measure(widthMeasureSpec, heightMeasureSpec);
                if (maxDateBlockHeight < date_start.getMeasuredHeight()) {
                    maxDateBlockHeight = date_start.getMeasuredHeight();
                }
                String time = DateUtils.getFormattedDateFromSecond(Long.parseLong(value.trim()),
                        "hh.mm a");
                Utils.printLog("", "startForResult timr" + time);
            } else {
                // A missing start or end hides the divider between them, leaving a single date.
                date_start.setVisibility(View.GONE);
                dateView.findViewById(R.id.divider_text).setVisibility(View.GONE);
            }

            TextView date_end = (TextView) dateView.findViewById(R.id.text_end_date);
            if (obj.containsKey("end_date") && !TextUtils.isEmpty(obj.get("end_date"))) {
                String value = obj.get("end_date");
                String val = DateUtils.getFormattedDateFromSecond(Long.parseLong(value.trim()),
                        "dd");
                String val1 = DateUtils.getFormattedDateFromSecond(Long.parseLong(value.trim()),
                        "MMM,yy");
                Utils.printLog(SCREEN_ID, " max end date : val : " + val + " val1 : " + val1);
                date_end.setText(getDateSpannable(val + "\n" + val1, val.length()));
                date_end.measure(widthMeasureSpec, heightMeasureSpec);
                if (maxDateBlockHeight < date_end.getMeasuredHeight()) {
                    maxDateBlockHeight = date_end.getMeasuredHeight();
                }
                String time = DateUtils.getFormattedDateFromSecond(Long.parseLong(value.trim()),
                        "hh.mm a");
                Utils.printLog("ScholarshipViewActivity", "startForResult timr" + time);
            } else {
                date_end.setVisibility(View.GONE);
                dateView.findViewById(R.id.divider_text).setVisibility(View.GONE);
            }


            TextView mode = (TextView) dateView.findViewById(R.id.mode);
            if (obj.containsKey("mode") && !TextUtils.isEmpty(obj.get("mode"))) {
                mode.setText(obj.get("mode"));
                Utils.printLog("ImportantDate", " mode : " + obj.get("mode"));
                mode.measure(widthMeasureSpec, heightMeasureSpec);
                height += Utils.dpToPx(10);
            } else {
                mode.setVisibility(View.GONE);
            }

            TextView more_date = (TextView) dateView.findViewById(R.id.more_date);
            // With several entries of this type, the button gets a "+N " prefix and the type as
            // its tag: three entries turn the layout's text T into "+2 T".
            if (size > 1) {
                more_date.setText("+" + (size - 1) + " " + more_date.getText());
                more_date.setTag(obj.get("date_type"));
                more_date.setOnClickListener(this);
                more_date.measure(widthMeasureSpec, heightMeasureSpec);
                height += Utils.dpToPx(30);
            } else {
                more_date.setVisibility(View.GONE);
            }
            final LinearLayout llDate = (LinearLayout) dateView.findViewById(R.id.modeLayout);
            llDate.measure(widthMeasureSpec, heightMeasureSpec);
            if (maxModeHeight < llDate.getMeasuredHeight()) {
                maxModeHeight = llDate.getMeasuredHeight();
            }
            // Example: a 40 px type text on two lines adds 40 + 20 + dpToPx(5); a one-line start
            // date of 60 px adds 60; then the mode and more-dates heights are added.
            height += date_type.getMeasuredHeight();
            if (date_type.getLineCount() > 1) {
                Utils.printLog("DATE***", "height : " + height);
                height += date_type.getMeasuredHeight() / 2 + Utils.dpToPx(5);
            }
            height += date_start.getMeasuredHeight();
            if (date_start.getLineCount() > 1) {
                Utils.printLog("DATE***", "startForResult date height : " + height);
                height += date_type.getMeasuredHeight() + Utils.dpToPx(10);
            }
            height += (mode.getMeasuredHeight() + more_date.getMeasuredHeight());
            Utils.printLog("IMPORTANT_DATE", " important date height : " + height);
            return height;
        }
        // a card without a date type is hidden
        dateView.setVisibility(View.GONE);
        return 0;
    }

    /**
     * Inflates one date card at the computed width with an 8dp left margin; the last card also
     * gets an 8dp right margin. The more-dates button gets a white box with a red outline.
     */
    private LinearLayout getDateCard(int width, int i, int size) {
        LinearLayout importantDateView = (LinearLayout) getLayoutInflater()
                .inflate(R.layout.date_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        importantDateView.setLayoutParams(params);
        TextView date_type = (TextView)importantDateView
                .findViewById(R.id.date_type);
        date_type.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        TextView mode = (TextView)importantDateView
                .findViewById(R.id.mode);
        mode.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        TextView more_date = (TextView)importantDateView
                .findViewById(R.id.more_date);
        more_date.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        more_date.setBackground(new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(this, R.color.white_color))
                .strokeColor(ContextCompat.getColor(this, R.color.color_red_4))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(5))
                .createShape(this));
        // params is the same object already set on the view, so these margin changes still take
        // effect.
        params.leftMargin = Utils.dpToPx(8);
        if (i == size - 1) {
            params.rightMargin = Utils.dpToPx(8);
        }
        return importantDateView;
    }

    /**
     * Returns true for null, or when no entry has a date still ahead. Each entry is judged by
     * end_date, or by start_date when end_date is missing. Entries with neither are skipped, so a
     * list of only undated entries counts as all past.
     */
    private boolean isAllPastDates(ArrayList<LinkedHashMap<String, String>> importantDateList) {
        if (importantDateList == null) {
            return true;
        } else {
            Date currentDate = DateUtils.getCurrentDate();
            for (int i = 0; i < importantDateList.size(); i++) {
                LinkedHashMap<String, String> map = importantDateList.get(i);
                String value = null;
                if (map.containsKey("end_date") && StringUtils.isTextValid(map.get("end_date"))) {
                    value = map.get("end_date");
                } else {
                    if (StringUtils.isTextValid(map.get("start_date"))) {
                        value = map.get("start_date");
                    }
                }
                if (value == null) {
                    continue;
                }
                Date date = DateUtils.getDate((Long.parseLong(value.trim()) * 1000));
                if (!DateUtils.isPastDate(currentDate, date)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sets the label for download state 0 ("Download Form"), 1 ("Downloading") or 2 ("Read"); any
     * other value changes nothing. The apply click compares the label against the "Read" text set
     * here.
     */
    private void updateDownloadButton(short action) {
        switch (action) {
            case 0:
                btnApply.setText("Download Form");
                btnApply.setEnabled(true);
                break;
            case 1:
                btnApply.setText("Downloading");
                btnApply.setEnabled(true);
                break;
            case 2:
                btnApply.setText("Read");
                btnApply.setEnabled(true);
                break;
        }
    }

    @Override
    public void onDownloadStart(int downloadId) {
        // Only the label changes; the download id argument is not used.
        updateDownloadButton((short) 1);
    }

    @Override
    public void onDownloadPaused() {

    }

    @Override
    public void onDownloadPending() {

    }

    /**
     * Clears the stored "id,nid" pair so downloadFrom allows another download, then shows Read.
     */
    @Override
    public void onDownloadSuccess(String filePath) {
        if (preference != null) {
            preference.remove("scholarship_download_id");
        }
        updateDownloadButton((short) 2);
    }

    /**
     * Called from onStart and setDownloadBtn; it acts only once the bean is loaded and the button
     * carries the Download tag. The preference holds "downloadId,nid" and defaults to "0,0". If a
     * download is stored for this nid, it resumes progress updates: "42,1234" with nid "1234"
     * calls startDownloadingUpdate(42). Otherwise a file of exactly the expected size shows Read,
     * and anything else shows Download Form.
     */
    private void updateDownloadView() {
        if (scholarShipBean != null && btnApply.getTag() != null &&
                btnApply.getTag().toString().equalsIgnoreCase(TAG_DOWNLOAD)) {
            sourceFile = new File(FileUtils.getDownloadsFolder(this), FileUtils.getScholarshipFolder()
                    + File.separator + StringUtils.getFileNameFromUrl(scholarShipBean
                    .getDownloadLink()));
            String[] downIds = preference.getString("scholarship_download_id", "0,0").split(",");
            downloadId = Long.parseLong(downIds[0]);
            if (downloadId > 0 && downIds[1].equalsIgnoreCase(scholarShipBean.getNid())) {
                downloader.startDownloadingUpdate(downloadId, this);
            } else {
                if (sourceFile.exists() && sourceFile.length() == scholarShipBean.getFileSize()) {
                    updateDownloadButton((short) 2);
                } else {
                    updateDownloadButton((short) 0);
                }
            }
        }
    }

    /**
     * Error 1006 shows the low-space message, and any other code shows the removed-file message.
     * The button resets and the stored pair is cleared so a new download can start.
     */
    @Override
    public void onDownloadFailed(int errorNo) {
        if (errorNo == 1006) {
            activity.setToastMethod("Insufficient space in device.");
        } else {
            activity.setToastMethod("File removed.");
        }
        updateDownloadButton((short) 0);
        if (preference != null) {
            preference.remove("scholarship_download_id");
        }
    }

    @Override
    public void onDownloadRunning(int i, int i1, int i2) {

    }

    /**
     * Builds a fresh full-text dialog for one view-more link. It reuses the page's card builders
     * with isDialog true, so texts are not cut and the details texts are included. dialogGlobal
     * keeps the dialog for onStop.
     */
    private void createDialog(ScholarshipViewBean bean, int id) {
        Dialog dialog = new Dialog(this);
        dialogGlobal = dialog;
        dialog.getWindow().setWindowAnimations(R.style.AppShareDialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_exam_view_home_pop_up);
        TextView linearLayoutDialogTitle = (TextView) dialog.findViewById(R.id.text_dialog_title);
        linearLayoutDialogTitle.setTypeface(TypefaceUtils.getRobotoMedium(this), 0);
        TextView textClose = (TextView) dialog.findViewById(R.id.text_close);

        LinearLayout linearLayoutViewHolder1 =
                (LinearLayout) dialog.findViewById(R.id.container_view_holder);
        linearLayoutViewHolder1.removeAllViews();

        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayoutViewHolder1.addView(linearLayout);

        if (id == R.id.viewMoreScholarship) {
            setScholarshipDetails(linearLayout, bean, true);
            linearLayoutDialogTitle.setText("Scholarship Details");
        } else if (id == R.id.viewMoreEligibility) {
            setEligibilityCriteria(linearLayout, bean, true);
            linearLayoutDialogTitle.setText("Eligibility Criteria");
        } else if (id == R.id.viewMoreSelec) {
            setSelectionProcess(linearLayout, bean, true);
            linearLayoutDialogTitle.setText("Selection Details");
        } else if (id == R.id.viewMoreAppl) {
            setApplProcess(linearLayout, bean, true);
            linearLayoutDialogTitle.setText("Application Details");
        }

        // The dialog is shown only while the activity is not finishing.
        if (dialog.getWindow() != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.getWindow() != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Lists every entry of one date type, each in its own row numbered from 1 after the layout's
     * header text. Start and end are formatted the same way as on the cards, and the end and
     * divider are hidden when both fall on the same day. The format, time and level rows are
     * hidden.
     */
    public class DatePopUp extends Dialog {
        private final String title;
        private ArrayList<Integer> positionList;
        private ArrayList<LinkedHashMap<String, String>> datesList;
        private final Context context;

        public DatePopUp(Context context, String title, ArrayList<Integer> positions,
                         ArrayList<LinkedHashMap<String, String>> importantDateList) {
            super(context, R.style.examViewDialogStyle);
            this.context = context;
            this.title = title;
            this.positionList = positions;
            this.datesList = importantDateList;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setContentView(R.layout.layout_dialog_exam_view_home_pop_up);
            // The window is set to full width and content height before the rows are added, and
            // touching outside does not close it.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
            setCanceledOnTouchOutside(false);
            TextView linearLayoutDialogTitle =
                    (TextView) findViewById(R.id.text_dialog_title);
            linearLayoutDialogTitle.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            if (!TextUtils.isEmpty(title)) {
                linearLayoutDialogTitle.setText(title.toUpperCase());
            }
            TextView textClose = (TextView) findViewById(R.id.text_close);
            textClose.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            LinearLayout linearLayoutViewHolder1 =
                    (LinearLayout) findViewById(R.id.container_view_holder);
            linearLayoutViewHolder1.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < positionList.size(); i++) {
                // positionList holds indexes into the list passed in, which is the filtered
                // list that datesMap was built from.
                LinkedHashMap<String, String> obj = datesList.get((int) positionList.get(i));
                LinearLayout inflate = (LinearLayout) inflater.inflate(
                        R.layout.layout_exam_view_dialog_date_pop_up, null);
                inflate.findViewById(R.id.format).setVisibility(View.GONE);
                inflate.findViewById(R.id.time).setVisibility(View.GONE);
                inflate.findViewById(R.id.level).setVisibility(View.GONE);
                TextView date_type = (TextView) inflate.findViewById(R.id.date_block_header);
                date_type.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                String header = date_type.getText().toString();
                date_type.setText(header + " " + (i + 1));

                TextView date_start = (TextView) inflate.findViewById(R.id.text_start_date);
                if (obj.containsKey("start_date") && !TextUtils.isEmpty(obj.get("start_date"))) {
                    String value = obj.get("start_date");
                    String val = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(value.trim()), "dd");
                    String val1 = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(value.trim()), "MMM,yy");
                    date_start.setText(getDateSpannable(val + "\n" + val1, val.length()));
                    String time = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(value.trim()), "hh.mm a");
                    Utils.printLog("ScholarshipViewActivity", "startForResult timr" +
                            time);
                    if (time.equalsIgnoreCase("12.00 AM")) {
                        inflate.findViewById(R.id.time).setVisibility(View.GONE);
                    }
                } else {
                    date_start.setVisibility(View.GONE);
                    inflate.findViewById(R.id.divider_text).setVisibility(View.GONE);
                }
                TextView date_end = (TextView) inflate.findViewById(R.id.text_end_date);
                if (obj.containsKey("end_date") && !TextUtils.isEmpty(obj.get("end_date"))) {
                    String value = obj.get("end_date");
                    String val = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(value.trim()), "dd");
                    String val1 = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(value.trim()), "MMM,yy");
                    date_end.setText(getDateSpannable(val + "\n" + val1, val.length()));
                    String time = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(value.trim()), "hh.mm a");
                    Utils.printLog("ScholarshipViewActivity", "startForResult timr" +
                            time);
                    if (time.equalsIgnoreCase("12.00 AM")) {
                        inflate.findViewById(R.id.time).setVisibility(View.GONE);

                    }
                } else {
                    date_end.setVisibility(View.GONE);
                    inflate.findViewById(R.id.divider_text).setVisibility(View.GONE);
                }
                if (obj.containsKey("start_date") && obj.containsKey("end_date")
                        && !TextUtils.isEmpty(obj.get("start_date"))
                        && !TextUtils.isEmpty(obj.get("end_date"))) {
                    String startDate = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(obj.get("start_date").trim()),
                            "dd-MMM,yy");
                    String endDate = DateUtils.getFormattedDateFromSecond(
                            Long.parseLong(obj.get("end_date").trim()),
                            "dd-MMM,yy");
                    // The dates are compared as "dd-MMM,yy" text, so two times on the same day
                    // count as equal.
                    if (startDate.equalsIgnoreCase(endDate)) {
                        inflate.findViewById(R.id.divider_text).setVisibility(View.GONE);
                        date_end.setVisibility(View.GONE);
                    }
                }
                TextView mode = (TextView) inflate.findViewById(R.id.mode);
                mode.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                if (obj.containsKey("mode") && !TextUtils.isEmpty(obj.get
                        ("mode"))) {
                    mode.setText(obj.get("mode"));
                } else {
                    mode.setVisibility(View.GONE);
                }
                linearLayoutViewHolder1.addView(inflate);
            }
        }
    }

    /**
     * The progress dialog is hidden while paused; onResume shows it again if a request is still
     * subscribed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopProgress();
        if (helper != null) {
            helper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scholarshipPresenter != null && !scholarshipPresenter.isUnSubscribe()) {
            startProgress();
        }

        if (helper != null) {
            helper.onResume();
        }
        // The shortlist receiver is registered on resume and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(shortlistUpdateListener,
                new IntentFilter("org.brinotra.mobile.action.shortlist.updated"));
    }

    /**
     * Unsubscribing the presenter stops further callbacks into this destroyed activity, and the
     * helper releases its own resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.onDestroy();
        }
        if (shortlistUpdateListener != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(shortlistUpdateListener);
        }
        if (scholarshipPresenter != null) {
            scholarshipPresenter.unSubscribe();
        }
    }

    /**
     * Rechecks the download state on each return to the screen, for instance after a download has
     * finished in the background or the file has been deleted.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateDownloadView();
        if (helper != null) {
            helper.onStart();
        }
    }

    /**
     * Stops the downloader's timer and dismisses any open dialog, so that no window outlives the
     * visible activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (downloader != null) {
            downloader.cancelTimer();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (dialogGlobal != null && dialogGlobal.isShowing()) {
            dialogGlobal.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (helper != null) {
            helper.onStop();
        }
    }

    /**
     * Checks, in order: storage permission (asking for it and setting isViewPrompt if missing),
     * network, free space greater than the file size, the system download provider being enabled,
     * and no other stored download. It then starts the download and stores "id,nid" when the
     * returned id is positive.
     */
    private void downloadFrom() {
        if (!PermissionHelper.isPermissionGranted(activity, null,
                activity.getString(R.string.alert_msg_permission_ebook),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                102, null)) {
            isViewPrompt = true;
            return;
        }

        File sdPath = FileUtils.getDownloadsFolder(this);
        long availableSpace = sdPath.getFreeSpace();
        Utils.printLog(LOG_TAG, "freeSpace: " + availableSpace);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
        } else if (availableSpace <= scholarShipBean.getFileSize()) {
            setToastMethod(getString(R.string.error_storage));
        } else if (!Utils.isApplicationEnabled(activity, "com.android.providers.downloads")) {
            showAlertDialog(activity.getResources()
                            .getString(R.string.ebook_download_manger_disabled_alert_msg),
                    (short) 3);
        } else {
            String[] downIds = preference.getString("scholarship_download_id", "0,0").split(",");
            long downId = Long.parseLong(downIds[0]);
            // A stored id from any scholarship blocks a new download until success or failure
            // clears it.
            if (downId > 0) {
                activity.setToastMethod("You can download one file at a time");
            } else if (StringUtils.isTextValid(scholarShipBean.getDownloadLink())) {
                downloadId = downloader.download(scholarShipBean.getDownloadLink(), scholarShipBean
                        .getTitle(), FileUtils.getScholarshipFolder());
                if (downloadId > 0) {
                    preference.saveString("scholarship_download_id", downloadId +
                            "," + scholarShipBean.getNid());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * isViewPrompt separates this screen's storage request (code 102) from the helper's requests,
     * and it is cleared before handling. A grant retries downloadFrom. A denial without a
     * rationale records never-ask-again; otherwise the explanation popup asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (!isViewPrompt) {
            if (helper != null) {
                helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else {
            isViewPrompt = false;
            switch (requestCode) {
                case 102:
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            downloadFrom();
                        } else {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                PreferenceUtils.getInstance(this)
                                        .putPermissionNeverAskAgain(Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE, true);
                            } else {
                                PermissionHelper.showPopupForPermission(this, "Permission Alert",
                                        activity.getString(R.string.alert_msg_permission_ebook),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        102, true,
                                        null);
                            }
                        }
                    }
                    break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows a two-button alert; an nAction of zero or less shows nothing. Any previous alert is
     * closed first, because the field holds only one. For action 3 the buttons read Enable and
     * Cancel, and Enable opens the download provider's app settings.
     */
    private void showAlertDialog(String alertMsg, short nAction) {
        if (nAction <= 0) {
            return;
        }
        if (alertDialog != null) {
            closeAlertDialog();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_remove_e_book, null);

        TextView alert_msg = (TextView) dialogView.findViewById(R.id.alert_msg);
        TextView remove_ebook_yes = (TextView) dialogView.findViewById(R.id.remove_ebook_yes);
        TextView remove_ebook_no = (TextView) dialogView.findViewById(R.id.remove_ebook_no);
        alert_msg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        remove_ebook_yes.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        remove_ebook_no.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        alert_msg.setText(alertMsg);
        builder.setView(dialogView);

        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        if (nAction == 3) {
            remove_ebook_yes.setText("Enable");
            remove_ebook_no.setText("Cancel");
        }

        final short finalNAction = nAction;
        remove_ebook_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalNAction == 3) {
                    IntentLauncher.launchAppDetailSetting(activity, "com.android.providers.downloads");
                }
                closeAlertDialog();
            }
        });

        remove_ebook_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAlertDialog();
            }
        });

        if (activity != null && !activity.isFinishing()) {
            if (alertDialog.getWindow() != null && !alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Dismisses the alert if it is showing and always drops the reference, so the next alert
     * starts fresh.
     */
    private void closeAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    /**
     * A single value with no comma is dialed or mailed as given. Several comma-separated values
     * open a picker with one row per value of at least 10 characters, trimmed when tapped.
     * Example: two values of 12 and 6 characters give one row.
     */
    private void launchPhoneDialog(final BaseActivity activity, String contact, boolean callDialog) {
        if (!StringUtils.isTextValid(contact)) { // if null . Exit from method
            return;
        }

        String[] numbers = contact.split(",");

        if (numbers.length <= 1) { // If there is only one contact, open it directly
            if (callDialog) {
                IntentLauncher.dialNum(activity, contact);
            } else {
                IntentLauncher.launchMail(activity, contact);
            }
        } else { // If there are more contacts, show a list of them
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.alert_info, null);
            builder.setView(dialogView);

            LinearLayout ll_textLL1 = (LinearLayout) dialogView.findViewById(R.id.alertinfo_text_layout);
            ll_textLL1.setPadding(Utils.dpToPx(12),0,Utils.dpToPx(12),0);
            TextView title = (TextView) dialogView.findViewById(R.id.alertinfo_title);
            TextView info = (TextView) dialogView.findViewById(R.id.alertinfo_subtitle);

            if (callDialog) {
                title.setText(R.string.select_contact);
            } else {
                title.setText(R.string.select_email);
            }
            title.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            info.setVisibility(View.GONE);

            LinearLayout contanierLayout = (LinearLayout) dialogView
                    .findViewById(R.id.alertinfo_text_layout);
            LinearLayout.LayoutParams contanierLayoutParam =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            contanierLayoutParam.gravity = Gravity.LEFT;
            // These margins, the row padding and the drawable padding are raw pixels, not dp.
            contanierLayoutParam.setMargins(10, 10, 10, 10);
            contanierLayout.setLayoutParams(contanierLayoutParam);
            for (String contact1 : numbers) {
                if (contact1.length() >= 10) {
                    Drawable imgId;

                    if (callDialog) {
                        imgId = ContextCompat.getDrawable(activity, R.drawable.icon_call);
                    } else {
                        imgId = ContextCompat.getDrawable(activity, R.drawable.icon_mail);
                    }
                    TextView textView = new TextView(activity);
                    textView.setText(contact1);
                    textView.setPadding(0, 10, 0, 10);
                    textView.setCompoundDrawablesWithIntrinsicBounds(imgId, null, null, null);
                    textView.setCompoundDrawablePadding(30);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    contanierLayout.addView(textView);
                    final String up = contact1.trim();
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callDialog) {
                                IntentLauncher.dialNum(activity, up);
                            } else {
                                IntentLauncher.launchMail(activity, up);
                            }
                            // The picker is stored in alertDialog before any row can be tapped, so
                            // this dismiss call reaches the picker itself.
                            alertDialog.dismiss();
                        }
                    });
                }
            }

            TextView textView = (TextView) dialogView.findViewById(R.id.alertinfo_close);
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            if (alertDialog != null && alertDialog.getWindow() != null &&
                    !activity.isFinishing()) {
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        }
    }

}
