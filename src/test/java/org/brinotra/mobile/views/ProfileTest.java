/*
 * Checks the profile screen against the user stored at sign-in, then walks through each editor.
 * Every test signs in with StartTest.USER, changed by string replacement to add or alter fields,
 * opens ProfileActivity, and uses edit to tap the edit button on one tab's fragment. That yields
 * the intent that starts ProfileEditActivity. The editor's save sends update-user, finishes with a
 * result and updates the local user. One test passes that result back to the profile and checks
 * the tab shows the new values, and the last one only checks that the preference editor opens.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.views.fragments.ProfileAcademicFragment;
import org.brinotra.mobile.views.fragments.ProfilePersonalFragment;
import org.brinotra.mobile.views.fragments.ProfilePreferenceFragment;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The profile shows the stored user; its personal and academic editors save their section (update-user) and return to it. */
public class ProfileTest extends AppTestCase {

    @Test
    public void theProfileShowsTheUserAndSavesAnEditedSection() throws Exception {
        answer("POST", "/dj-api/v1/update-user", "{\"status\":\"saved\"}");
        IntroActivity host = start(IntroActivity.class, new Intent());
        // The changed level and the added board id are values the Academic editor must send back
        // unchanged when saved without edits.
        signIn(host, StartTest.USER.replace("\"education_level\":961", "\"education_level\":68271,\"tenth_board_name\":1438"));
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        String shown = texts(profile);
        assertTrue(shown, shown.contains("[Asha]") && shown.contains("[asha@example.org]") && shown.contains("[Class 10]") && shown.contains("[CBSE]"));
        View tabs = profile.findViewById(R.id.profile_sliding_tabs);
        // The tabs are listed in page order, so tapping Academic must move the pager to index 1.
        assertEquals("[Personal][Academic][Preference]", texts(tabs));
        click(tabs, "Academic");
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.profile_viewpager)).getCurrentItem());

        // edit fails the test unless the started intent names the Academic part.
        Intent edit = edit(profile, ProfileAcademicFragment.class, "Academic");

        ProfileEditActivity editor = start(ProfileEditActivity.class, edit);
        waitFor(() -> texts(editor).contains("[Class 10]")); // the level picker fills in after a moment
        // Saving with no edits must still send the stored level and board.
        editor.findViewById(R.id.save).performClick();
        String body = request("POST", "/dj-api/v1/update-user").body;
        assertTrue(body, body.contains("\"tenth_board_name\":1438") && body.contains("\"education_level\":68271"));
        // The editor finishes on its own after the reply; RESULT_OK and the board id in the local
        // user show the save went through.
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(1438, AppDBAdapter.getInstance(editor).getUser().getTenth_BoardName());
    }

    @Test
    public void thePersonalEditorSavesTheEditedFieldsAndTheTabShowsThem() throws Exception {
        answer("POST", "/dj-api/v1/update-user", "{\"status\":\"saved\"}");
        // The get-location reply offers Mumbai with place_id p9, which must replace the stored p1
        // once that suggestion is chosen.
        answer("GET", "/dj-api/v1/get-location", "{\"location_options\":[{\"place_id\":\"p9\",\"label\":\"Mumbai\"}]}");
        IntroActivity host = start(IntroActivity.class, new Intent());
        // The location is put into the user JSON right after place_id by string replacement, so
        // the editor starts out showing Pune.
        signIn(host, StartTest.USER.replace("\"place_id\":\"p1\"", "\"place_id\":\"p1\",\"current_location\":\"Pune\""));
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        Intent edit = edit(profile, ProfilePersonalFragment.class, "Personal");

        ProfileEditActivity editor = start(ProfileEditActivity.class, edit);
        // The level text shows up last, so waiting on it means the editor has filled in its
        // fields.
        waitFor(() -> texts(editor).contains("[In Graduation]"));
        assertTrue(texts(editor), texts(editor).contains("[Asha]") && texts(editor).contains("[asha@example.org]")
                && texts(editor).contains("[9876543210]") && texts(editor).contains("[Pune]"));
        ((CFloatingLabelEditText) editor.findViewById(R.id.name)).setInputWidgetText("Asha Rao");
        ((CFloatingLabelItemPicker) editor.findViewById(R.id.gender)).getInputWidget().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((CFloatingLabelItemPicker) editor.findViewById(R.id.date_birth)).getInputWidget().performClick();
        // The gender list was tapped at position 1, which the request check expects as Female.
        // updateDate takes a zero-based month, so month 4 shows as 05 in the tab check below.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2004, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView city = ((FloatingLabelAutoCompleteTextView) editor.findViewById(R.id.location)).getInputWidget();
        // Typing a prefix triggers the location lookup; the request check confirms the GET was
        // sent, and settle lets its suggestions reach the field.
        city.setText("Mum");
        request("GET", "/dj-api/v1/get-location");
        settle(); // the suggestions arrive
        // The final text matches the suggestion's label, and the body check below expects that
        // suggestion's place_id p9.
        city.setText("Mumbai");
        editor.findViewById(R.id.save).performClick();

        String body = request("POST", "/dj-api/v1/update-user").body;
        // date_of_birth is checked only for presence, because the format sent is not asserted.
        assertTrue(body, body.contains("\"user_name\":\"Asha Rao\"") && body.contains("\"gender\":\"Female\"")
                && body.contains("\"current_location\":\"Mumbai\"") && body.contains("\"place_id\":\"p9\"") && body.contains("\"date_of_birth\":"));
        waitFor(editor::isFinishing);
        // The editor's result is delivered to the profile by hand, with the original edit intent
        // as the request; the profile must then redraw with the new name, gender, city and date.
        shadowOf(profile).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        String shown = texts(profile);
        assertTrue(shown, shown.contains("[Asha Rao]") && shown.contains("[Female]") && shown.contains("[Mumbai]") && shown.contains("[12-05-2004]"));
    }

    /** A profile stored with no minimum fee opens in the preference editor, which shows the maximum fee. */
    @Test
    public void thePreferenceEditorOpensForAProfileWithoutAMinimumFee() throws Exception {
        IntroActivity host = start(IntroActivity.class, new Intent());
        // An empty preferred_min_fee next to a maximum of 5 is the stored case the editor must
        // open with.
        signIn(host, StartTest.USER.replace("\"place_id\":\"p1\"", "\"place_id\":\"p1\",\"preferred_min_fee\":\"\",\"preferred_max_fee\":\"5\""));
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        click(profile.findViewById(R.id.profile_sliding_tabs), "Preference");
        Intent edit = edit(profile, ProfilePreferenceFragment.class, "Preference");

        ProfileEditActivity editor = start(ProfileEditActivity.class, edit);
        // The editor fills in its fields after starting, so the test waits for the maximum fee to
        // appear.
        waitFor(() -> texts(editor).contains("[5]"));
        assertTrue(texts(editor), texts(editor).contains("[5]"));
    }

    /** Taps the edit button on the profile page of the given fragment, which opens the editor for that part. */
    private static Intent edit(ProfileActivity profile, Class<? extends Fragment> page, String part) {
        // If several fragments match, the last one in the manager's list wins; if none matches,
        // shown stays null and the click throws NullPointerException.
        Fragment shown = null;
        for (Fragment f : profile.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) shown = f;
        shown.getView().findViewById(R.id.edit_button).performClick();
        Intent edit = nextStarted(profile);
        // The extra names the section, so a tap on the wrong fragment or button shows up here.
        assertEquals(part, edit.getStringExtra("edit_profile_exchange"));
        return edit;
    }
}
