/*
 * Tests the rate-the-app flow by driving the home screen's navigation drawer against canned
 * backend replies. Tapping the Feedback group fetches the prompt status and shows the prompt as a
 * dialog fragment tagged "rating_prompt_dialog". Choosing "needs improvement" opens a form whose
 * rating and text are posted to submit-rating-prompt. The other tests hold the home screen in an
 * ActivityController so they can push it through lifecycle changes while the dialog is open.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Rate the app: the drawer's Feedback asks for the prompt's status and shows it; "needs improvement" leads to the feedback form. */
public class RatingPromptTest extends AppTestCase {

    @Test
    public void feedbackFromTheDrawerIsSubmitted() throws Exception {
        // Each endpoint the flow touches gets its reply before the screens start. The status reply
        // is active and carries the question text that the form must later show.
        answer("GET", "/dj-api/v1/check-rating-prompt-status", "{\"active_status\":true,\"rating_1\":\"How useful is the app?\",\"entity_id\":0}");
        answer("POST", "/dj-api/v1/submit-rating-prompt", "{\"status\":\"success\"}");
        answer("POST", "/dj-api/v1/get-home-feed-articles", "{}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), StartTest.USER);
        HomeActivity home = start(HomeActivity.class, new Intent());
        ExpandableListView drawer = home.findViewById(R.id.navList);
        waitFor(() -> drawer.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = drawer.getExpandableListAdapter();
        // Finds the drawer group by its label rather than by a fixed index, so the loop expects a
        // group labelled Feedback to exist.
        int feedback = 0;
        while (!"Feedback".equals(String.valueOf(groups.getGroup(feedback)))) feedback++;
        // A group index is not a list row, so it is packed and then mapped to the flat position
        // that performItemClick expects.
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(feedback)), 0);
        // Confirms that the click sent the status request before the test waits for the dialog
        // that its reply should produce.
        request("GET", "/dj-api/v1/check-rating-prompt-status");
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("rating_prompt_dialog") != null);
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("rating_prompt_dialog");
        prompt.getDialog().findViewById(R.id.txtImprovements).performClick();
        // A one-element array lets the lambda store the intent it finds, because Java lambdas can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(RatingPromptActivity.class.getName()));
        // Robolectric records started intents without launching them, so the form is started here
        // with that intent and its extras.
        RatingPromptActivity form = start(RatingPromptActivity.class, next[0]);
        assertTrue(texts(form), texts(form).contains("How useful is the app?"));
        ((RatingBar) form.findViewById(R.id.ratingBar1)).setRating(2);
        ((EditText) form.findViewById(R.id.feedback)).setText("Too many notifications");
        // The posted body must carry the star count, the typed text and the entity name for a
        // prompt opened from navigation.
        form.findViewById(R.id.btnSubmit).performClick();
        String body = request("POST", "/dj-api/v1/submit-rating-prompt").body;
        assertTrue(body, body.contains("\"rating_1_value\":2") && body.contains("\"feedback\":\"Too many notifications\"")
                && body.contains("\"entity_name\":\"navigation_prompt\""));
        // The form finishes only after the submit reply has been handled, so the toast is checked
        // after this point.
        waitFor(form::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goingHomeWithThePromptOpenClosesIt() throws Exception {
        ActivityController<HomeActivity> home = homeWithThePrompt();
        // Stopping and restarting the screen is what happens when the user goes to the launcher
        // and comes back.
        home.pause().stop().start().resume();
        // Lets queued work run before the fragment manager is checked.
        settle();
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("rating_prompt_dialog"));
    }

    @Test
    public void aPromptRestoredWithItsScreenClosesOnATap() throws Exception {
        ActivityController<HomeActivity> home = homeWithThePrompt();
        // below Android 9 the state is saved before the screen stops, so the open prompt is saved with it
        Bundle state = new Bundle();
        // The bundle is saved before stop, so it holds the open dialog fragment along with the
        // screen's state.
        home.pause().saveInstanceState(state).stop().destroy();
        // setup(state) builds a fresh activity from the saved bundle, and its fragment manager
        // recreates the tagged dialog.
        HomeActivity restored = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup(state).get();
        DialogFragment prompt = (DialogFragment) restored.getSupportFragmentManager().findFragmentByTag("rating_prompt_dialog");
        // The restored dialog must still react to its own buttons; a "love it" tap has to dismiss
        // it.
        prompt.getDialog().findViewById(R.id.txtLoveIt).performClick();
        settle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("rating_prompt_dialog"));
    }

    /**
     * Repeats the first test's steps up to the open dialog but registers no submit reply. It
     * returns the controller rather than the activity so callers can drive the lifecycle.
     */
    private ActivityController<HomeActivity> homeWithThePrompt() throws Exception {
        answer("GET", "/dj-api/v1/check-rating-prompt-status", "{\"active_status\":true,\"rating_1\":\"How useful is the app?\",\"entity_id\":0}");
        answer("POST", "/dj-api/v1/get-home-feed-articles", "{}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), StartTest.USER);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        ExpandableListView drawer = home.get().findViewById(R.id.navList);
        waitFor(() -> drawer.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = drawer.getExpandableListAdapter();
        int feedback = 0;
        while (!"Feedback".equals(String.valueOf(groups.getGroup(feedback)))) feedback++;
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(feedback)), 0);
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("rating_prompt_dialog") != null);
        return home;
    }
}
