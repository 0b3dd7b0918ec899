/*
 * Covers three ways into the exam screen: from the exam list, from a view/exam deep link, and by
 * starting it directly with an exam_id. Each test sets the replies it needs, starts the screen,
 * then checks both the request bodies sent and the texts shown. Which tabs appear follows the
 * flags in the exam-view reply. Selecting the second tab loads that tab's own endpoint. The deep
 * link is accepted only for a signed-in user whose stored domain matches the link's domain.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The exam list opens an exam; a view/exam link opens it too; the exam shows its tabs and a tab loads its part. */
public class ExamViewTest extends AppTestCase {

    /**
     * Wraps a URI in an ACTION_VIEW intent, the form in which the link activity receives deep
     * links.
     */
    private Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void theListOpensAnExam() throws Exception {
        answer("POST", "/dj-api/v1/exams", "{\"results\":{\"total_records\":1,\"per_page_record\":10,"
                + "\"data\":[{\"id\":5,\"exam_name\":\"Joint Entrance\",\"exam_short_name\":\"JEE\"}]}}");
        ExamListActivity list = start(ExamListActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        // The request is checked straight after the start, so the domain extra 3 must already be
        // sent by then.
        assertTrue(request("POST", "/dj-api/v1/exams").body.contains("\"domain\":3"));
        waitFor(() -> texts(list).contains("Joint Entrance"));
        // The reply holds a single exam, so the first parent_layout found belongs to that exam's
        // row.
        list.findViewById(R.id.parent_layout).performClick();
        Intent exam = next(list);
        assertEquals(ExamViewActivity.class.getName(), exam.getComponent().getClassName());
        // The exam id 5 comes from the list reply; the default of -1 would mean the extra is
        // missing.
        assertEquals(5, exam.getIntExtra("exam_id", -1));
    }

    @Test
    public void aLinkOpensTheExamWithItsTabs() throws Exception {
        // The activity is created but not started, and serves only as a context for signing in and
        // reading preferences.
        ParseDeepLinkActivity first = Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get();
        signIn(first, StartTest.USER);
        PreferenceUtils prefs = PreferenceUtils.getInstance(first);
        // The link is built from the user's own stored domain and level, so it passes the domain
        // check that the last test exercises.
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, link("app://view/exam?domain=" + prefs.getInt("domain", -1)
                + "&level=" + prefs.getInt("education_level", -1) + "&nid=12"));
        Intent intent = next(parse);
        assertEquals(ExamViewActivity.class.getName(), intent.getComponent().getClassName());

        // This reply is set after the link has been routed but before the exam screen starts,
        // which is when the screen first asks for it.
        answer("POST", "/dj-api/v1/exam-view", "{\"id\":5,\"old_nid\":12,\"exam_name\":\"Joint Entrance\",\"how_to_apply\":true,"
                + "\"insight\":false,\"languages\":[\"English\"],\"about_exam\":{\"type\":\"exam\",\"data\":{\"About\":\"A national test\"}},"
                + "\"upcoming_dates\":[],\"past_dates\":[],\"articles\":[]}");
        ExamViewActivity exam = start(ExamViewActivity.class, intent);
        // The link's nid of 12 is sent to the server as old_exam_nid.
        assertTrue(request("POST", "/dj-api/v1/exam-view").body.contains("\"old_exam_nid\":12"));
        waitFor(() -> texts(exam).contains("How to Apply"));
        assertTrue(texts(exam).contains("[Joint Entrance]"));
        assertTrue(texts(exam).contains("[Overview]"));
        // Tabs follow the reply's flags: how_to_apply true adds its tab and insight false leaves
        // Insights out.
        assertTrue(!texts(exam).contains("[Insights]"));

        TabLayout tabs = exam.findViewById(R.id.tabs_exam_view);
        // Tab index 1 is the first tab after Overview here; selecting it requests
        // exam-how-to-apply with the exam id 5 from the reply.
        tabs.getTabAt(1).select();
        assertTrue(request("POST", "/dj-api/v1/exam-how-to-apply").body.contains("\"exam_id\":5"));
    }

    @Test
    public void thePreparationTipsTabShowsTheTipsBesideOtherKeys() throws Exception {
        answer("POST", "/dj-api/v1/exam-view", "{\"id\":5,\"exam_name\":\"Joint Entrance\",\"exam_short_name\":\"JEE\",\"preparation_tips\":true,"
                + "\"languages\":[\"English\"],\"about_exam\":{\"type\":\"exam\",\"data\":{\"About\":\"A national test\"}},"
                + "\"upcoming_dates\":[],\"past_dates\":[],\"articles\":[]}");
        answer("POST", "/dj-api/v1/exam-preparation-tips", "{\"message\":\"ok\",\"preparation_tips\":{\"type\":\"tips\","
                + "\"updated\":\"2020-01-01\",\"data\":{\"Start early\":[\"<p>Plan a year ahead.</p>\"]}}}");
        ExamViewActivity exam = start(ExamViewActivity.class, new Intent().putExtra("exam_id", 5));
        waitFor(() -> texts(exam).contains("[Preparation Tips]"));
        ((TabLayout) exam.findViewById(R.id.tabs_exam_view)).getTabAt(1).select();
        // The tip heading joins the exam's short name JEE with the tip key Start early.
        waitFor(() -> texts(exam).contains("[JEE Start early]"));
        assertTrue(texts(exam), texts(exam).contains("[JEE Start early]"));
    }

    @Test
    public void aLinkNeedsASignedInUserOfTheExamsDomain() {
        // Nobody is signed in yet, so the link is routed to sign-in.
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, link("app://view/exam?domain=3&level=961&nid=12"));
        assertEquals(SignInActivityNew.class.getName(), next(parse).getComponent().getClassName());

        signIn(parse, StartTest.USER);
        int domain = PreferenceUtils.getInstance(parse).getInt("domain", -1);
        // Adding 1 to the user's own domain guarantees a mismatch, and a mismatched link is routed
        // to home.
        parse = start(ParseDeepLinkActivity.class, link("app://view/exam?domain=" + (domain + 1) + "&level=961&nid=12"));
        assertEquals(HomeActivity.class.getName(), next(parse).getComponent().getClassName());
    }
}
