/*
 * Shows the user's bookmarked feed items grouped by subject, with a row of subject buttons above a
 * list of the selected subject's items. On creation it loads the bookmark list (request 30)
 * through the presenter. The parsed feed is kept in a field, its distinct subjects become buttons,
 * and the selected subject filters what the adapter shows. Removing a bookmark posts an update
 * (request 28) and, on success, reloads the whole list. Results are handled on the UI thread, and
 * errors show a lazily inflated retry layout.
 */
package org.brinotra.mobile.prepare.bookmarks.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.prepare.Utils.Preferences;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.bookmarks.adapter.BookmarksAdapter;
import org.brinotra.mobile.prepare.bookmarks.interf.BookmarkCallback;
import org.brinotra.mobile.prepare.bookmarks.presenter.BookmarksPresenter;
import org.brinotra.mobile.prepare.bookmarks.presenter.BookmarksPresenterImpl;
import org.brinotra.mobile.prepare.conceptfeed.model.Feed;
import org.brinotra.mobile.prepare.conceptfeed.model.FeedData;
import org.brinotra.mobile.prepare.conceptfeed.parser.BookmarkParser;
import org.brinotra.mobile.prepare.conceptfeed.parser.FeedParser;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class BookmarksActivity extends BaseActivity implements ResponseListener, BookmarkCallback, View.OnClickListener {

    private static String TAG = BookmarksActivity.class.getSimpleName();

    /**
     * Screen name reported to Firebase on each resume.
     */
    private static String FIREBASE_SCREEN_NAME = "learn_bookmarks_screen";
    private RecyclerView rv_bookmarks;
    private BookmarksAdapter bookmarksAdapter;
    private BookmarksPresenter mBookmarksPresenter;
    /**
     * Last loaded feed; the subject filter reads it, so it must be set before any subject button
     * is rendered.
     */
    private Feed feed;
    /**
     * Subject whose items are listed; it is reset to the first subject on every list load and
     * changed by button clicks.
     */
    private String selectedSubject = "";
    private List<String> subjectsList;
    private Toolbar toolbar_bookmarks;
    private LinearLayout ll_dynamicButtons, ll_parent_bookmark;
    private int examParentId, sellableProductGroupId;
    private TextView tv_noBookmarks;
    private View mErrorLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        initViews();
        //get intent data
        getIntentData();
        //presenter init
        LearnApiTokenService apiTokenService = new LearnApiTokenService();
        // The activity itself is the response listener, so progress, results and errors all come
        // back to the methods below.
        mBookmarksPresenter = new BookmarksPresenterImpl(this, apiTokenService);

        // Starts the first load with request code 30; the presenter shows the progress dialog
        // before the call.
        GetBookmarks();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.captureFirebaseScreen(this, FIREBASE_SCREEN_NAME);
    }

    private void initViews() {
        rv_bookmarks = findViewById(R.id.rv_bookmarks);
        toolbar_bookmarks = findViewById(R.id.toolbar_bookmarks);
        ll_dynamicButtons = findViewById(R.id.ll_dynamicButtons);
        tv_noBookmarks = findViewById(R.id.tv_noBookmarks);
        ll_parent_bookmark = findViewById(R.id.ll_parent_bookmark);
        setListeners();
    }

    private void getIntentData() {
        // Despite the method name, both ids come from stored preferences rather than the launching
        // intent.
        examParentId = Preferences.getParentExamId(this);
        sellableProductGroupId = Preferences.getUserSellableProductGroup(this);
    }

    private void setListeners() {
        toolbar_bookmarks.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //API Handling:
    // request code 30: bookmarks list, 28: bookmark update
    private void GetBookmarks() {
        // Unlike PostBookmark, this makes no network check before the request.
        mBookmarksPresenter.getBookmarks(Preferences.getUserTokenLearn(this),
                30, examParentId, sellableProductGroupId);
    }

    private void PostBookmark(String jsonStr) {
        // When offline, only a toast is shown and no request is sent, so the list stays unchanged.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mBookmarksPresenter.postBookmark(Preferences.getUserTokenLearn(this),
                    28, jsonStr);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    //Recycler View Adapter Initialisation
    private void setRecyclerViewBookmarks(List<FeedData> listArray, String chapterName) {
        // A new adapter and layout manager are built on every call, so each subject switch
        // replaces the list instead of updating it.
        bookmarksAdapter = new BookmarksAdapter(this, listArray, chapterName, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_bookmarks.setLayoutManager(layoutManager);
        rv_bookmarks.setAdapter(bookmarksAdapter);
    }

    // Implemented Methods:
    @Override
    public void startProgress() {
        // The dialog field, inherited from the base activity, is created once and reused; later
        // calls only show it again.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Showing is skipped when the dialog is already visible or the activity is finishing,
        // which avoids stacking dialogs or showing one on a closing window.
        if (progressDialog != null && progressDialog.getWindow() != null
                && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... obj) {
        // obj must carry at least one value, because its first element is turned into a string for
        // the error text; an empty array would throw here.
        String errorMessage = Utils.onViewError(this, e, "", obj[0].toString());
        // The layout is inflated from the ViewStub only on the first error and then cached,
        // because a stub leaves the hierarchy once inflated; if the stub is absent, the error is
        // dropped without being shown.
        if (mErrorLayout == null) {
            ViewStub stub = findViewById(R.id.stub_error_layout);
            if (stub == null) {
                return;
            }
            mErrorLayout = UIHelper.getErrorView(this, stub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, errorMessage);
    }

    @Override
    public void onResponse(final Reader response, final int requestCode) {
        // Bookmark update: only a parse result of 5 counts as success, and the list is reloaded
        // only if the parsed response also reports true. Any other result shows a toast and closes
        // the screen.
        if(requestCode==28){
            // Parsing and view changes are posted to the UI thread because the presenter observes
            // results on the computation scheduler.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BookmarkParser bookmarkParser = new BookmarkParser();
                    int result = bookmarkParser.parseBookmarkResponse(BookmarksActivity.this, response);
                    if (result == 5) {
                        if (bookmarkParser.getBookmarkResponse()) {
                            GetBookmarks();
                        }
                    } else {
                        setToastMethod(getString(R.string.generalError5));
                        finish();
                    }
                }
            });
        }

        else if (requestCode == 30) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FeedParser feedParser = new FeedParser();
                    int result = feedParser.parseFeedData(BookmarksActivity.this, response);
                    if (result == 5) {
                        feed = feedParser.getFeed();
                        if (feed != null && feed.getFeedDataList() != null && feed.getFeedDataList().size() > 0) {
                            //render bookmarks Data
                            tv_noBookmarks.setVisibility(View.GONE);
                            ll_dynamicButtons.setVisibility(View.VISIBLE);
                            rv_bookmarks.setVisibility(View.VISIBLE);
                            // Builds the subject buttons, which in turn filter the items and bind
                            // the list.
                            getSubjects(feed.getFeedDataList());
                            ll_parent_bookmark.setBackgroundColor(ContextCompat.getColor(BookmarksActivity.this,R.color.color_blue_16));
                        } else {
                            //No BookMarks Present
                            tv_noBookmarks.setVisibility(View.VISIBLE);
                            ll_dynamicButtons.setVisibility(View.GONE);
                            rv_bookmarks.setVisibility(View.GONE);
                            tv_noBookmarks.setBackgroundColor(ContextCompat.getColor(BookmarksActivity.this,R.color.white_color));
                        }
                    } else {
                        setToastMethod(getString(R.string.generalError5));
                        finish();
                    }
                }
            });
        }
    }

    //Dynamically Getting Subjects from List
    private void getSubjects(List<FeedData> filteredListOnSubjects) {
        // Collects distinct subject names in first-seen order; for items in Physics, Chemistry,
        // Physics, the list becomes Physics, Chemistry, and Physics is selected.
        subjectsList = new ArrayList<>();
        for (int i = 0; i < filteredListOnSubjects.size(); i++) {
            String subjectName = filteredListOnSubjects.get(i).getStudyEntityStep().getSubjectName();
            if (!subjectsList.contains(subjectName)) {
                subjectsList.add(subjectName);
            }
        }
        // Selection always resets to the first subject here, so a reload after unbookmarking
        // returns to that subject.
        if (subjectsList.size() > 0) {
            selectedSubject = subjectsList.get(0);
            renderDynamicSubjectButtons(subjectsList, ll_dynamicButtons);
        }
    }

    //Dynamic Buttons Creation
    private void renderDynamicSubjectButtons(final List<String> subjectsList, final LinearLayout ll_dynamicButtons) {
        ll_dynamicButtons.setOrientation(LinearLayout.HORIZONTAL);
        if (subjectsList != null && subjectsList.size() > 0) {
            // This runs for the first render and again on every button click, so all buttons are
            // cleared and rebuilt to move the selected style; without clearing, each click would
            // append another full set.
            ll_dynamicButtons.removeAllViews();
            for (int i = 0; i < subjectsList.size(); i++) {
                View parent_layout = LayoutInflater.from(this).inflate(R.layout.item_dynamic_button, null);
                final Button button = parent_layout.findViewById(R.id.button);
                RelativeLayout rl_buttons = parent_layout.findViewById(R.id.rl_buttons);
                button.setText(subjectsList.get(i));
                // The selected subject gets white text on a blue background, and the others get
                // blue text on white.
                if (selectedSubject != null && selectedSubject.equals(subjectsList.get(i))) {
                    button.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                    button.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_blue_border_white));
                } else {
                    button.setTextColor(ContextCompat.getColor(this, R.color.color_blue_16));
                    button.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_border_blue));
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.printLog(TAG, "button->" + button.getText().toString());
                        selectedSubject = button.getText().toString();
                        renderDynamicSubjectButtons(subjectsList, ll_dynamicButtons);
                    }
                });
                ll_dynamicButtons.addView(rl_buttons);
            }
        }
        //Filtered feedData
        setRecyclerViewBookmarks(filteredListOnSubject(), selectedSubject);
    }

    //Filtered Subject List on the Basis of the selectedSubject
    private List<FeedData> filteredListOnSubject() {
        // Keeps feed order and needs feed to be loaded; with Chemistry selected and items Physics,
        // Chemistry, Chemistry, it returns the last two.
        List<FeedData> selectedSubjectListFeed = new ArrayList<>();
        List<FeedData> feedDataList = feed.getFeedDataList();
        for (int i = 0; i < feedDataList.size(); i++) {
            if (selectedSubject.equals(feedDataList.get(i).getStudyEntityStep().getSubjectName())) {
                selectedSubjectListFeed.add(feedDataList.get(i));
            }
        }
        return selectedSubjectListFeed;
    }

    /**
     * Writes one JSON object, for example feed_id 12, chapter_exam_id 7, an empty bookmarked_note,
     * the app version name and os_version android. An IOException is only printed, and whatever
     * was written so far is returned.
     */
    private String createPostBookmarkJson(long feedId, long chapterExamId, String bookmarkedNote) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("feed_id").value(feedId);
            jsonWriter.name("chapter_exam_id").value(chapterExamId);
            jsonWriter.name("bookmarked_note").value(bookmarkedNote);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String request = stringWriter.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

    //BookMark Interface
    @Override
    public void unBookmark(long id, long fId) {
        // id becomes feed_id and fId becomes chapter_exam_id, with an empty note; the update is
        // sent as request 28.
        String postJson = createPostBookmarkJson(id, fId, "");
        PostBookmark(postJson);
    }

    @Override
    public void onClick(View v) {
        // Only the error layout's retry button is handled: it hides the error view and requests
        // the list again.
        if (v.getId() == R.id.error_button) {
            if (mErrorLayout == null) return;
            mErrorLayout.setVisibility(View.GONE);
            //API Call
            GetBookmarks();
        }
    }
}
