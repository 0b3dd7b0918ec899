/*
 * Drives the app screen by screen in one Robolectric test. It points backend.url at a local server
 * fed from a data folder, starts from a launcher intent or a parsed one, and for each step builds
 * and sets up the activity, lets queued work run, prints its texts, draws it into a 720 by 1280
 * PNG and takes the next intent that the activity or the application started. The loop ends when
 * no screen has been started or after app.steps steps, 8 by default, and the list of requests is
 * printed before the server stops.
 */
package org.brinotra.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.brinotra.backend.BackendStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a launcher does (or from the intent URI in -Dapp.uri), with the backend
 * stand-in answering from the data folder in -Dapp.data, and follows each screen that the app starts: prints its
 * class and the texts on screen and writes a screenshot to target/screens/. The host's part only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void run() throws Exception {
        // Set before any screen starts, so code that reads backend.url sees the local server from
        // the first request.
        System.setProperty("backend.url", BackendStandIn.start(new File(System.getProperty("app.data", "src/test/resources/backend"))));
        Application app = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("app.uri");
        // Without app.uri the launcher intent is limited to this app's package; with it, the value
        // is parsed as an intent: URI.
        Intent intent = uri == null || uri.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                : Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        ActivityController<? extends Activity> shown = null;
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int step = 1; intent != null && step <= Integer.getInteger("app.steps", 8); step++) {
            // An explicit component names the class directly; otherwise the package manager
            // resolves the intent to an activity.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            // The previous screen is paused and stopped before the next one is created, as happens
            // when one activity starts another.
            if (shown != null) shown.pause().stop();
            shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
            Activity activity = shown.get();
            settle();
            View root = activity.getWindow().getDecorView();
            System.out.println("screen " + step + ": " + name + "\n  texts: " + AppTestCase.texts(root));
            // 720 by 1280 pixels is 360 by 640 dp at xhdpi's density of 2, matching the @Config
            // qualifiers.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File shot = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + shot);
            // Intents started by the activity are checked first, then those started through the
            // application context.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("backend requests: " + BackendStandIn.requests());
        BackendStandIn.stop();
    }

    /** Lets the app's timers and its network answers (on other threads) reach the main thread. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 500 ms of main-looper time and a 50 ms real sleep give about 20 s of
        // posted timers and 2 s of wall time for work on other threads to post back.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }
}
