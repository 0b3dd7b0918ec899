/*
 * Robolectric tests of the career advisor flows, each reached through a deep link. advisor() signs
 * in, opens the advisor link through ParseDeepLinkActivity and starts CareerAdviserActivity from
 * the intent that activity launched. Each test then presses one of the advisor's options: Jobs,
 * Match skills or Guide me. Replies are set with answer before the screen that asks for them
 * starts, and request bodies are checked for the ids the user chose. Each step starts the next
 * screen from the intent the one before it launched, so ids flow from list to page through intent
 * extras.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.views.fragments.CareerAdvisorSkillsFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * An advisor link opens the career advisor; Jobs lists the jobs of the domain and a job opens its page; Match
 * skills lists the jobs of the chosen skills; Guide me leads through education level and degree to the courses.
 */
public class CareerAdviserActivityTest extends AppTestCase {

    /**
     * A single job, nid 55, with a total of 1 and 10 per page, so the list holds one page and no
     * paging happens.
     */
    private static final String JOBS = "{\"jobs\":{\"total_records\":1,\"per_page_record\":10,"
            + "\"list\":[{\"nid\":\"55\",\"title\":\"Data Analyst\"}]}}";

    private CareerAdviserActivity advisor() {
        // A created ParseDeepLinkActivity is used only as the context for signing in; the link
        // itself is opened by the separate start below.
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://products/advisor")));
        // The two-argument next picks the launched intent that targets CareerAdviserActivity.
        return start(CareerAdviserActivity.class, next(parse, CareerAdviserActivity.class));
    }

    @Test
    public void aJobOpensItsPage() throws Exception {
        CareerAdviserActivity advisor = advisor();
        advisor.findViewById(R.id.container_jobs).performClick();
        Intent intent = next(advisor);

        answer("POST", "/dj-api/v1/career-advisor/job-list", JOBS);
        CAdvisorJobListActivity jobs = start(CAdvisorJobListActivity.class, intent);
        // The job list request carries the same domain that the advisor put into the intent's
        // domain extra.
        assertTrue(request("POST", "/dj-api/v1/career-advisor/job-list").body.contains("\"domain\":" + intent.getIntExtra("domain", 0)));
        waitFor(() -> texts(jobs).contains("[Data Analyst]"));
        click(jobs.getWindow().getDecorView(), "Data Analyst");
        intent = next(jobs);
        assertEquals(CAdvisorJobViewActivity.class.getName(), intent.getComponent().getClassName());

        answer("POST", "/dj-api/v1/career-advisor/job-view", "{\"job_nid\":\"55\",\"job_title\":\"Data Analyst\","
                + "\"job_summary\":\"Finds answers in data\"}");
        CAdvisorJobViewActivity job = start(CAdvisorJobViewActivity.class, intent);
        // The nid "55" of the tapped job reaches the job-view request.
        assertTrue(request("POST", "/dj-api/v1/career-advisor/job-view").body.contains("\"nid\":\"55\""));
        waitFor(() -> texts(job).contains("Finds answers in data"));
        // The page shows both the summary and the title from the job-view reply.
        assertTrue(texts(job).contains("[Data Analyst]"));
    }

    /** A job page with a status lists its recruiters, each by its first two fields, whatever else a recruiter carries. */
    @Test
    public void aJobPageListsItsRecruiters() throws Exception {
        CareerAdviserActivity advisor = advisor();
        advisor.findViewById(R.id.container_jobs).performClick();
        answer("POST", "/dj-api/v1/career-advisor/job-list", JOBS);
        CAdvisorJobListActivity jobs = start(CAdvisorJobListActivity.class, next(advisor));
        waitFor(() -> texts(jobs).contains("[Data Analyst]"));
        click(jobs.getWindow().getDecorView(), "Data Analyst");

        // The recruiters come under the key recuiter, as spelled in the reply. Infosys carries
        // name, city and logo; Wipro has a null city.
        answer("POST", "/dj-api/v1/career-advisor/job-view", "{\"status\":\"success\",\"job_nid\":\"55\",\"job_title\":\"Data Analyst\","
                + "\"recuiter\":[{\"name\":\"Infosys\",\"city\":\"Pune\",\"logo\":\"i.png\"},{\"name\":\"Wipro\",\"city\":null}]}");
        CAdvisorJobViewActivity job = start(CAdvisorJobViewActivity.class, next(jobs));
        waitFor(() -> texts(job).contains("[Wipro]"));
        // Infosys shows as name and city joined by " - ", and its logo is ignored; Wipro's null
        // city leaves only its name.
        assertTrue(texts(job), texts(job).contains("[Top Recruiters][Infosys - Pune][Wipro]"));
    }

    /** At the end of the first page the next page of jobs is asked for, and no page after the last. */
    @Test
    public void theJobListPagesOn() throws Exception {
        CareerAdviserActivity advisor = advisor();
        advisor.findViewById(R.id.container_jobs).performClick();
        Intent intent = next(advisor);

        // A total of 2 records at 1 per page gives exactly two pages, and both requests get this
        // same reply.
        answer("POST", "/dj-api/v1/career-advisor/job-list", "{\"jobs\":{\"total_records\":2,\"per_page_record\":1,"
                + "\"list\":[{\"nid\":\"55\",\"title\":\"Data Analyst\"}]}}");
        CAdvisorJobListActivity jobs = start(CAdvisorJobListActivity.class, intent);
        // The test waits for two job-list requests, then settles so that a third request, if any,
        // would also be recorded before the pages are read.
        waitFor(() -> BackendStandIn.requests().stream().filter(r -> r.path.endsWith("/job-list")).count() == 2);
        settle();
        // Each body is reduced to the digits of its quoted page_no; pages are numbered from zero,
        // so ["0", "1"] means both pages were asked for and no more.
        List<String> pages = BackendStandIn.requests().stream().filter(r -> r.path.endsWith("/job-list"))
                .map(r -> r.body.replaceAll(".*\"page_no\":\"(\\d+)\".*", "$1")).collect(Collectors.toList());
        assertEquals(Arrays.asList("0", "1"), pages);
        assertTrue(texts(jobs), texts(jobs).contains("[Data Analyst]"));
    }

