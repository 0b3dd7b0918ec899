/*
 * Walks from the Learn dashboard into the concept feed, the syllabus and the bookmarks. It checks
 * that each request carries the ids of the one exam group the dashboard picked, and that each
 * screen shows the reply's fields. dashboard() does the sign-in, the deep link and Learn's login,
 * group and schedule replies that every test needs. opened() checks which screen a click started
 * before the test starts that screen itself. Each test registers its own feed, bookmark, syllabus
 * or bookmark-list replies before dashboard() runs.
 */
package org.brinotra.mobile.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.prepare.bookmarks.views.BookmarksActivity;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.brinotra.mobile.prepare.newfeed.views.NewFeedActivity;
import org.brinotra.mobile.prepare.syllabus.view.SyllabusActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Beyond Learn's dashboard: a row of today's schedule opens that chapter's concept feed, which shows its card and
 * sends a bookmark; the dashboard's buttons open the syllabus and the bookmarks, each listing what Learn answered.
 */
public class LearnFeedTest extends AppTestCase {

    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961}}";

    /** Learn opened by its link: it signs in, picks the one exam (3 of exam 11, parent 1) and shows today's schedule. */
    private LearnDashboardActivity dashboard() throws Exception {
        // The group reply fixes the ids that later requests must carry: group id 3, exam id 11 and
        // exam_parent_id 1. The schedule reply gives one row for chapter exam 41 at page_number 2.
        answer("POST", "/api/1/user-login/", "{\"result\":true,\"data\":{\"id\":55,\"name\":\"Asha\",\"token\":\"lt1\"}}");
        answer("POST", "/api/1/user-spg-list/", "{\"result\":true,\"data\":[{\"id\":3,\"name\":\"JEE Main 2025\",\"ai_coaching_available\":true,"
                + "\"exam_parent_id\":1,\"exam\":{\"id\":11,\"name\":\"JEE Main\",\"parent_exam\":{\"id\":1,\"short_name\":\"JEE\"}}}]}");
        answer("GET", "/api/1/dashboard/", "{\"result\":true,\"data\":{\"time_table\":[{\"id\":1,\"chapter_exam_id\":41,"
                + "\"chapter_exam_name\":\"Kinematics\",\"subject_name\":\"Physics\",\"start_date\":\"2025-01-05\",\"page_number\":2}]}}");
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://learn?type=dashboard")));
        LearnDashboardActivity learn = start(LearnDashboardActivity.class, nextStarted(link));
        // Returns only once the schedule row is shown, so callers can click its view holder
        // straight away.
        waitFor(() -> texts(learn).contains("Kinematics"));
        return learn;
    }

    /**
     * Asserts that the last start from the dashboard targets screen and hands back that intent. A
     * wrong screen then fails here, not while the activity is being started.
     */
    private static Intent opened(LearnDashboardActivity learn, Class<?> screen) {
        Intent next = nextStarted(learn);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aScheduledChapterShowsItsCardAndBookmarksIt() throws Exception {
        answer("GET", "/api/1/feed/", "{\"result\":true,\"data\":{\"feed\":[{\"id\":501,\"bookmarked\":0,\"time_spent\":0,"
                + "\"study_entity_step\":{\"id\":9,\"concept_title\":\"Projectile motion\",\"concept_weight\":1,\"ideal_learning_time\":600,"
                + "\"chapter_exam\":41,\"value\":\"<p>Range</p>\",\"study_entity\":{\"id\":1,\"strip_text\":\"Read the concept\"}}}],"
                + "\"paginator_data\":{\"current_page_number\":2},\"total_concepts\":7}}");
        answer("POST", "/api/1/bookmark/", "{\"result\":true,\"data\":{\"response\":true}}");
        LearnDashboardActivity learn = dashboard();
        RecyclerView schedule = learn.findViewById(R.id.rv_todaySchedule);
        schedule.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewFeedActivity feed = start(NewFeedActivity.class, opened(learn, NewFeedActivity.class));
        String query = request("GET", "/api/1/feed/").query;
        // Each value traces back to a reply: chapter_exam_id 41 and page 2 come from the schedule
        // row, and exam_parent_id 1 and sellable_product_group_id 3 come from the group reply.
        assertTrue(query, query.contains("chapter_exam_id=41") && query.contains("exam_parent_id=1")
                && query.contains("sellable_product_group_id=3") && query.contains("page=2"));
        WebView card = feed.findViewById(R.id.feedWebView);
        waitFor(() -> shadowOf(card).getLastLoadData() != null);
        // The step's value HTML reaches the web view unchanged.
        assertEquals("<p>Range</p>", shadowOf(card).getLastLoadData().data);
        // The chapter name comes from the schedule, the concept title and strip text come from the
        // feed step, and the counter ends in total_concepts, 7.
        assertTrue(texts(feed), texts(feed).contains("[Kinematics]") && texts(feed).contains("[Projectile motion]")
                && texts(feed).contains("[Read the concept]") && texts(feed).contains("[1/7]"));

        feed.findViewById(R.id.iv_bookmark).performClick();
        // The bookmark icon opens a dialog for a note, and the latest dialog is that one.
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_bookmarkNote)).setText("Range formula");
        note.findViewById(R.id.btnBookmark).performClick();
        String body = request("POST", "/api/1/bookmark/").body;
        // feed_id is the feed item's id, 501, not the step id 9; the chapter is sent along with
        // the typed note.
        assertTrue(body, body.contains("\"feed_id\":501") && body.contains("\"chapter_exam_id\":41")
                && body.contains("\"bookmarked_note\":\"Range formula\""));
        // The dialog closes after the bookmark reply, and the icon then switches to the green
        // bookmark drawable.
        waitFor(() -> !note.isShowing());
        assertFalse(note.isShowing());
        ImageView mark = feed.findViewById(R.id.iv_bookmark);
        assertEquals(R.drawable.ic_bookmark_green, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextOnTheLastAnsweredCardOfAChapterOffersToMarkItDone() throws Exception {
        // One answered question card: selected_option_id 71 matches the only option's id, the step
        // is the last of its chapter, and page 7 equals total_concepts.
        answer("GET", "/api/1/feed/", "{\"result\":true,\"data\":{\"feed\":[{\"id\":507,\"bookmarked\":0,\"selected_option_id\":71,"
                + "\"study_entity_step\":{\"id\":15,\"concept_title\":\"Projectile motion\",\"chapter_exam\":41,\"study_entity_type\":3,"
                + "\"last_step_of_chapter\":true,\"action_text\":\"You have reached the end of Kinematics\",\"value\":\"<p>Which is the range?</p>\","
                + "\"study_entity\":{\"id\":3,\"strip_text\":\"Answer the question\"},"
                + "\"study_entity_step_data\":[{\"id\":71,\"related_object_value\":\"<p>u^2 sin 2A / g</p>\"}]}}],"
                + "\"paginator_data\":{\"current_page_number\":7},\"total_concepts\":7}}");
        LearnDashboardActivity learn = dashboard();
        ((RecyclerView) learn.findViewById(R.id.rv_todaySchedule)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // A controller is kept so the screen can be torn down at the end. setClass points the
        // intent's component at NewFeedActivity in the app's package.
        ActivityController<NewFeedActivity> screen = Robolectric.buildActivity(NewFeedActivity.class,
                opened(learn, NewFeedActivity.class).setClass(learn, NewFeedActivity.class)).setup();
        NewFeedActivity feed = screen.get();
        LinearLayout options = feed.findViewById(R.id.ll_studyEntityStepDataBottom);
        waitFor(() -> options.getChildCount() > 0);
        assertTrue(feed.findViewById(R.id.btnNext).isShown());
        feed.findViewById(R.id.btnNext).performClick();
        Dialog done = ShadowDialog.getLatestDialog();
        // Next on an answered last card brings up the dialog offering to mark the chapter done.
        assertTrue(done != null && done.isShowing() && texts(done.getWindow().getDecorView()).contains("Mark chapter done"));
        // closed before the dialog's pulse starts, which Robolectric would run frame after frame without end
        screen.pause().stop().destroy();
    }

    @Test
    public void theDashboardButtonsListTheSyllabusAndTheBookmarks() throws Exception {
        // Two chapters under Physics: Vectors with status 3 and a start date, and Optics with
        // status 1. The heading is expected to count one of the two as completed.
        answer("GET", "/api/1/syllabus/", "{\"result\":true,\"data\":{\"syllabus\":[{\"id\":2,\"name\":\"Physics\",\"chapter\":["
                + "{\"id\":7,\"name\":\"Vectors\",\"chapter_exam_id\":40,\"status\":3,\"start_date\":\"2025-01-05\"},"
                + "{\"id\":8,\"name\":\"Optics\",\"chapter_exam_id\":42,\"status\":1}]}]}}");
        answer("GET", "/api/1/bookmarks/", "{\"result\":true,\"data\":{\"bookmarks\":[{\"id\":501,\"bookmarked\":1,"
                + "\"bookmarked_note\":\"Range formula\",\"study_entity_step\":{\"id\":9,\"subject_name\":\"Physics\","
                + "\"chapter_exam_name\":\"Motion in a plane\",\"strip_text\":\"Concept\",\"chapter_exam\":41,\"value\":\"<p>Range</p>\"}}]}}");
        LearnDashboardActivity learn = dashboard();

        learn.findViewById(R.id.btn_viewSyllabus).performClick();
        SyllabusActivity syllabus = start(SyllabusActivity.class, opened(learn, SyllabusActivity.class));
        // The syllabus is requested by exam id 11, not by the group id 3 or the parent id 1 that
        // the feed and bookmarks use.
        assertTrue(request("GET", "/api/1/syllabus/").query.contains("exam_id=11"));
        waitFor(() -> texts(syllabus).contains("Physics"));
        ((ExpandableListView) syllabus.findViewById(R.id.exp_syllabus)).expandGroup(0);
        // Chapters are children of the subject group, so Optics shows only after group 0 is
        // expanded.
        waitFor(() -> texts(syllabus).contains("Optics"));
        assertTrue(texts(syllabus), texts(syllabus).contains("[1/2 Chapter Completed]") && texts(syllabus).contains("[Vectors]")
                && texts(syllabus).contains("[05 Jan 2025]") && texts(syllabus).contains("[Optics]"));

        learn.findViewById(R.id.btn_viewBookmark).performClick();
        BookmarksActivity bookmarks = start(BookmarksActivity.class, opened(learn, BookmarksActivity.class));
        String query = request("GET", "/api/1/bookmarks/").query;
        // The bookmarks request takes the same parent and group ids as the feed.
        assertTrue(query, query.contains("exam_parent_id=1") && query.contains("sellable_product_group_id=3"));
        waitFor(() -> texts(bookmarks).contains("Range formula"));
        assertTrue(texts(bookmarks), texts(bookmarks).contains("[Range formula]") && texts(bookmarks).contains("[Physics]")
                && texts(bookmarks).contains("[Motion in a plane]") && texts(bookmarks).contains("[Concept]"));
    }
}
