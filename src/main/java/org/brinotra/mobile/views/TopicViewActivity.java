/*
 * Shows one topic's header (name, counts, follow state) above two question tabs, each a
 * TopicQAListFragment in a ViewPager. onCreate creates or recovers the fragments, measures the
 * header once it is laid out, and sends the first topic request. onResponse fills the header and
 * hands the parser to the first tab; for a question update it passes the new question to every
 * added tab instead. The tab lists report scrolling through onScroll, and the activity moves the
 * shared header. Follow, vote and delete events from the cards go to all added tabs, so both tabs
 * stay in agreement.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.util.JsonWriter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.careers.parallaxeffectlib.listeners.ScrollTabHolder;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.QnAUpdateParser;
import org.brinotra.mobile.algo.TopicDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.RecommendedTopicBean;
import org.brinotra.mobile.presenters.QnADataViewPresenter;
import org.brinotra.mobile.presenters.QuestionDetailPresenter;
import org.brinotra.mobile.presenters.impl.QnADataViewPresenterImpl;
import org.brinotra.mobile.presenters.impl.QuestionDetailPresenterImpl;
import org.brinotra.mobile.qna.NotifyQnAListener;
import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.TopicQAListFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * A topic with its question tabs under a parallax header. The first page of "All Questions" comes
 * with the topic itself; later pages and the other tab are loaded by the tab fragments through
 * getJsonString. The header moves up with the list of the shown tab, at most to
 * mMinHeaderTranslation, where only the toolbar and the tabs stay in view.
 */
