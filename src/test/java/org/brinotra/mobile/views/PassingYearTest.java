/*
 * Checks that PassingYearJobService makes the activity in front show a passing-year dialog, and
 * that tapping a year there saves it to the server and to preferences before the dialog closes.
 * The user's level is set to 960 before the job runs, and the same level is expected back in the
 * request body.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.services.PassingYearJobService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The passing-year job asks the screen in front for the year; the chosen year is saved (update-user). */
public class PassingYearTest extends AppTestCase {

    @Test
    public void theChosenPassingYearIsSaved() throws Exception {
        answer("POST", "/dj-api/v1/update-user", "{\"status\":\"saved\"}");
        IntroActivity screen = start(IntroActivity.class, new Intent());
        signIn(screen, StartTest.USER.replace("\"education_level\":961", "\"education_level\":960"));
        // onStartJob is called directly on a freshly created service with a null argument, so this
        // path runs without any job parameters.
        Robolectric.buildService(PassingYearJobService.class).create().get().onStartJob(null);
        // The dialog appears in a later step, so the test polls for the fragment tagged dialog
        // instead of reading it at once.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The contains check expects the current year and next year as adjacent chips, in that
        // order.
        assertTrue(texts(dialog), texts(dialog).contains("[12th Passing Year]") && texts(dialog).contains("[" + year + "][" + (year + 1) + "]"));

        ((ViewGroup) dialog.findViewById(R.id.flowlayout_year)).getChildAt(1).performClick();
        // Child index 1 is next year, so both the request and the stored preference must carry the
        // current year plus one.
        String body = request("POST", "/dj-api/v1/update-user").body;
        assertTrue(body, body.contains("\"current_education_passing_year\":" + (year + 1)) && body.contains("\"education_level\":960"));
        assertEquals(year + 1, PreferenceUtils.getInstance(screen).getInt("current_education_passing_year", -1));
        // The dialog is dismissed after the save; the wait lasts until the tag no longer finds a
        // fragment.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
