/*
 * Drives the app's entry path under Robolectric. Each test starts the splash, either through the
 * launcher intent it resolves or with extras, and then reads the intent the splash started to
 * learn which screen comes next. Sign-in state comes from the shared signIn helper. Server answers
 * are queued with answer before the screen that calls the endpoint is created, so the recorded
 * request can be checked afterwards.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.models.ArticleBean;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher starts the splash, which checks the app version and opens the next screen, or follows an incoming link. */
public class StartTest extends AppTestCase {

    /**
     * Other test classes reuse this signed-in user as StartTest.USER, so changing its fields
     * changes what those tests see as well.
     */
    static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"phone_verified\":1,\"email\":\"asha@example.org\",\"phone_number\":\"9876543210\",\"place_id\":\"p1\","
            + "\"education_interest\":901,\"education_level\":961,\"exam_interested\":[\"1,JEE Main\"]}}";

    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent through the package manager makes the test fail when the
        // manifest's launcher entry stops pointing at the splash, not only when the splash itself
        // misbehaves.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);
        return start(SplashActivity.class, launcher);
    }

    private static String nextScreen(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void aNewUserIsShownTheIntro() {
        assertEquals(IntroActivity.class.getName(), nextScreen(launch()));
    }

    @Test
    public void aSignedInUserGoesHome() {
        SplashActivity splash = launch();
        signIn(splash, USER);
        // A second splash is started after signing in so that the fresh screen reads the stored
        // session; the first splash's route is ignored.
        splash = launch();
        assertEquals(HomeActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aFacebookAppLinkOpensItsArticle() {
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "https://example.org/share?url=https%3A%2F%2Fexample.org%2Farticles%2F9");
        // With checkActivities(true), Robolectric throws when an activity missing from the
        // manifest is started, so every hop in this chain must be a declared screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // as the launcher screen receives it from Facebook
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("al_applink_data", appLink));
        Intent link = next(splash, ParseDeepLinkActivity.class);
        Intent article = next(start(ParseDeepLinkActivity.class, link), ArticleViewActivity.class);
        assertEquals("https://example.org/articles/9", ((ArticleBean) article.getParcelableExtra("data")).getArticleUrl());
    }

    @Test
    public void aForcedUpdateAnswerShowsTheUpdateDialog() throws Exception {
        answer("POST", "/dj-api/v1/app-version-update", "{\"update\":true,\"force_update\":true,\"message\":\"Please update now\"}");
        // The splash is in front while Play's update flow runs; the user backs out of it, so the server decides.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Delivering request code 111 with RESULT_CANCELED is what sends the splash to the version
        // endpoint, which is why the answer is queued above, first.
        splash.onActivityResult(111, Activity.RESULT_CANCELED, null);
        assertTrue(request("POST", "/dj-api/v1/app-version-update").body.contains("\"os_version\":\"android\""));
        // The dialog appears only after the version response is handled, so the test polls for a
        // showing dialog instead of asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Please update now"));
    }
}
