/*
 * Base class that gives every Robolectric test a clean app and a file-backed backend. Before each
 * test it nulls the app's and libraries' static singletons, clears the file provider's root cache,
 * deletes every database, makes a new data folder and starts BackendStandIn on it. After the test
 * it stops the backend, drains pending main-looper work and resets the Rx schedulers. Tests write
 * answers with answer, read recorded requests with request, and drive screens with start, click,
 * next and texts. The polling helpers alternate idling the main looper with real sleeps so that
 * answers parsed on other threads can land.
 */
package org.brinotra.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.algo.LoginParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.views.BaseActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.schedulers.Schedulers;

/**
 * Base of the app's tests: the backend stand-in answers from a fresh data folder that each test fills with its own
 * JSON, and the app's singletons and database start empty (Robolectric keeps static fields, and files, from one
 * test to the next).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Folder for the current test's answers; replaced in every startBackend, so answers never
     * carry over between tests.
     */
    protected File data;

    @Before
    public void startBackend() throws Exception {
        // Each pair is a class name and a static field; the field is nulled so the next
        // getInstance-style call builds a new object. A renamed class or field makes setup throw
        // at once.
        String app = "org.brinotra.mobile.";
        for (String[] f : new String[][]{{app + "util.PreferenceUtils", "preferenceUtils"}, {app + "database.AppDBAdapter", "instance"},
                {app + "presenters.impl.SplashPresenterImpl", "instance"}, {app + "presenters.impl.PrepPresenterImpl", "instance"},
                {app + "util.FinishApp", "finishInstance"}, {app + "helper.GPlusSignInHelper", "instance"},
                {"androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance"},
                {"com.google.android.material.snackbar.SnackbarManager", "snackbarManager"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            // The null target is used because the fields are static.
            field.set(null, null);
        }
        // The file provider keeps the storage roots of the first test that shared a file; each test has its own.
        Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Every database is removed, so AppDBAdapter starts from empty tables.
        for (String database : RuntimeEnvironment.getApplication().databaseList())
            RuntimeEnvironment.getApplication().deleteDatabase(database);
        data = Files.createTempDirectory("backend").toFile();
        // The address returned by start is published as backend.url before any screen is started.
        System.setProperty("backend.url", BackendStandIn.start(data));
    }

    @After
    public void stopBackend() throws InterruptedException {
        BackendStandIn.stop();
        System.clearProperty("backend.url");
        // Answers still on their way (parsed on other threads, some writing to the database) end here, not in the
        // next test.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Retries still waiting (a failed request is sent again after 2 s) are dropped with the schedulers, so their
        // errors do not reach the next test's screens.
        Schedulers.reset();
    }

    /** The backend answers {@code method path} (e.g. "POST", "/dj-api/v1/exams") with this JSON. */
    protected void answer(String method, String path, String json) throws IOException {
        // Leading and trailing slashes are trimmed, e.g. "POST", "/dj-api/v1/exams" gives
        // data/POST/dj-api/v1/exams.json. A second answer for the same method and path overwrites
        // the first.
        File file = new File(data, method + "/" + path.replaceAll("^/+|/+$", "") + ".json");
        // Creates the method folder and every path folder below it.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The request that the app sent to {@code method path}, waiting for it if need be; fails when none came. */
    protected BackendStandIn.Request request(String method, String path) {
        // One-element array so the lambda can store its find. The loop keeps the last match, so
        // the latest request to that method and path wins.
        BackendStandIn.Request[] found = new BackendStandIn.Request[1];
        waitFor(() -> {
            for (BackendStandIn.Request r : BackendStandIn.requests())
                if (r.method.equals(method) && r.path.equals(path)) found[0] = r;
            return found[0] != null;
        });
        // On timeout the message lists every recorded request, to show what was sent instead.
        assertNotNull("no " + method + " " + path + " in " + BackendStandIn.requests(), found[0]);
        return found[0];
    }

    /** Runs the main looper, and lets answers from other threads arrive, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round. That gives at most 200 rounds of 50 ms real
        // sleep, 10 s in all, with 100 ms of looper time each. waitFor returns quietly on timeout;
        // callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // BooleanSupplier and this method declare no checked exceptions, so an interrupt
                // is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper run, and answers from other threads arrive, for a second: for checks that nothing came. */
    protected static void settle() {
        // The deadline is fixed once, so the condition turns true after one second of wall-clock
        // time, about 20 rounds.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Signs a user in the way the app does with a save-user answer: through LoginParser, into the database. */
    protected static void signIn(BaseActivity activity, String saveUserAnswer) {
        new LoginParser().parseLoginResponse(activity, AppDBAdapter.getInstance(activity), new StringReader(saveUserAnswer));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the intent at the given screen, so an intent taken from nextStarted can
        // be started directly. setup() runs the activity through creation to resumed and visible.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The next activity that the screen (or the app) started, or null. */
    protected static Intent nextStarted(Activity activity) {
        // Robolectric removes the intent from its queue, so each call returns a different start.
        // The application is checked when the activity itself recorded none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity that the screen (or the app) starts, waiting for it (10 s at most); null when none came. */
    protected static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // The intent is stored as it is polled, because polling consumes it.
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** Clicks the nearest clickable view around the text shown. */
    protected static boolean click(View v, String text) {
        // An invisible view and its whole subtree are skipped.
        if (v.getVisibility() != View.VISIBLE) return false;
        // Substring match: "Goa" also matches "Goa (3)". From the matching text view it walks up
        // to the first ancestor with a click listener. performClick's result is returned, so true
        // means a listener ran.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null)
                if (c.hasOnClickListeners()) return c.performClick();
        // Depth first in child order, so the first matching view wins. A match without any
        // clickable ancestor falls through to here and yields false for a plain TextView.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The next activity that the screen (or the app) starts, which must be the given screen. */
    protected static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent next = next(from);
        assertNotNull("no " + screen.getSimpleName() + " started", next);
        // Compares full class names of the started component.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts that the screen shows, in order, each in brackets. */
    protected static String texts(Activity activity) {
        // The decor view also covers the action bar, so titles are included.
        return texts(activity.getWindow().getDecorView());
    }

    protected static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // GONE and INVISIBLE views, and everything under them, add nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, e.g. two rows give "[Exams:][JEE Main]" with nothing between
        // them.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