public class TopicViewActivity extends BaseActivity implements ResponseListener, NotifyQnAListener,
        ScrollTabHolder, FollowHelper.FollowListener, View.OnClickListener {
    private static final String SCREEN_ID = "Topic Detail";
    private static final String[] TABS = {"All Questions", "Unanswered Questions"};
    /**
     * Request codes that onResponse uses to tell a question update apart from a topic page.
     */
    private static final int RC_TOPIC = 1, RC_UPDATE_QUESTION = 2;

    /** Height of the header, which the tab lists leave free at their top. */
    public int scrollHeight;
    /**
     * Held by position so that the pager, the scroll handling and the broadcasts all reach the
     * same instances; filled in onCreate before the adapter is set.
     */
    private final TopicQAListFragment[] fragments = new TopicQAListFragment[TABS.length];
    private View header;
    private ViewPager viewPager;
    private TextView followButton;
    private QnADataViewPresenter presenter;
    private QuestionDetailPresenter questionPresenter;
    private int topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_view);
        Bundle extras = getIntent().getExtras();
        // Is -1 when the extra is missing; the id still goes into every tab's arguments and into
        // each request.
        topicId = extras.getInt("topic_nid", -1);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // Navigation clicks land in onClick, where the branch for anything other than the follow
        // button goes back.
        toolbar.setNavigationOnClickListener(this);
        ((TextView) findViewById(R.id.topic)).setText(extras.getString("topic_name"));
        followButton = findViewById(R.id.followButton);
        followButton.setOnClickListener(this);
        header = findViewById(R.id.linearLayout);

        for (int i = 0; i < TABS.length; i++) {
            Bundle args = new Bundle();
            args.putInt("position", i);
            args.putInt("topic_nid", topicId);
            args.putInt("domain", extras.getInt("domain", -1));
            args.putInt("education_level", extras.getInt("education_level", -1));
            // After a configuration change the FragmentPagerAdapter has already restored its
            // fragments under tags of the form "android:switcher:<pager id>:<position>". Reusing
            // them avoids a second copy, and only missing fragments get new arguments.
            fragments[i] = (TopicQAListFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.topicViewPager + ":" + i);
            if (fragments[i] == null) {
                fragments[i] = new TopicQAListFragment();
                fragments[i].setArguments(args);
            }
            // Name and scroll holder are set on new and recovered fragments alike.
            fragments[i].setName(TABS[i]);
            fragments[i].setScrollTabHolder(this);
        }
        viewPager = findViewById(R.id.topicViewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prepared instances rather than creating new ones, so the pager shows
                // exactly the fragments held in the array.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The newly shown list takes over the header's current position, and a tab not
                // loaded yet loads its first page.
                fragments[position].adjustScroll((int) (header.getHeight() + header.getTranslationY()), header.getHeight());
                fragments[position].updateList(null);
            }
        });
        // Heights are known only after layout, so the measuring is posted to run once the header
        // has been laid out.
        header.post(new Runnable() {
            @Override
            public void run() {
                scrollHeight = header.getHeight();
                // The result is negative. For example, a 56 toolbar plus 48 tabs minus a 300
                // header gives -196, the farthest the header may move up while the toolbar and
                // tabs stay visible.
                mMinHeaderTranslation = findViewById(R.id.toolBar).getHeight() + findViewById(R.id.tab).getHeight() - scrollHeight;
                for (TopicQAListFragment fragment : fragments) {
                    // Each tab gets the header height so that its list can leave that much room at
                    // the top.
                    fragment.onFragmentSelected(scrollHeight);
                }
            }
        });

        presenter = new QnADataViewPresenterImpl(this);
        questionPresenter = new QuestionDetailPresenterImpl(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Asks for page 0 of "All Questions" with time stamp 0. RC_TOPIC routes the answer to
            // the topic branch of onResponse.
            presenter.getAnswerComments(getJsonString(topicId, 0, 0, TABS[0]), true, RC_TOPIC);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Body of a page request of one tab: the tab's name picks all or only unanswered questions,
     * and the time stamp of the last question shown continues the list after it.
     */
    public String getJsonString(int topicId, int pageNo, long timeStamp, String name) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("nid").value(topicId);
            // Only a name equal to the second tab, ignoring case, asks for unanswered questions;
            // any other name, null included, asks for all.
            writer.name("type").value(TABS[1].equalsIgnoreCase(name) ? "unanswered" : "all");
            writer.name("page").value(pageNo);
            writer.name("timestamp").value(timeStamp);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    /**
     * Fetches one question again; the tabs then show its new state.
     */
    public void getUpdatedQuestion(int nid) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("update_type").value("question");
            writer.name("id").value(nid);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // RC_UPDATE_QUESTION sends the answer to the update branch of onResponse.
        questionPresenter.updateQuestion(stringWriter.toString(), RC_UPDATE_QUESTION);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        if (requestCode == RC_UPDATE_QUESTION) {
            final QnAUpdateParser parser = new QnAUpdateParser();
            // Only a parser result of 2 reaches the tabs; any other result leaves the lists as
            // they are.
            if (parser.parseQuestionUpdate(this, reader, AppDBAdapter.getInstance(this)) == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (TopicQAListFragment fragment : fragments) {
                            if (fragment.isAdded()) fragment.onEdit(parser.getUpdatedQuestionBean());
                        }
                    }
                });
            }
            // Returning here keeps an update answer from also being parsed as a topic page.
            return;
        }
        final TopicDataParser parser = new TopicDataParser(AppDBAdapter.getInstance(this));
        parser.setScreenName(SCREEN_ID);
        // A topic answer whose parse result is not 2 changes nothing on screen.
        if (parser.parseTopicView(reader, this, 1) != 2) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecommendedTopicBean topic = parser.getTopicBean();
                // The header is filled only when the answer held a topic; the list is updated
                // either way.
                if (topic != null) {
                    ((TextView) findViewById(R.id.topic)).setText(topic.getTopicName());
                    ((TextView) findViewById(R.id.noOfQues)).setText(StringUtils.getCountString(topic.getQuestionCount()) + " Questions");
                    ((TextView) findViewById(R.id.noOfFollowers)).setText(StringUtils.getCountString(topic.getFollowerCount()) + " Followers");
                    ((TextView) findViewById(R.id.noOfViews)).setText(StringUtils.getCountString(topic.getViewsCount()) + " Views");
                    setFollowButton(topic.getIsFollowed());
                }
                // The first tab gets the parser only once its view exists; before that, the parsed
                // page is not handed on.
                if (fragments[0].getView() != null) {
                    fragments[0].updateList(parser);
                }
            }
        });
    }

    private void setFollowButton(int followStatus) {
        // A status of 1 shows "Following"; any other value shows "Follow".
        followButton.setText(followStatus == 1 ? "Following" : "Follow");
    }

    @Override
    public void onClick(View v) {
        // Any other click comes from the toolbar navigation, which goes back.
        if (v == followButton) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                new FollowHelper(this, this, SCREEN_ID).setDialogShow(true).followTopic(topicId, "topic");
            } else {
                setToastMethod(getString(R.string.generalError1));
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onFollowCompleted(int nId, int position, int childPosition, int followStatus, int visibilityStatus, String topicName, String topicType) {
        // A negative status leaves the button unchanged.
        if (followStatus >= 0) setFollowButton(followStatus);
    }

    @Override
    public void onTopicFollowSuccess(int nid, String topicName, int followStatus) {
    }

    @Override
    public void onFollowError(int nId) {
    }

    @Override
    public void adjustScroll(int scrollHeight, int minHeight) {
    }

    /**
     * Only the shown tab moves the header.
     */
    @Override
    public void onScroll(RecyclerView recyclerView, int pagePosition) {
        if (pagePosition == viewPager.getCurrentItem()) {
            // Only the shown tab's scroll position is read; hidden tabs cannot move the header.
            int scrollY = TopicQAListFragment.getScrollY(recyclerView, header.getHeight());
            // The header follows the list upward but stops at mMinHeaderTranslation. With a
            // minimum of -196, scrollY 100 gives -100 and scrollY 500 gives -196.
            header.setTranslationY(Math.max(-scrollY, mMinHeaderTranslation));
        }
    }

    // Question actions of the feed cards: every tab that holds the question updates it.

    @Override
    public void onFollow(int quesId, int ansId, int adapterPosition, int type, int followData, String mTitle, String mDesc) {
        // Each added tab decides for itself whether it holds the question; fragments not added yet
        // are skipped.
        for (TopicQAListFragment fragment : fragments) {
            if (fragment.isAdded()) fragment.onFollow(quesId, type, followData);
        }
    }

    @Override
    public void onDelete(Bundle result) {
        for (TopicQAListFragment fragment : fragments) {
            if (fragment.isAdded()) fragment.onDelete(result);
        }
    }

    @Override
    public void onVoteResponseSuccess(String s, VoteContentHelper.VoteBean vote) {
        for (TopicQAListFragment fragment : fragments) {
            if (fragment.isAdded()) fragment.onVoteResponseSuccess(s, vote);
        }
    }

    @Override
    public void onVoteFail(int contentId, int questionId, int position, String s) {
        for (TopicQAListFragment fragment : fragments) {
            if (fragment.isAdded()) fragment.onVoteFail(contentId, questionId, s);
        }
    }

    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Shows the dialog only when it has a window, the activity is not finishing and it is not
        // already showing, so repeated starts show it only once.
        if (progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // The message is built on the calling thread, and only the toast is posted to the UI
        // thread.
        final String message = Utils.onViewError(this, e, SCREEN_ID, String.valueOf(args[0]));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setToastMethod(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both presenters are unsubscribed, since the topic and the question requests each go
        // through their own presenter.
        presenter.unSubscribe();
        questionPresenter.unSubscribe();
        super.onDestroy();
    }
}
