/*
 * Shows a college page built from two chained requests: page one is requested from onCreate, and
 * only after it parses with status 5 are its ids copied into the fields and page two requested.
 * Responses are parsed before switching to the UI thread, and the parsed bean is then bound into
 * cards; any card whose container ends up with no children is hidden. The bean stays null until
 * page one succeeds, and clicks other than the error retry are ignored until then. Taps on the
 * gallery, menu, map, courses and reviews start other screens, passing the current ids, domain and
 * level.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeViewDataParser;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CollegeDepartmentBean;
import org.brinotra.mobile.models.CollegePlacementsBean;
import org.brinotra.mobile.models.CollegeRankRatingBean;
import org.brinotra.mobile.models.CollegeRelatedCampusBean;
import org.brinotra.mobile.models.CollegeViewBean;
import org.brinotra.mobile.models.NotableAlumniBean;
import org.brinotra.mobile.presenters.CollegeViewPresenter;
import org.brinotra.mobile.presenters.impl.CollegeViewPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CollegeExamsAcceptedAdapter;
import org.brinotra.mobile.views.adapter.CollegeGalleryAdapter;
import org.brinotra.mobile.views.adapter.CollegeNewsArticlesAdapter;
import org.brinotra.mobile.views.adapter.StreamPagerAdapter;
import org.brinotra.mobile.views.uicomponent.CollegeParametersBottomSheet;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * A college's page, loaded in two requests: the first gives name, gallery, highlights, quick facts,
 * courses, departments and rank/rating, the second exams, news, placements, facilities, alumni,
 * contact, map and reviews. From here the user opens the courses, the map, the gallery, the
 * reviews and the insights (through the page menu), and adds the college to compare or asks for
 * its brochure. Extras: "nid" (old id) or "id" (college id), "domain", "education_level".
 */
