/*
 * Follows a college card's brochure button through two get-college-brochure requests. The first,
 * keyed by college id, returns courses, so the app opens the course chooser. The second, sent
 * after a course is chosen, carries that course id and returns a PDF link. The app hands that link
 * to a PDF viewer and finishes the chooser. A viewer is registered with the package manager so
 * that the view intent can resolve.
 */
package org.brinotra.mobile.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.college.CollegeListTest;
import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.views.ShortlistCourseActivity;
import org.brinotra.mobile.views.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A college card's brochure asks which course, then get-college-brochure gives that course's PDF, which opens. */
public class CollegeBrochureTest extends AppTestCase {

    @Test
    public void aCoursesBrochureIsFetchedAndOpened() throws Exception {
        // College id 42 here is what the first brochure request body must start with.
        answer("GET", "/dj-api/v1/college-list", "{\"data\":{\"total_records\":1,\"per_page_records\":10,"
                + "\"colleges\":[{\"id\":42,\"name\":\"Coastal Institute of Technology\"}]}}");
        // The first reply lists courses rather than a file, which is why the app asks which
        // course.
        answer("POST", "/dj-api/v1/get-college-brochure", "{\"college_count\":1,\"courses\":[{\"id\":9,\"course_name\":\"B.Tech Computer Science\"}]}");
        // The splash activity is only built, not started; it just gives signIn a context.
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), CollegeListTest.USER);
        CollegeListActivity list = start(CollegeListActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 961));
        RecyclerView colleges = list.findViewById(R.id.list_college);
        // Rows are bound asynchronously; until then position 0 has no view holder.
        waitFor(() -> colleges.findViewHolderForAdapterPosition(0) != null);
        colleges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_brochure).performClick();
        // startsWith pins the college id as the first field of the body.
        assertTrue(request("POST", "/dj-api/v1/get-college-brochure").body.startsWith("{\"id\":42"));
        Intent next = next(list);
        assertEquals(ShortlistCourseActivity.class.getName(), next.getComponent().getClassName());

        // A second reply for the same path. It gives the chosen course a PDF brochure, for the
        // request sent after the course is picked.
        answer("POST", "/dj-api/v1/get-college-brochure", "{\"course_id\":9,\"official_brochure_type\":\"pdf\","
                + "\"official_brochure\":\"https://files.example/cit-btech.pdf\"}");
        ShortlistCourseActivity courses = start(ShortlistCourseActivity.class, next);
        ResolveInfo viewer = new ResolveInfo(); // the phone has a PDF viewer
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.pdfviewer";
        viewer.activityInfo.name = "Viewer";
        // The viewer is registered for ACTION_VIEW with exactly this URL and the application/pdf
        // type. An open-PDF intent for this file therefore resolves to an installed app.
        shadowOf(courses.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("https://files.example/cit-btech.pdf"), "application/pdf"), viewer);
        RecyclerView options = courses.findViewById(R.id.list_courses);
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioCourse).performClick();
        courses.findViewById(R.id.btnShortlist).performClick();
        List<BackendStandIn.Request> brochure = new ArrayList<>();
        // All brochure requests are gathered on each poll. The count is 2 once the course request
        // follows the first one by college id.
        waitFor(() -> { // the second get-college-brochure request
            brochure.clear();
            BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/get-college-brochure")).forEach(brochure::add);
            return brochure.size() == 2;
        });
        String body = brochure.get(1).body;
        assertTrue(body, body.contains("\"course_id\":9"));
        // The chooser finishes after handing off the PDF, so the intent it started is read only
        // then.
        waitFor(courses::isFinishing);
        // The started intent carries the view intent in EXTRA_INTENT, as a chooser intent does, so
        // the URL is read from the inner one.
        Intent pdf = nextStarted(courses).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://files.example/cit-btech.pdf", pdf.getDataString());
    }
}
