package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J43: an advisor link opens the career advisor; Jobs lists the jobs of the domain; a job opens its page. */
public class CareerAdviserActivityTest extends AppTestCase {

    @Test
    public void aJobOpensItsPage() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://products/advisor")));
        Intent intent = next(parse);
        assertEquals(CareerAdviserActivity.class.getName(), intent.getComponent().getClassName());
        CareerAdviserActivity advisor = start(CareerAdviserActivity.class, intent);
        advisor.findViewById(R.id.container_jobs).performClick();
        intent = next(advisor);

        answer("POST", "/dj-api/v1/career-advisor/job-list", "{\"jobs\":{\"total_records\":1,\"per_page_record\":10,"
                + "\"list\":[{\"nid\":\"55\",\"title\":\"Data Analyst\"}]}}");
        CAdvisorJobListActivity jobs = start(CAdvisorJobListActivity.class, intent);
        assertTrue(request("POST", "/dj-api/v1/career-advisor/job-list").body.contains("\"domain\":" + intent.getIntExtra("domain", 0)));
        waitFor(() -> texts(jobs).contains("[Data Analyst]"));
        click(jobs.getWindow().getDecorView(), "Data Analyst");
        intent = next(jobs);
        assertEquals(CAdvisorJobViewActivity.class.getName(), intent.getComponent().getClassName());

        answer("POST", "/dj-api/v1/career-advisor/job-view", "{\"job_nid\":\"55\",\"job_title\":\"Data Analyst\","
                + "\"job_summary\":\"Finds answers in data\"}");
        CAdvisorJobViewActivity job = start(CAdvisorJobViewActivity.class, intent);
        assertTrue(request("POST", "/dj-api/v1/career-advisor/job-view").body.contains("\"nid\":\"55\""));
        waitFor(() -> texts(job).contains("Finds answers in data"));
        assertTrue(texts(job).contains("[Data Analyst]"));
    }
}