public class CollegeViewActivity extends BaseActivity implements ResponseListener, View.OnClickListener,
        CollegeGalleryAdapter.AdapterListener {

    /**
     * Screen name passed to the error helper and sent as the "Medium" of a brochure request.
     */
    private static final String SCREEN_ID = "College View";
    /**
     * Each page number is sent in the request body and passed as the request id, so onResponse
     * tells the two responses apart by it.
     */
    private static final int REQUEST_PAGE_ONE = 1;
    private static final int REQUEST_PAGE_TWO = 2;

    /**
     * The ids are -1 when the launch extra is missing, and page one can replace them with the
     * server's values. Domain and level fall back to the stored preferences.
     */
    private int nid, collegeId, domain, level;
    /**
     * Set only when launched with "isPushedData"; onBackPressed reads it.
     */
    private boolean isPush;
    private CollegeViewPresenter presenter;
    /**
     * One parser serves both pages; page two is parsed with the bean kept from page one.
     */
    private final CollegeViewDataParser parser = new CollegeViewDataParser();
    /**
     * Null until page one parses with status 5. onClick and the retry choice use that null as the
     * "nothing loaded yet" test.
     */
    private CollegeViewBean bean;
    /**
     * Created only when the gallery list is non-empty; imgClicked and the close button use it.
     */
    private CollegeGalleryAdapter galleryAdapter;
    private CollegeBrochureHelper brochureHelper;
    /**
     * Inflated from its stub on the first error and reused after that.
     */
    private View mErrorLayout;
    /**
     * Loading, empty-URI and failed images all show the same college placeholder. Images are
     * cached in memory and on disk and decoded as RGB_565, which uses two bytes per pixel instead
     * of four.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.bg_img_college).showImageForEmptyUri(R.drawable.bg_img_college)
            .showImageOnFail(R.drawable.bg_img_college).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Starts the page without waiting for a result.
     */
    public static void launchCollegeView(Activity activity, int nid, int collegeId, int domain, int level) {
        activity.startActivity(getLaunchIntent(activity, nid, collegeId, domain, level));
    }

    /**
     * Same launch, but the caller gets onActivityResult with requestCode when this screen
     * finishes.
     */
    public static void launchCollegeView(Activity activity, int nid, int collegeId, int domain, int level, int requestCode) {
        activity.startActivityForResult(getLaunchIntent(activity, nid, collegeId, domain, level), requestCode);
    }

    /**
     * Launch used for notification-opened pages; a true isPushedData makes back go to the home
     * screen.
     */
    public static void launchCollegeView(Activity activity, int nid, int collegeId, int domain, int level,
                                         boolean isPushedData, String launchFrom) {
        Intent intent = getLaunchIntent(activity, nid, collegeId, domain, level);
        intent.putExtra("isPushedData", isPushedData);
        intent.putExtra("launch_from", launchFrom);
        activity.startActivity(intent);
    }

    /**
     * Puts the four ids under the keys onCreate reads back ("nid", "id", "domain",
     * "education_level").
     */
    private static Intent getLaunchIntent(Activity activity, int nid, int collegeId, int domain, int level) {
        Intent intent = new Intent(activity, CollegeViewActivity.class);
        intent.putExtra("nid", nid);
        intent.putExtra("id", collegeId);
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar must be set as the action bar before displayBackButtonOnToolbar, or there is
        // no action bar to show the arrow on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_college_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        Intent intent = getIntent();
        // A launch by college id alone, such as from a department row, passes nid -1. Page one may
        // supply the real nid later.
        nid = intent.getIntExtra("nid", -1);
        collegeId = intent.getIntExtra("id", -1);
        // An extra overrides the stored domain and level, and -1 is used only if neither exists.
        domain = intent.getIntExtra("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        level = intent.getIntExtra("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
        isPush = intent.getBooleanExtra("isPushedData", false);

        // The page body is inflated into dragView but kept hidden until showPageOne has data to
        // show.
        ViewGroup dragView = findViewById(R.id.dragView);
        dragView.addView(LayoutInflater.from(this).inflate(R.layout.layout_content_college_view_page, dragView, false));
        dragView.setVisibility(View.GONE);
        // Blocks this screen never fills, plus the gallery close button, which imgClicked reveals
        // when the gallery opens.
        for (int id : new int[]{R.id.overlay_layout, R.id.iv_shortlisted_star, R.id.layout_apply_btn, R.id.frame_menu,
                R.id.cardCutOff, R.id.cardQnA, R.id.brochure_block, R.id.button_gallery_close}) {
            findViewById(id).setVisibility(View.GONE);
        }
        // All these taps go to onClick, which ignores them until bean is loaded.
        for (int id : new int[]{R.id.txtView_btn_compare, R.id.layout_brochure, R.id.imgView_btn_menu,
                R.id.button_gallery_close, R.id.txtViewMap, R.id.imgMap, R.id.courses_offered_expand,
                R.id.txtCollegeReview}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView galleryView = findViewById(R.id.recyclerView_gallery);
        galleryView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The dialog must exist before loadPage, since startProgress checks it for null.
        progressDialog = new CustomProgressDialog(this);
        brochureHelper = new CollegeBrochureHelper(this);
        presenter = new CollegeViewPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        // Only page one is requested here; page two follows from onResponse.
        loadPage(REQUEST_PAGE_ONE);
    }

    /**
     * Builds the JSON body for one page and hands it to the presenter. With no network it shows
     * the error view instead, and its retry calls back here.
     */
    private void loadPage(int page) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        // The body is one object with id, nid, page, domain, education_level, app_version and
        // os_version set to "android". A first request might look like
        // {"id":42,"nid":-1,"page":1,...}.
        StringWriter writer = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.beginObject();
            jsonWriter.name("id").value(collegeId);
            jsonWriter.name("nid").value(nid);
            jsonWriter.name("page").value(page);
            jsonWriter.name("domain").value(domain);
            jsonWriter.name("education_level").value(level);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The third argument is true only for page one.
        presenter.getCollegeViewData(writer.toString(), page, page == REQUEST_PAGE_ONE);
    }

    /**
     * Parsing runs on the thread that delivers the response, and only the view work is posted to
     * the UI thread.
     */
    @Override
    public void onResponse(Reader reader, final int requestId) {
        // Page two is parsed together with the bean that page one produced.
        final int status = requestId == REQUEST_PAGE_ONE ? parser.parseCollegePageOne(this, reader)
                : parser.parseCollegePageTwo(this, reader, bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 3 on page one shows the generic error. Any status other than 3 or 5, and
                // 3 on page two, changes nothing on screen.
                if (status == 3 && requestId == REQUEST_PAGE_ONE) {
                    showError(getString(R.string.error_msg));
                } else if (status == 5 && requestId == REQUEST_PAGE_ONE) {
                    // The parser is asked for the bean again only after a successful parse, so a
                    // failed page one leaves bean null.
                    bean = parser.getCollegeViewBean();
                    // Only positive ids replace the launch ids. For example, a launch with nid -1
                    // and id 42 whose page one returns oldNid 17 sends nid 17 in the page two
                    // request.
                    if (bean.getId() > 0)
                        collegeId = bean.getId();
                    if (bean.getOldNid() > 0)
                        nid = bean.getOldNid();
                    // Page one is bound before page two is requested, so the ids updated above are
                    // the ones sent.
                    showPageOne();
                    loadPage(REQUEST_PAGE_TWO);
                } else if (status == 5) {
                    // The bean is fetched again after page two, which the parser filled using the
                    // page one bean.
                    bean = parser.getCollegeViewBean();
                    showPageTwo();
                }
            }
        });
    }

    /**
     * Binds the page one data and shows the page body. Each section adds rows to its container and
     * then hides its card when nothing was added.
     */
    private void showPageOne() {
        findViewById(R.id.dragView).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(StringUtils.isTextValid(bean.getShortName()) ? bean.getShortName() : bean.getName());
        ((TextView) findViewById(R.id.textView_long_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.textView_address)).setText(bean.getAddress());
        // The menu button shows only when the server sent at least one menu entry; showMenu relies
        // on that map being present.
        findViewById(R.id.frame_menu).setVisibility(bean.getMenu() != null && !bean.getMenu().isEmpty() ? View.VISIBLE : View.GONE);

        // The first gallery item also fills the banner. With no items, the strip and the count
        // label are hidden and galleryAdapter stays null.
        ArrayList<org.brinotra.mobile.models.CollegeGalleryBean> gallery = bean.getGalleryList();
        if (gallery != null && !gallery.isEmpty()) {
            galleryAdapter = new CollegeGalleryAdapter(this, gallery);
            ((RecyclerView) findViewById(R.id.recyclerView_gallery)).setAdapter(galleryAdapter);
            ((TextView) findViewById(R.id.textView_image_count)).setText(gallery.size() + " Photos/Videos");
            ImageLoader.getInstance().displayImage(gallery.get(0).getUrl(), (ImageView) findViewById(R.id.imgBanner), imageOptions);
        } else {
            findViewById(R.id.recycler_view_layout).setVisibility(View.GONE);
            findViewById(R.id.textView_image_count).setVisibility(View.GONE);
        }

        // Highlights, quick facts and accreditation all use the same key/value row layout.
        addRows(R.id.card_highLights, R.id.layout_card_highlights, bean.getHighLights());
        addRows(R.id.card_quick_facts, R.id.layout_card_quick_facts, bean.getQuickFactsData());
        addRows(R.id.card_accreditation, R.id.layout_card_accreditation, bean.getCollegeAccreditation());

        LinearLayout courses = findViewById(R.id.layout_courses_offered);
        // One line per course group with its course count; a group "B.Tech" holding 12 courses
        // shows "B.Tech (12)".
        if (bean.getCoursesOffered() != null) {
            for (Map.Entry<String, ? extends List<?>> entry : bean.getCoursesOffered().entrySet())
                courses.addView(getTextView(entry.getKey() + " (" + entry.getValue().size() + ")"));
        }
        setCardVisibility(R.id.card_courses_offered, courses.getChildCount());

        LinearLayout departments = findViewById(R.id.layout_colgs_dept);
        if (bean.getCollegesDepartment() != null) {
            // Each department row opens another page for that department's id, with nid -1 and the
            // same domain and level.
            for (final CollegeDepartmentBean department : bean.getCollegesDepartment()) {
                TextView textView = getTextView(department.getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchCollegeView(CollegeViewActivity.this, -1, department.getId(), domain, level);
                    }
                });
                departments.addView(textView);
            }
        }
        ((TextView) findViewById(R.id.colgs_dept_head)).setText("Colleges/Departments (" + bean.getDeptCount() + ")");
        // All departments are listed in full, so the expand control is hidden.
        findViewById(R.id.colgs_dept_expand).setVisibility(View.GONE);
        setCardVisibility(R.id.card_colgs_dept, departments.getChildCount());

        showRankRating(bean.getRankRatingMap());
    }

    /**
     * Puts one pager page and one tab per stream, titled by stream name. The card is hidden when
     * the list is null or empty.
     */
    private void showRankRating(final ArrayList<CollegeRankRatingBean> ratings) {
        if (ratings == null || ratings.isEmpty()) {
            findViewById(R.id.card_rank_rating).setVisibility(View.GONE);
            return;
        }
        LinearLayout container = findViewById(R.id.layout_card_rank_rating);
        View block = LayoutInflater.from(this).inflate(R.layout.layout_rank_rate_block, container, false);
        container.addView(block);
        final ViewPager pager = block.findViewById(R.id.pagerStreams);
        pager.setAdapter(new StreamPagerAdapter(this, ratings));
        TabLayout tabs = block.findViewById(R.id.tabLayout_streams);
        tabs.setupWithViewPager(pager);
        // Tab i matches pager page i, because setupWithViewPager creates the tabs from the
        // adapter's pages in the same order as the list.
        for (int i = 0; i < ratings.size(); i++)
            tabs.getTabAt(i).setText(ratings.get(i).getStreamName());
        block.findViewById(R.id.textView_parametric_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the NIRF year and parameters of whichever stream page is showing when the
                // link is tapped.
                CollegeRankRatingBean rating = ratings.get(pager.getCurrentItem());
                new CollegeParametersBottomSheet().newInstance(rating.getStreamName(), "NIRF", rating.getNIRF_year(),
                        rating.getNIRF_rank_parameters()).show(getSupportFragmentManager(), "rank_parameters");
            }
        });
    }

    /**
     * Binds the page two data. Each card is shown only when its list or container is non-empty.
     */
    private void showPageTwo() {
        // Gives the exam cards the current domain and level.
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        RecyclerView exams = findViewById(R.id.recyclerView_exams_accepted);
        exams.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (bean.getExamList() != null)
            exams.setAdapter(new CollegeExamsAcceptedAdapter(this, bean.getExamList(), bundle, ImageLoader.getInstance(), imageOptions));
        // A null exam list is counted as zero and hides the card, even though no adapter was set.
        setCardVisibility(R.id.card_exams_accepted, bean.getExamList() == null ? 0 : bean.getExamList().size());

        RecyclerView news = findViewById(R.id.recyclerView_news);
        news.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (bean.getArticles() != null)
            news.setAdapter(new CollegeNewsArticlesAdapter(this, bean.getArticles(), domain, level));
        setCardVisibility(R.id.card_news, bean.getArticles() == null ? 0 : bean.getArticles().size());

        LinearLayout placements = findViewById(R.id.layout_card_placements);
        if (bean.getPlacementList() != null) {
            for (CollegePlacementsBean placement : bean.getPlacementList()) {
                // Each placement line reads "Stream - Degree (Year)" followed by average and
                // median salaries formatted by the parser.
                placements.addView(getTextView(placement.getStreamName() + " - " + placement.getDegreeName()
                        + " (" + placement.getYear() + ")\nAverage: " + CollegeViewDataParser.getStringSalary(placement.getAvgSalary())
                        + ", Median: " + CollegeViewDataParser.getStringSalary(placement.getMedianSalary())));
            }
        }
        setCardVisibility(R.id.card_placements, placements.getChildCount());

        LinearLayout facilities = findViewById(R.id.layout_facilities);
        if (bean.getFacilities() != null) {
            // Each map value is used as a drawable resource id, shown above the facility name.
            for (Map.Entry<String, Integer> facility : bean.getFacilities().entrySet()) {
                TextView textView = getTextView(facility.getKey());
                textView.setCompoundDrawablesWithIntrinsicBounds(0, facility.getValue(), 0, 0);
                facilities.addView(textView);
            }
        }
        setCardVisibility(R.id.card_facilities, facilities.getChildCount());

        LinearLayout alumni = findViewById(R.id.layout_notable_alumni);
        if (bean.getAlumnis() != null) {
            for (NotableAlumniBean alumnus : bean.getAlumnis()) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_college_view_notable_alumni, alumni, false);
                ((TextView) view.findViewById(R.id.textview_alumni_name)).setText(alumnus.getAlumniName());
                ((TextView) view.findViewById(R.id.textview_designation)).setText(alumnus.getCurrentDesignation());
                ((TextView) view.findViewById(R.id.textview_company_name)).setText(alumnus.getAlumniCompany());
                ImageLoader.getInstance().displayImage(alumnus.getAlumniPhoto(), (ImageView) view.findViewById(R.id.alumni_image_view), imageOptions);
                alumni.addView(view);
            }
        }
        setCardVisibility(R.id.card_alumni, alumni.getChildCount());

        LinearLayout related = findViewById(R.id.layoutRelatedCampus);
        if (bean.getRelatedCampusList() != null) {
            for (final CollegeRelatedCampusBean campus : bean.getRelatedCampusList()) {
                // The location is added after a comma only when it is valid text, giving "Name,
                // City" or just "Name".
                TextView textView = getTextView(campus.getCollegeName() + (StringUtils.isTextValid(campus.getLocation()) ? ", " + campus.getLocation() : ""));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The related campus id is a string and is converted with Utils.getInt
                        // before relaunching this screen with nid -1.
                        launchCollegeView(CollegeViewActivity.this, -1, Utils.getInt(campus.getCollegeId()), domain, level);
                    }
                });
                related.addView(textView);
            }
        }
        setCardVisibility(R.id.cardRelatedCampus, related.getChildCount());

        // Other facts are gathered as one "Title: value" line each, skipping empty values.
        StringBuilder facts = new StringBuilder();
        appendFact(facts, "Type of Institute", bean.getInstituteType());
        appendFact(facts, "Established", bean.getEstdYear());
        appendFact(facts, "Campus Size", bean.getCampusSize());
        // A count of zero or less becomes null, so appendFact leaves that line out.
        appendFact(facts, "Total Students", bean.getEnrollmentCount() > 0 ? String.valueOf(bean.getEnrollmentCount()) : null);
        appendFact(facts, "Total Faculty", bean.getFacultyCount() > 0 ? String.valueOf(bean.getFacultyCount()) : null);
        appendFact(facts, "Approvals", bean.getApprovals() != null ? TextUtils.join(", ", bean.getApprovals()) : null);
        appendFact(facts, "Accreditations", bean.getAccrediations() != null ? TextUtils.join(", ", bean.getAccrediations()) : null);
        ((TextView) findViewById(R.id.txtOtherFacts)).setText(facts.toString().trim());
        // The length is non-zero only if at least one fact line was appended, so the card hides
        // when every fact was empty.
        setCardVisibility(R.id.cardOtherFacts, facts.length());

        ((TextView) findViewById(R.id.txtAddressDetail)).setText(StringUtils.isTextValid(bean.getOtherAddress()) ? bean.getOtherAddress() : bean.getAddress());
        ((TextView) findViewById(R.id.txtContact)).setText(bean.getContactNo());
        ((TextView) findViewById(R.id.txtWebSite)).setText(bean.getMailId());
        // The map block shows only when a latitude key is present, but openMap itself only
        // requires the coordinates map to be non-null.
        findViewById(R.id.layoutMap).setVisibility(bean.getCoordinates() != null
                && bean.getCoordinates().containsKey(CollegeViewDataParser.LATITUDE) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.txtReviewMessage)).setText(bean.getReviewCount() + " Reviews");
    }

    /**
     * Adds "title: value" and a newline only for valid text; the caller trims the last newline.
     */
    private void appendFact(StringBuilder facts, String title, String value) {
        if (StringUtils.isTextValid(value))
            facts.append(title).append(": ").append(value).append('\n');
    }

    /**
     * Inflates one key/value row per map entry into the container, then shows the card only if the
     * container has children. A null map leaves the card hidden.
     */
    private void addRows(int cardId, int containerId, Map<String, String> rows) {
        LinearLayout container = findViewById(containerId);
        if (rows != null) {
            for (Map.Entry<String, String> row : rows.entrySet()) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_college_highlights_item, container, false);
                ((TextView) view.findViewById(R.id.key)).setText(row.getKey());
                ((TextView) view.findViewById(R.id.value)).setText(row.getValue());
                // This row layout is shared with other screens; its approval and "more" parts are
                // hidden here.
                view.findViewById(R.id.appro).setVisibility(View.GONE);
                view.findViewById(R.id.txtMore).setVisibility(View.GONE);
                container.addView(view);
            }
        }
        setCardVisibility(cardId, container.getChildCount());
    }

    /**
     * Plain text row used by several cards, with 10dp side padding and 8dp top and bottom padding.
     */
    private TextView getTextView(String text) {
        TextView textView = new TextView(this);
        textView.setPadding(Utils.dpToPx(10), Utils.dpToPx(8), Utils.dpToPx(10), Utils.dpToPx(8));
        textView.setText(text);
        return textView;
    }

    /**
     * Any count above zero shows the card; zero or less removes it from the layout with GONE.
     */
    private void setCardVisibility(int cardId, int count) {
        findViewById(cardId).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on a closed gallery opens it; a tap on an open gallery shows the item full screen.
     */
    @Override
    public void imgClicked(int id, boolean galleryOpen) {
        // A closed gallery is opened in place and the close button appears; onClick closes it
        // again.
        if (!galleryOpen) {
            galleryAdapter.onOpenGallery(true);
            findViewById(R.id.button_gallery_close).setVisibility(View.VISIBLE);
        } else {
            openGallery(id);
        }
    }

    /**
     * Opens the full-screen viewer at the tapped position with the whole gallery list. It returns
     * early when there is nothing to show, which also covers a "gallery" menu tap on a page
     * without one.
     */
    private void openGallery(int position) {
        if (bean == null || bean.getGalleryList() == null || bean.getGalleryList().isEmpty())
            return;
        Intent intent = new Intent(this, GalleryItemDisplayActivity.class);
        intent.putParcelableArrayListExtra("gallery", bean.getGalleryList());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Until page one has loaded, only the error retry is handled, so the other handlers can
        // read bean without a null check.
        if (bean == null && view.getId() != R.id.error_button)
            return;
        switch (view.getId()) {
            case R.id.error_button:
                mErrorLayout.setVisibility(View.GONE);
                // Retries whichever page failed: page one if nothing has loaded yet, otherwise
                // page two.
                loadPage(bean == null ? REQUEST_PAGE_ONE : REQUEST_PAGE_TWO);
                break;
            case R.id.button_gallery_close:
                galleryAdapter.onOpenGallery(false);
                view.setVisibility(View.GONE);
                break;
            case R.id.txtView_btn_compare:
                // Adds this college to compare by its current id, which page one may have updated.
                new CompareWidgetHelper(this).addToCompare(true, collegeId, bean.getName(), -1, null);
                break;
            case R.id.layout_brochure:
                Bundle bundle = new Bundle();
                bundle.putString("Medium", SCREEN_ID);
                // The brochure helper starts from the college's course listing and is tagged with
                // this screen as its medium.
                brochureHelper.getCollegeCourseListing(collegeId, "college-view", bundle);
                break;
            case R.id.imgView_btn_menu:
                showMenu(view);
                break;
            case R.id.txtViewMap:
            case R.id.imgMap:
                openMap();
                break;
            case R.id.courses_offered_expand:
                openCourses();
                break;
            case R.id.txtCollegeReview:
                openReviews();
                break;
        }
    }

    /**
     * The page menu lists the sections the server names; those that have a screen open it.
     */
    private void showMenu(View anchor) {
        // Menu item ids are indexes into a snapshot of the menu keys, and the labels come from the
        // map values. With keys [insights, gallery], item 1 is "gallery".
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        final List<String> keys = new ArrayList<>(bean.getMenu().keySet());
        for (int i = 0; i < keys.size(); i++)
            popupMenu.getMenu().add(Menu.NONE, i, i, bean.getMenu().get(keys.get(i)));
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Keys are matched in lower case by substring, and the first match in this order
                // wins. A key containing both "course" and "review" opens courses.
                String key = keys.get(item.getItemId()).toLowerCase();
                if (key.contains("insight")) {
                    Intent intent = new Intent(CollegeViewActivity.this, CollegeInsightActivity.class);
                    intent.putExtra("domain", domain);
                    // The insight and review screens take nid as a string.
                    intent.putExtra("college_nid", String.valueOf(nid));
                    startActivity(intent);
                } else if (key.contains("course")) {
                    openCourses();
                } else if (key.contains("review")) {
                    openReviews();
                } else if (key.contains("gallery")) {
                    openGallery(0);
                } else if (key.contains("map") || key.contains("location")) {
                    openMap();
                }
                // Every item counts as handled, including keys that match none of the sections.
                return true;
            }
        });
        popupMenu.show();
    }

    private void openMap() {
        // Latitude and longitude are passed on as the strings stored in the coordinates map.
        Map<String, String> coordinates = bean.getCoordinates();
        if (coordinates == null)
            return;
        Intent intent = new Intent(this, CollegeMapsActivity.class);
        intent.putExtra("name", bean.getName());
        intent.putExtra("lat", coordinates.get(CollegeViewDataParser.LATITUDE));
        intent.putExtra("lng", coordinates.get(CollegeViewDataParser.LONGITUDE));
        intent.putExtra("college_address", bean.getAddress());
        startActivity(intent);
    }

    /**
     * Opens the course list with the current college id and name, domain and level.
     */
    private void openCourses() {
        Intent intent = new Intent(this, CollegeCourseListActivity.class);
        intent.putExtra("id", collegeId);
        intent.putExtra("colg_name", bean.getName());
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        startActivity(intent);
    }

    /**
     * Reviews are looked up by nid, sent as a string, so a page still holding -1 sends "-1".
     */
    private void openReviews() {
        Intent intent = new Intent(this, CollegeViewReviewDetailActivity.class);
        intent.putExtra(CollegeViewReviewDetailActivity.KEY_VIEW_TYPE, CollegeViewReviewDetailActivity.KEY_TYPE_REVIEW_EXPLORE);
        intent.putExtra("nid", String.valueOf(nid));
        intent.putExtra("colg_name", bean.getName());
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        startActivity(intent);
    }

    private void showError(String message) {
        // The stub can be inflated only once, so the view is created on the first error and reused
        // for later ones.
        if (mErrorLayout == null) {
            ViewStub viewStub = findViewById(R.id.stub_error_layout);
            mErrorLayout = UIHelper.getErrorView(this, viewStub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, message);
    }

    @Override
    public void onError(Throwable t, Object... params) {
        // Expects the presenter to pass at least one param, whose text goes with the throwable and
        // the screen name to build the message.
        showError(Utils.onViewError(this, t, SCREEN_ID, String.valueOf(params[0])));
    }

    @Override
    public void startProgress() {
        // Skips the dialog when the activity is finishing or the dialog is already up, so repeated
        // start calls do not stack dialogs.
        if (progressDialog != null && !isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also handed to the brochure helper.
        brochureHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, back goes to the home screen instead of leaving the app.
        if (isPush) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("key.is_first_launch", false);
            startActivity(intent);
        }
        // super still runs after the home screen starts, so this screen closes in both cases.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow goes through onBackPressed, so notification launches return home
        // as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending requests when the screen is destroyed.
        presenter.unSubscribe();
    }
}
