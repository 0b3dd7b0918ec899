/*
 * Runs a search screen that sends the typed query through the presenter once it is at least three
 * characters long, and fills a RecyclerView adapter with the parsed results; while the box is
 * empty it shows recent or related items instead. Each presenter call carries a numeric request
 * type: 1 for query search, 2 for popular items, 3 for related courses and search reports, 4 for
 * related colleges and 5 for the auto-selected course. onResponse parses the reply once, then
 * branches on that type and on the parser status, where 5 means results and 0 means none. The
 * isSearching flag and the queryText/lastQueryText pair keep one query in flight, and let its
 * reply re-issue a search if the text changed meanwhile. In compare mode the screen builds a list
 * of college/course pairs by opening more instances of itself with request code 23, and passes
 * that list back through setResult as each instance finishes.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.AppSearchDataParser;
import org.brinotra.mobile.college_compare.models.CollegeCompareBean;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AppSearchBean;
import org.brinotra.mobile.presenters.AppSearchPresenter;
import org.brinotra.mobile.presenters.impl.AppSearchPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.AppSearchAdapter;
import org.brinotra.mobile.widgets.UniversalSearchLayout;

public class AppSearchActivity extends BaseActivity implements ResponseListener, SearchView.OnQueryTextListener, ViewTreeObserver.OnGlobalLayoutListener,
        SearchView.OnCloseListener, UniversalSearchLayout.SoftKeyboardListener {

    private static final String LOG_TAG = "AppSearchActivity";
    private static final String SCREEN_ID = "Search";

    public static final String TYPE_COMPARE_COLLEGE_SEARCH = "college";
    public static final String TYPE_COMPARE_COURSE_SEARCH = "course";
    public static final String SCREEN_SEARCH_FOR_COMPARE = "compare";

    /**
     * Shortest trimmed query, in characters, that prepareSearch sends to the server and that
     * insertSearchData reports; shorter non-empty text only clears the list.
     */
    public static final int MIN_SEARCH_TEXT_LN = 3;
    public static final String TYPE_POPULAR_SEARCH = "popularity";

    private TextView textViewSearch, textNoRecord;
    private RecyclerView recyclerView;
    private AppSearchAdapter adapter;
    private View viewSearchCloseBtn;

    /**
     * queryText is the text of the last request actually sent, while lastQueryText is the newest
     * trimmed text from the SearchView; the two differ when the user keeps typing while a request
     * is pending.
     */
    private String queryText, lastQueryText;
    private int domainValue;
    private int levelValue;
    private String _search_type;
    /**
     * Stays -1 unless getBundleData finds an extra or a compare entry; getRelatedCollege skips its
     * request for values of 0 or less.
     */
    private int college_id = -1;
    private AppSearchPresenter presenter;
    /**
     * isSearching is true from the moment a query request is sent until its reply or an error is
     * handled; is_edit_course makes a course pick return the list at once instead of continuing
     * the compare chain.
     */
    private boolean isSearching, is_edit_course;
    private ProgressBar searchProgress;
    private String search_screen;
    /**
     * Shared through the chain of compare screens: each screen receives it as the "data" extra,
     * adds or fills entries, and returns it as the "data" result.
     */
    private ArrayList<CollegeCompareBean> compare_list;

    /**
     * Sets no "college_id" or "edit_course" extras, so getBundleData falls back to the college id
     * of the last compare entry and to false.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode, int domain, int level, String screen, String type, ArrayList<CollegeCompareBean> list) {
        Intent intent = new Intent(activity, AppSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        bundle.putString("search_screen", screen);
        bundle.putString("type", type);
        bundle.putParcelableArrayList("data",list);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overload above, plus an explicit college id that overrides the one derived from
     * the list, and the edit flag that makes a course pick return right away.
     */
    public  static  void startActivityForResult(BaseActivity activity, int requestCode, int domain, int level, String screen, String type, ArrayList<CollegeCompareBean> list,int college_id,boolean is_edit){
        Intent intent = new Intent(activity, AppSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        bundle.putString("search_screen", screen);
        bundle.putString("type", type);
        bundle.putParcelableArrayList("data",list);
        bundle.putInt("college_id",college_id);
        bundle.putBoolean("edit_course",is_edit);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Called when a result row is chosen in compare mode. A college pick appends a new entry, and
     * a course pick fills the course of the entry matched to college_id. Afterwards the next step
     * depends on the list size. Example: picking a first college leaves one entry, so a course
     * search opens; picking its course still leaves one entry, so a college search opens; picking
     * a second college makes two entries, so the course for that college is auto-selected (request
     * 5) to match the first entry's course.
     */
    public void handleSearchClickForCompare(AppSearchBean item,String type,int college_id){
        if (type.equalsIgnoreCase(TYPE_COMPARE_COLLEGE_SEARCH)){
            if (compare_list==null){
                compare_list = new ArrayList<>();
            }
            CollegeCompareBean compareBean = new CollegeCompareBean();
            compareBean.setCollege_id(item.getEntity_id());
            compareBean.setCollege_name(item.getEntity_title());
            compare_list.add(compareBean);
        } else if (type.equalsIgnoreCase(TYPE_COMPARE_COURSE_SEARCH)) {
            CollegeCompareBean compareBean = new CollegeCompareBean(college_id);
            // The lookup depends on CollegeCompareBean's equals, which is handed a bean built only
            // from college_id; when nothing matches, the list is left unchanged.
            int index = compare_list.indexOf(compareBean);
            if (index >= 0 && index < compare_list.size()) {
                CollegeCompareBean bean = compare_list.get(index);
                bean.setCourse_id(item.getEntity_id());
                bean.setCourse_name(item.getEntity_title());
            }
            if (is_edit_course){
                setSearchScreenResult();
                return;
            }
        }
        if (compare_list.size()==2){
            if (type.equalsIgnoreCase(TYPE_COMPARE_COLLEGE_SEARCH)) {
                getAutoselectedCourse(item.getEntity_id(),compare_list.get(0).getCourse_id());
            }
        } else {
            // Opens another search of the opposite type with request code 23; onActivityResult in
            // this screen then either passes that screen's result on or undoes this screen's
            // addition.
            startActivityForResult(this, 23, domainValue, levelValue, SCREEN_SEARCH_FOR_COMPARE, type.equalsIgnoreCase(TYPE_COMPARE_COLLEGE_SEARCH) ? TYPE_COMPARE_COURSE_SEARCH : TYPE_COMPARE_COLLEGE_SEARCH , compare_list);
        }
    }

    /**
     * Returns the current compare list to the caller and closes this screen; the caller's
     * onActivityResult for code 23 relays it further up the chain.
     */
    private void setSearchScreenResult(){
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", compare_list);
        AppSearchActivity.this.setResult(RESULT_OK,intent);
        AppSearchActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getBundleData must run before init, because the adapter is built from the extras;
        // addRecentView needs the adapter that init creates. Of the two related-item calls, at
        // most one sends a request, depending on _search_type.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_search);
        getBundleData();
        init();
        addRecentView(null);
        getRelatedCourse(college_id);
        getRelatedCollege(college_id);
    }

    private void getBundleData() {
        Intent intentData = getIntent();
        if (intentData != null) {
            Bundle b = intentData.getExtras();
            if (b != null) {
                // Domain and level default to -1 when the caller did not supply them.
                domainValue = b.getInt("domain", -1);
                levelValue = b.getInt("education_level", -1);
                search_screen = b.getString("search_screen",null);
                _search_type = b.getString("type",null);
                compare_list = b.getParcelableArrayList("data");
                // Default college is the last entry of the incoming compare list, i.e. the college
                // most recently added by the previous screen, unless an explicit "college_id"
                // extra is present.
                int college_id_default = -1;
                if (compare_list != null && !compare_list.isEmpty()) {
                    college_id_default = compare_list.get(compare_list.size() - 1).getCollege_id();
                }
                college_id = b.getInt("college_id", college_id_default);
                is_edit_course = b.getBoolean("edit_course",false);
            }
        }
    }

    private void init() {
        initToolbar();
        initSearchView();
        textNoRecord = (TextView) findViewById(R.id.txt_no_record_msg);
        textNoRecord.setTypeface(TypefaceUtils.getOpenSens(this));
        UniversalSearchLayout layout = (UniversalSearchLayout)this.findViewById(R.id.layout_universal_search);
        layout.addSoftKeyboardListener(this);
        adapter = new AppSearchAdapter(this, domainValue, levelValue, AppSearchActivity.this.search_screen,_search_type,college_id);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Registers onGlobalLayout, whose body is empty.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The presenter receives this activity as its ResponseListener, so every request below is
        // answered through onResponse or onError.
        presenter = new AppSearchPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
    }

    /**
     * set toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        Drawable arrow = toolbar.getNavigationIcon();
        if (arrow != null) {
            // Tints the back arrow grey so it matches the close button tinted in initSearchView.
            arrow.setColorFilter(getResources().getColor(R.color.color_grey), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQ_CODE_SEARCH comes back from a screen opened elsewhere and only resets the adapter.
        if (requestCode == AppSearchAdapter.REQ_CODE_SEARCH) {
            adapter.reset();
        } else if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                Utils.printLog(LOG_TAG, " onActivityResult () result ok");
                // On success, pass the finished list straight up and close, so each screen in the
                // chain unwinds in turn.
                setResult(resultCode, data);
                finish();
            } else {
                Utils.printLog(LOG_TAG, " onActivityResult () result cancel");
                // A cancelled follow-up from a course search still returns the list, which now
                // holds the chosen course. From a college search, the college this screen appended
                // is removed. Example: with two entries, backing out of the follow-up leaves one
                // entry and the list is shown again.
                if (StringUtils.isTextValid(_search_type) && _search_type.equalsIgnoreCase(TYPE_COMPARE_COURSE_SEARCH)){
                    setSearchScreenResult();
                } else {
                    if (adapter != null) {
                        adapter.reset();
                    }
                    if (compare_list != null) {
                        compare_list.remove(compare_list.size() - 1);
                    }
                }
            }
        }
    }

    private void initSearchView() {
        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        searchProgress = (ProgressBar) findViewById(R.id.search_progress);
        // Finds the SearchView's internal close button by its platform resource name, because
        // SearchView exposes no getter for it; updateProgress later swaps it with the progress
        // bar.
        viewSearchCloseBtn = searchView.findViewById(searchView.getContext().getResources()
                .getIdentifier("android:id/search_close_btn", null, null));
        if (viewSearchCloseBtn instanceof ImageView) {
            ((ImageView) viewSearchCloseBtn)
                    .setColorFilter(getResources().getColor(R.color.color_grey), PorterDuff.Mode.SRC_ATOP);
        }

        textViewSearch = (TextView) searchView.findViewById(searchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null));
        textViewSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textViewSearch.setTextColor(ContextCompat.getColor(this, R.color.color_grey_19));

        textViewSearch.setTypeface(TypefaceUtils.getOpenSens(this));

        // Filters each inserted chunk as a whole: if any character is outside the allowed set, the
        // entire chunk is dropped. For example, pasting "B.Tech" inserts nothing, because of the
        // dot.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z0-9, ]+")) { // letters, digits, commas and spaces only
                    return source;
                }
                return ""; // reject anything else
            }
        };
        textViewSearch.setFilters(new InputFilter[]{filter});

        View v = searchView.findViewById(searchView.getContext().getResources()
                .getIdentifier("android:id/search_edit_frame", null, null));
        ((LinearLayout.LayoutParams) v.getLayoutParams()).leftMargin = 0;
        if (StringUtils.isTextValid(_search_type) && _search_type.equalsIgnoreCase(TYPE_COMPARE_COLLEGE_SEARCH)){
            searchView.setQueryHint("Search Colleges");
        } else if (StringUtils.isTextValid(_search_type) && _search_type.equalsIgnoreCase(TYPE_COMPARE_COURSE_SEARCH)) {
            searchView.setQueryHint("Search Course");
        }
        // Expanding the SearchView and requesting focus lets typing start as soon as the screen
        // opens.
        searchView.setIconified(false);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(this);
        searchView.requestFocus();
    }


    /**
     * Get the available popular searches
     *
     */
    public void getPopularSearch() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.getSearchContent(null, TYPE_POPULAR_SEARCH, domainValue,2);
        }
    }

    /**
     * Get the available course related to given college id
     * @param collegeId
     */
    public void getRelatedCourse(int collegeId) {
        // Related items are only fetched when a search screen name was passed in, and only for a
        // course search of the compare flow.
        if (!StringUtils.isTextValid(AppSearchActivity.this.search_screen)){
            return;
        }
        if (StringUtils.isTextValid(_search_type) && _search_type.equalsIgnoreCase(TYPE_COMPARE_COURSE_SEARCH)){
            if (NetworkUtils.isNetworkAvailable(this)) {
                presenter.getRelatedCourses(collegeId,3);
            }
        }
    }

    /**
     * Request type 4 asks for colleges related to the given id and applies only to a college
     * search of the compare flow. onCreate passes college_id here.
     */
    public void getRelatedCollege(int courseId) {
        if (!StringUtils.isTextValid(AppSearchActivity.this.search_screen)){
            return;
        }
        if (StringUtils.isTextValid(_search_type) && _search_type.equalsIgnoreCase(TYPE_COMPARE_COLLEGE_SEARCH)){
            if (NetworkUtils.isNetworkAvailable(this) && courseId > 0) {
                presenter.getCompareSearchContent(null, "related",courseId,4);
            }
        }
    }

    /**
     * Get the available course related to selected college id
     * @param collegeId
     * @param courseId
     */
    public void getAutoselectedCourse(int collegeId,int courseId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.getAutoselectedCourses(collegeId,courseId,5);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard before finishing so it does not stay open over the previous
            // screen.
            hideSoftKeyboard();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onClose() {
        // Closing the SearchView closes the whole screen; returning false still lets SearchView do
        // its default close handling.
        finish();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Searching runs on every text change, so submitting does nothing extra and SearchView
        // keeps its default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Utils.printLog(LOG_TAG, "onQueryTextChange " + newText);
        // Stores the trimmed text even while a request is pending, so the reply handler can
        // compare it with the text that was sent.
        lastQueryText = newText.trim();
        if (!StringUtils.isTextValid(lastQueryText)) {
            isSearching = false;
        }
        prepareSearch(lastQueryText);
        return false;
    }

    /**
     * Called when a query reply arrives; returns true whenever the current text no longer equals
     * the sent text (ignoring case), meaning the reply is stale. It then either sends a new
     * request or falls back to recent items. Example: sent "eng", user now has "en"; the length is
     * 2, but "eng" starts with "en", so "en" is searched.
     */
    private boolean isReSearchable(String newText) {
        boolean res = false;
        if (!queryText.equalsIgnoreCase(newText)) {
            res = true;
            int ln = newText.trim().length();
            if (ln != 0 && (ln >= MIN_SEARCH_TEXT_LN || queryText.startsWith(newText))) {
                Utils.printLog(LOG_TAG, "SearchingText != lastQueryText");
                queryText = newText;
                createApiRequest(queryText);
            } else {
                addRecentView(null);
                textNoRecord.setVisibility(View.GONE);
                // Text was cleared or cut to a short non-prefix, so no request is pending any more
                // and the spinner is hidden.
                isSearching = false;
                updateProgress(isSearching);
            }
        }
        return res;
    }

    private void prepareSearch(String newText) {
        Utils.printLog(LOG_TAG, "isSearching " + isSearching);
        //if isSearching = true then a request is still being processed, so wait for it.
        if (isSearching) {
            // No new request is sent now; the pending reply's isReSearchable call will pick up
            // lastQueryText.
            updateProgress(isSearching);
        } else {
            int textLn = newText.trim().length();
            if (textLn == 0) {
                if (adapter != null) {
                    // reset the default
                    addRecentView(null);
                    // Empty text restores the screen's default contents: recent items outside
                    // compare mode, and related courses or colleges inside it.
                    getRelatedCourse(college_id);
                    getRelatedCollege(college_id);
                }
                textNoRecord.setVisibility(View.GONE);
            } else if (textLn >= MIN_SEARCH_TEXT_LN) {
                queryText = newText;
                // The flag is set before the request, so text changes made while it is pending are
                // held back by the branch above.
                isSearching = true;
                updateProgress(isSearching);
                createApiRequest(queryText);
            } else { // textLn < MIN_SEARCH_TEXT_LN
                if (adapter != null) {
                    adapter.clear();
                }
            }
        }
    }

    private void createApiRequest(String text) {
        // Clears old rows before asking, so stale results never sit beside the next reply's rows.
        this.adapter.clear();
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Compare screens search with the course/college type and the current college id,
            // while other screens pass their screen name as the search type to the general search.
            if (StringUtils.isTextValid(search_screen) && search_screen.equalsIgnoreCase(SCREEN_SEARCH_FOR_COMPARE)) {
                presenter.getCompareSearchContent(text, _search_type, college_id, 1);
            } else {
                presenter.getSearchContent(text, search_screen, domainValue,1);
            }
        } else {
            setToastMethod(getResources().getString(R.string.generalError1));
        }
    }

    @Override
    public void startProgress() {
        Utils.printLog(LOG_TAG," startProgress() ");
        updateProgress(this.isSearching);
        if (textNoRecord.getVisibility() == View.VISIBLE) {
            textNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onResponse(final Reader data, int requestType) {
        // Parses the reply once on the calling thread; each branch below reads the parser status
        // and results, and most hand UI work to runOnUiThread.
        final AppSearchDataParser parser = new AppSearchDataParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseResponse(this, data);
        final List<AppSearchBean> searchResult;
        switch (requestType){
            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stale reply for text the user has since changed: it is dropped, and
                        // isReSearchable has already sent a fresh request or restored the default
                        // view.
                        if (isReSearchable(lastQueryText)) return;
                        switch (status) {
                            case 0: {
                                if (textNoRecord.getVisibility() == View.GONE) {
                                    textNoRecord.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                            case 5: {
                                List<AppSearchBean> searchResult = parser.getSearchResult();
                                // Called before isSearching is cleared below, so it receives the
                                // inverse of the flag as it stood while this request was pending.
                                adapter.setRecentItem(!isSearching);
                                adapter.updateItems(searchResult);
                                textNoRecord.setVisibility(View.GONE);
                                break;
                            }
                        }
                        // Any status other than 0 or 5 falls through to here too, so the spinner
                        // always stops once a current reply is handled.
                        isSearching = false;
                        updateProgress(isSearching);
                    }
                });
                break;
            case 2:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (status==5){
                            // Popular items are appended after the recent items, not used in place
                            // of them.
                            addRecentView(parser.getSearchResult());
                        }
                    }
                });
                break;
            case 3:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 5) {
                            List<AppSearchBean> searchResult = parser.getSearchResult();
                            adapter.updateItems(searchResult);
                            textNoRecord.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case 4:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 5) {
                            List<AppSearchBean> searchResult = parser.getSearchResult();
                            adapter.updateItems(searchResult);
                            textNoRecord.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case 5:
                // Auto-selected course: the first hit is written into the last compare entry,
                // which handleSearchClickForCompare just appended, and the list is returned at
                // once; an empty reply leaves the screen open.
                searchResult = parser.getSearchResult();
                if (searchResult!=null && !searchResult.isEmpty()){
                    AppSearchBean item = searchResult.get(0);
                    CollegeCompareBean collegeCompareBean = compare_list.get(compare_list.size() - 1);
                    collegeCompareBean.setCourse_id(item.getEntity_id());
                    collegeCompareBean.setCourse_name(item.getEntity_title());
                    setSearchScreenResult();
                }
                break;
        }

    }


    /**
     * Insert the search data
     * @param dest_page
     * @param dest_type
     * @param position
     */
    public void insertSearchData(String dest_page,String dest_type,int position) {
        // Reports only queries that reached the minimum length, i.e. ones that were actually
        // searched.
        if (StringUtils.isTextValid(queryText) && queryText.length() >= MIN_SEARCH_TEXT_LN) {
            String jsonData = getInsertReportJson(dest_page, dest_type, position);
            presenter.insertSearchReportData(jsonData,3);
        }
    }

    /**
     * Builds a one-object JSON report of the query, its fixed source page, the domain, where the
     * user went and the clicked row's rank; on an IOException it returns an empty string.
     */
    private String getInsertReportJson(String dest_page,String dest_type,int position) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("query").value(queryText);
            jsonWriter.name("source_page").value("App Home");
            jsonWriter.name("domain").value(domainValue);
            jsonWriter.name("destination_page").value(dest_page);
            jsonWriter.name("destination_type").value(dest_type);
            jsonWriter.name("ranking").value(position);
            jsonWriter.endObject();
            jsonWriter.close();
            return stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Outside compare mode, shows the adapter's recent searches followed by the given extra items.
     * The list stops growing once it holds 10 entries, and the first extra item added is marked to
     * show a header. Example: 7 recent and 5 popular items give 10 rows, with only the first 3
     * popular items added. Compare mode shows an empty list instead.
     */
    private void addRecentView(List<AppSearchBean> searchResult ) {
        if (StringUtils.isTextValid(search_screen) && search_screen.equalsIgnoreCase(SCREEN_SEARCH_FOR_COMPARE)) {
            adapter.clear();
            return;
        }
        List<AppSearchBean> localList = new ArrayList<>();
        List<AppSearchBean> recent_list = adapter.getRecentSearchList();
        if (recent_list != null) {
            localList.addAll(recent_list);
        }
        if (searchResult != null) {
            for (int i=0;i< searchResult.size();i++) {
                if (localList.size() == 10) {
                    //stop once localList holds 10 items
                    break;
                }
                if (i==0){
                    searchResult.get(i).setShouldHeaderVisible(true);
                }
                localList.add(searchResult.get(i));
            }
        }
        //clear it first then call setRecentItem() then update list
        adapter.clear();
        adapter.setRecentItem(!isSearching);
        adapter.updateItems(localList);
    }

    @Override
    public void onError(final Throwable data, final Object... param) {
        // Expects the first extra parameter to be a String, and uses it to build the message that
        // is shown as a toast.
        final String errorMsg = Utils.onViewError(this, data, SCREEN_ID, (String) param[0]);
        Utils.printLog(LOG_TAG, " on error " + errorMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag lets the next text change send a new request instead of
                // waiting for a reply that will not arrive.
                isSearching = false;
                updateProgress(isSearching);
                setToastMethod(errorMsg);
            }
        });
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public void onSoftKeyboardShow() {
        // Re-applies the spinner or close button state whenever the keyboard shows or hides.
        updateProgress(isSearching);
    }

    @Override
    public void onSoftKeyboardHide() {
        updateProgress(isSearching);
    }


    /**
     * Posts to the UI thread, so it is callable from presenter callbacks. While a search is
     * pending, the progress bar takes the close button's place; otherwise the close button is
     * shown again.
     */
    private void updateProgress(final boolean showProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showProgress) {
                    if (viewSearchCloseBtn.getVisibility() == View.VISIBLE) {
                        viewSearchCloseBtn.setVisibility(View.GONE);
                    }
                    if (searchProgress.getVisibility() == View.GONE) {
                        searchProgress.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (viewSearchCloseBtn.getVisibility() == View.GONE) {
                        viewSearchCloseBtn.setVisibility(View.VISIBLE);
                    }
                    if (searchProgress.getVisibility() == View.VISIBLE) {
                        searchProgress.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Tells the presenter to unsubscribe once the activity is gone, so no further replies
            // reach this listener through that presenter.
            presenter.unSubscribe();
        }
    }


}