    /** Next with no skill chosen is refused with the screen's message; the chosen basic skills' ids reach the job list. */
    @Test
    public void matchSkillsListsTheJobsOfTheChosenSkills() throws Exception {
        // One skill category, Analytics, maps skill ids to names: 12 Statistics and 13 SQL.
        answer("POST", "/dj-api/v1/career-advisor/skills", "{\"skill_list\":{\"Analytics\":{\"12\":\"Statistics\",\"13\":\"SQL\"}}}");
        CareerAdviserActivity advisor = advisor();
        advisor.findViewById(R.id.container_match_skills).performClick();
        // The skills are fetched when Match skills is pressed, and the request carries a domain.
        assertTrue(request("POST", "/dj-api/v1/career-advisor/skills").body.contains("\"domain\":"));
        waitFor(() -> texts(advisor).contains("[Analytics]"));
        assertTrue(texts(advisor), texts(advisor).contains("[Select Your Key Skills]"));

        advisor.findViewById(R.id.button_next).performClick();
        waitFor(() -> texts(advisor).contains("Please select at least one skill"));
        assertTrue(texts(advisor), texts(advisor).contains("Please select at least one skill"));
        // The refused Next did not add the secondary skills fragment.
        assertNull(advisor.getSupportFragmentManager().findFragmentByTag(CareerAdvisorSkillsFragment.TAG_FRAGMENT_SECONDARY_SKILLS));

        // Choosing the category and pressing Next shows that category's skills.
        click(advisor.getWindow().getDecorView(), "Analytics");
        advisor.findViewById(R.id.button_next).performClick();
        waitFor(() -> texts(advisor).contains("[SQL]"));
        click(advisor.getWindow().getDecorView(), "SQL");
        advisor.findViewById(R.id.button_next).performClick();
        Intent intent = next(advisor, CAdvisorJobListActivity.class);
        // Picking SQL passes exactly its id, as the one-item list ["13"].
        assertEquals(Arrays.asList("13"), intent.getSerializableExtra("selected_primary_skills"));

        answer("POST", "/dj-api/v1/career-advisor/job-list", JOBS);
        CAdvisorJobListActivity jobs = start(CAdvisorJobListActivity.class, intent);
        // The chosen skill id goes into the job-list request as skill_id.
        assertTrue(request("POST", "/dj-api/v1/career-advisor/job-list").body.contains("\"skill_id\":\"13\""));
        waitFor(() -> texts(jobs).contains("[Data Analyst]"));
        assertTrue(texts(jobs), texts(jobs).contains("[Data Analyst]"));
    }

    @Test
    public void guideMeShowsTheCoursesOfTheChosenDegree() throws Exception {
        // Each level of the reply maps an id to a name: interest 39 is Engineering, degree 7 is
        // B.Tech, and course 501 is Computer Science.
        answer("POST", "/dj-api/v1/career-advisor/degree-course", "{\"data\":[{\"39\":\"Engineering\",\"degrees\":"
                + "[{\"7\":\"B.Tech\",\"courses\":{\"501\":\"Computer Science\"}}]}]}");
        CareerAdviserActivity advisor = advisor();
        advisor.findViewById(R.id.container_guide_me).performClick();
        waitFor(() -> texts(advisor).contains("[In Graduation]"));
        click(advisor.getWindow().getDecorView(), "In Graduation");
        String body = request("POST", "/dj-api/v1/career-advisor/degree-course").body;
        // In Graduation asks for education level 961, with mapping set to "no".
        assertTrue(body, body.contains("\"education_level\":961") && body.contains("\"mapping\":\"no\""));
        waitFor(() -> texts(advisor).contains("[Engineering]"));
        click(advisor.getWindow().getDecorView(), "Engineering");
        waitFor(() -> texts(advisor).contains("[B.Tech]"));
        click(advisor.getWindow().getDecorView(), "B.Tech");
        waitFor(() -> texts(advisor).contains("[Computer Science]"));
        assertTrue(texts(advisor), texts(advisor).contains("[Select course you are pursuing or plan to do][Computer Science]"));

        click(advisor.getWindow().getDecorView(), "Computer Science");
        Intent intent = next(advisor, CAdvisorJobListActivity.class);
        // Choosing the course opens the job list with the degree and course ids as the string
        // extras "7" and "501".
        assertEquals("7", intent.getStringExtra("degree"));
        assertEquals("501", intent.getStringExtra("course"));
    }

    /** When the server has no interests for the chosen level, Guide me goes straight to the jobs of that level. */
    @Test
    public void guideMeWithoutInterestsForTheLevelOpensTheJobs() throws Exception {
        // A null data field means there are no interests for the chosen level.
        answer("POST", "/dj-api/v1/career-advisor/degree-course", "{\"data\":null}");
        CareerAdviserActivity advisor = advisor();
        advisor.findViewById(R.id.container_guide_me).performClick();
        waitFor(() -> texts(advisor).contains("[In Graduation]"));
        click(advisor.getWindow().getDecorView(), "In Graduation");
        Intent intent = next(advisor, CAdvisorJobListActivity.class);
        // The chosen level, 961, is passed straight to the job list as an int extra.
        assertEquals(961, intent.getIntExtra("education_level", -1));
    }
}
