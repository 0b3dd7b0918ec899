/*
 * Covers the PathFinder tool and its college results. Tool deep links carry the exam nid and name
 * into PathFinder and the result predictor. The sendScore helper answers Yes for the exam, types a
 * score into the form built from the server's reply, and presses analyse, which sends the colleges
 * request and opens the results screen. The results screen is fed a Gson-serialised PathFinder
 * page through its intent. Its pager holds the college list and the analysis. The tests check the
 * list rows, follows that finish after a row is scrolled away, and a filter result delivered to a
 * recreated screen.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.Arrays;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.PathFinder;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.models.PathFinderCollege;
import org.brinotra.mobile.views.adapter.PathFinderCollegeAdapter;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tool links open PathFinder and the result predictor for the linked exam; in PathFinder the user answers
 * the exam's form and is shown the colleges with their chances. */
public class PathFinderActivityTest extends AppTestCase {

    @Test
    public void toolLinksOpenTheToolForTheExam() {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        // Both tools are opened with the same link query; only the path segment changes between
        // them.
        for (Class<?> tool : new Class<?>[]{PathFinderActivity.class, ResultPredictorActivity.class}) {
            String path = tool == PathFinderActivity.class ? "pathFinder" : "resultPredictor";
            ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("app://tools/" + path + "?nid=5&name=JEE%20Main")));
            Intent intent = next(parse);
            assertEquals(tool.getName(), intent.getComponent().getClassName());
            assertEquals(5, intent.getIntExtra("exam_nid", -1));
            // The query's nid=5 arrives as an int extra, and the URL-encoded name arrives decoded
            // as JEE Main.
            assertEquals("JEE Main", intent.getStringExtra("exam_name"));
        }
    }

    @Test
    public void theFormGivesTheCollegeChances() throws Exception {
        // The colleges reply is keyed by the exam nid as a string, here 5.
        answer("POST", "/dj-api/v1/pathfinder/colleges", "{\"5\":{\"total_record\":1,\"college_data\":[{\"nid\":\"11\","
                + "\"title\":\"NIT Trichy\",\"city\":\"Trichy\",\"chance\":\"High Chance\"}]}}");
        // The analysis reply's exam_performance of 80 is what appears later as 80%.
        answer("POST", "/dj-api/v1/pathfinder/analysis", "{\"exam_performance\":\"80\",\"academic_performance\":\"70\","
                + "\"Gender\":{\"Male\":60},\"Degree\":{\"B.Tech\":90},\"10th Marks\":{\"90-100\":40},\"12th Marks\":{\"90-100\":30},"
                + "\"Work experience\":{\"0\":80},\"Graduation\":{\"60-70\":20}}");
        // The form has one integer field ranging from 0 to 300, and the helper's score of 250
        // falls inside that range.
        PathFinderActivity pf = sendScore("{\"exam_nid\":\"5\",\"score\":{\"field_id\":\"score\","
                + "\"field_type\":\"integer\",\"field_label\":[\"Score\"],\"field_min\":[\"0\"],\"field_max\":[\"300\"]}}");
        String sent = request("POST", "/dj-api/v1/pathfinder/colleges").body;
        // Pressing Yes sends exam_status yes, and the typed score is sent as the number 250, not a
        // string.
        assertTrue(sent, sent.contains("\"exam_status\":\"yes\"") && sent.contains("\"score\":250"));
        Intent result = next(pf);
        assertEquals(PathFinderCollegeActivity.class.getName(), result.getComponent().getClassName());
        PathFinderCollegeActivity colleges = start(PathFinderCollegeActivity.class, result);
        ((ViewPager) colleges.findViewById(R.id.path_view_pager)).setCurrentItem(1);
        // The pager's second page shows the analysis, so 80% appears only after switching to it.
        waitFor(() -> texts(colleges).contains("80%"));
        String shown = texts(colleges);
        // A total_record of 1 is shown as 1 Colleges.
        assertTrue(shown, shown.contains("[1 Colleges]") && shown.contains("[NIT Trichy]") && shown.contains("[High Chance]")
                && shown.contains("[80%]"));
    }

    /** A college list given to its adapter shows its rows unticked before any compare choice is made. */
    @Test
    public void aCollegeListShowsItsRowsBeforeAnyCompareChoice() {
        PathFinderCollege college = college("NIT Trichy", "High Chance");
        PathFinderCollegeActivity colleges = colleges(college);
        // The list is built outside the activity's layout and is measured and laid out by hand at
        // 1080 by 1920, so the adapter binds its rows without any scrolling.
        RecyclerView list = new RecyclerView(colleges);
        list.setLayoutManager(new LinearLayoutManager(colleges));
        list.setAdapter(new PathFinderCollegeAdapter(colleges, Arrays.asList(college), list, "yes", 3, 961, "Path College List"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // One college gives exactly one bound row.
        assertEquals(1, list.getChildCount());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox_compare)).isChecked());
    }

    /** A college that the server sends without a chance is listed without one. */
    @Test
    public void aCollegeWithoutAChanceIsListed() {
        PathFinderCollegeActivity colleges = colleges(college("NIT Trichy", null));
        waitFor(() -> texts(colleges).contains("NIT Trichy"));
        // With a null chance, no text containing Chance appears anywhere on the screen.
        assertTrue(texts(colleges), texts(colleges).contains("[NIT Trichy]") && !texts(colleges).contains("Chance"));
    }

    /** A follow that the server answers after its row was scrolled away is kept, and the row shows it on return. */
    @Test
    public void aFollowAnsweredAfterItsRowIsScrolledAwayIsKept() throws Exception {
        // Twenty rows overflow the screen. Their nids run from 11 to 30, so only row 0 matches the
        // follow reply's nid 11.
        PathFinderCollege[] shown = new PathFinderCollege[20];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = college("College " + i, "High Chance");
            shown[i].setNid(11 + i);
        }
        answer("POST", "/dj-api/v1/follow-node", "{\"nid\":11,\"follow_count\":1,\"is_followed\":1}");
        PathFinderCollegeActivity colleges = colleges(shown);
        RecyclerView list = colleges.findViewById(R.id.pathCollegeList);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_layout).performClick();
        // the answer is handled on the main thread, which runs again only after the row is off screen
        list.scrollBy(0, 100000);
        // A null view confirms row 0 has no view at this point.
        assertEquals(null, list.getLayoutManager().findViewByPosition(0));
        request("POST", "/dj-api/v1/follow-node");
        // Waiting for the follow request and then settling lets the reply be handled while row 0
        // is off screen.
        settle();
        list.scrollBy(0, -100000);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Scrolling back rebinds row 0, which must now show Following from the stored follow.
        assertEquals("Following", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_colg_follow)).getText().toString());
    }

    /** A filter applied while the results screen was recreated (the phone turned on the filter screen) shows its
     * colleges on return, and the analysis the user was viewing stays shown. */
    @Test
    public void aFilterAppliedAfterTheResultsScreenWasRecreatedShowsItsColleges() throws Exception {
        answer("POST", "/dj-api/v1/pathfinder/analysis", "{\"exam_performance\":\"80\",\"academic_performance\":\"70\","
                + "\"Gender\":{\"Male\":60},\"Degree\":{\"B.Tech\":90},\"10th Marks\":{\"90-100\":40},\"12th Marks\":{\"90-100\":30},"
                + "\"Work experience\":{\"0\":80},\"Graduation\":{\"60-70\":20}}");
        answer("POST", "/dj-api/v1/pathfinder/colleges", "{\"5\":{\"total_record\":1,\"college_data\":[{\"nid\":\"12\","
                + "\"title\":\"IIT Madras\",\"city\":\"Chennai\",\"chance\":\"High Chance\"}]}}");
        // The opening page lists one college, while the filter's colleges reply lists a different
        // one, so the check can tell the two apart.
        PathFinder page = new PathFinder();
        page.getCollegeList().add(college("NIT Trichy", "High Chance"));
        // The intent names the results activity explicitly so that both controllers can be built
        // from it.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), PathFinderCollegeActivity.class).putExtra("exam_nid", 5)
                .putExtra("status", "yes").putExtra("college_json", "{}").putExtra("result_college", new Gson().toJson(page));
        ActivityController<PathFinderCollegeActivity> screen = Robolectric.buildActivity(PathFinderCollegeActivity.class, opened).setup();
        ((ViewPager) screen.get().findViewById(R.id.path_view_pager)).setCurrentItem(1);
        // Waiting for 80% ensures the analysis page is shown before the filter is opened.
        waitFor(() -> texts(screen.get()).contains("80%"));
        screen.get().findViewById(R.id.button_filter).performClick();
        PathFinderFilterActivity filter = start(PathFinderFilterActivity.class, next(screen.get(), PathFinderFilterActivity.class));
        // the phone turns on the filter screen: the results screen is made again, and is given the filter's result
        // before it resumes
        Bundle state = new Bundle();
        // Saving state and then destroying the screen reproduces the results screen being remade
        // during a rotation.
        screen.pause().stop().saveInstanceState(state).destroy();
        ActivityController<PathFinderCollegeActivity> again = Robolectric.buildActivity(PathFinderCollegeActivity.class, opened)
                .create(state).start().restoreInstanceState(state).postCreate(state);
        // The filter is applied while the old results screen no longer exists.
        filter.findViewById(R.id.apply).performClick();
        waitFor(() -> filter.isFinishing());
        // The filter's result code and intent are delivered by hand, with request code 3.
        again.get().onActivityResult(3, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        again.resume().visible();
        waitFor(() -> texts(again.get()).contains("IIT Madras"));
        String shown = texts(again.get());
        // The filtered college replaces the opening one, and the analysis page still shows 80%.
        assertTrue(shown, shown.contains("[IIT Madras]") && !shown.contains("NIT Trichy") && shown.contains("[80%]"));
    }

    /**
     * Every college built here gets nid 11; callers that need distinct nids overwrite it.
     */
    private static PathFinderCollege college(String title, String chance) {
        PathFinderCollege college = new PathFinderCollege();
        college.setNid(11);
        college.setTitle(title);
        college.setChance(chance);
        return college;
    }

    /** The college list as PathFinder opens it with a first page of these colleges. */
    private PathFinderCollegeActivity colleges(PathFinderCollege... shown) {
        // The colleges are wrapped in a PathFinder page and passed as JSON in result_college,
        // along with an empty college_json.
        PathFinder page = new PathFinder();
        page.getCollegeList().addAll(Arrays.asList(shown));
        return start(PathFinderCollegeActivity.class, new Intent().putExtra("exam_nid", 5).putExtra("status", "yes")
                .putExtra("college_json", "{}").putExtra("result_college", new Gson().toJson(page)));
    }

    /** A score with only a maximum is accepted, and each of two choice fields sends one of its own options. */
    @Test
    public void theFormSendsAScoreWithOnlyAMaximumAndEachChoiceOfItsOwnField() throws Exception {
        // The score field has field_max but no field_min. The two radio fields each offer options
        // 1 and 2 with their own labels.
        sendScore("{\"exam_nid\":\"5\",\"score\":{\"field_id\":\"score\","
                + "\"field_type\":\"integer\",\"field_label\":[\"Score\"],\"field_max\":[\"300\"]},\"gender\":{\"field_id\":\"gender\","
                + "\"field_type\":\"radio\",\"field_label\":[\"Gender\"],\"field_option\":{\"1\":\"Male\",\"2\":\"Female\"}},"
                + "\"work\":{\"field_id\":\"work\",\"field_type\":\"radio\",\"field_label\":[\"Work experience\"],"
                + "\"field_option\":{\"1\":\"Yes\",\"2\":\"No\"}}}");
        String sent = request("POST", "/dj-api/v1/pathfinder/colleges").body;
        // Each radio field sends its own first option, Male and Yes, beside the score of 250.
        assertTrue(sent, sent.contains("\"score\":250") && sent.contains("\"gender\":\"Male\"") && sent.contains("\"work\":\"Yes\""));
    }

    /** From the tool's link, answers Yes for the exam, types a score of 250 in the form the server gives and analyses it. */
    private PathFinderActivity sendScore(String form) throws Exception {
        // The tool's exam list and the form replies are set before sign-in, so they are ready when
        // PathFinder first asks for them.
        answer("POST", "/dj-api/v1/tool-exam-list", "{\"tool_list\":{\"5\":\"JEE Main\"}}");
        answer("POST", "/dj-api/v1/pathfinder/form", form);
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        PathFinderActivity pf = start(PathFinderActivity.class, next(start(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://tools/pathFinder?nid=5&name=JEE%20Main")))));
        RecyclerView exams = pf.findViewById(R.id.fullVersionList);
        // The test waits until the row at adapter position 2 is bound, then clicks its Yes.
        waitFor(() -> exams.findViewHolderForAdapterPosition(2) != null);
        exams.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutYes).performClick();
        ViewGroup[] container = new ViewGroup[1];
        // The form container fills only after Yes is pressed, and its first child is taken as the
        // score field.
        waitFor(() -> (container[0] = pf.findViewById(R.id.formContainerLayout)) != null && container[0].getChildCount() > 0);
        ((CFloatingLabelEditText) container[0].getChildAt(0)).getInputWidget().setText("250");
        // The method returns right after the click; callers read the colleges request and the
        // started screen themselves.
        pf.findViewById(R.id.btnAnalyze).performClick();
        return pf;
    }
}
