package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.views.fragments.ProfileAcademicFragment;
import org.junit.Test;

/** J10: the profile shows the stored user; its academic editor saves the section (update-user) and returns to it. */
public class ProfileTest extends AppTestCase {

    @Test
    public void theProfileShowsTheUserAndSavesAnEditedSection() throws Exception {
        answer("POST", "/dj-api/v1/update-user", "{\"status\":\"saved\"}");
        IntroActivity host = start(IntroActivity.class, new Intent());
        signIn(host, StartTest.USER.replace("\"education_level\":961", "\"education_level\":68271,\"tenth_board_name\":1438"));
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        String shown = texts(profile);
        assertTrue(shown, shown.contains("[Asha]") && shown.contains("[asha@example.org]") && shown.contains("[Class 10]") && shown.contains("[CBSE]"));

        Fragment academic = null;
        for (Fragment f : profile.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileAcademicFragment) academic = f;
        academic.getView().findViewById(R.id.edit_button).performClick();
        Intent edit = nextStarted(profile);
        assertEquals("Academic", edit.getStringExtra("edit_profile_exchange"));

        ProfileEditActivity editor = start(ProfileEditActivity.class, edit);
        waitFor(() -> texts(editor).contains("[Class 10]")); // the level picker fills in after a moment
        editor.findViewById(R.id.save).performClick();
        String body = request("POST", "/dj-api/v1/update-user").body;
        assertTrue(body, body.contains("\"tenth_board_name\":1438") && body.contains("\"education_level\":68271"));
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(1438, AppDBAdapter.getInstance(editor).getUser().getTenth_BoardName());
    }
}
