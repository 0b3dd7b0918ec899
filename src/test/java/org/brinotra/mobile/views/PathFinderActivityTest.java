package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J38, J40: tool links open PathFinder and the result predictor for the linked exam (the screens themselves stop at the
 * tools' exam list presenter, a stub). */
public class PathFinderActivityTest extends AppTestCase {

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    @Test
    public void toolLinksOpenTheToolForTheExam() {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        for (Class<?> tool : new Class<?>[]{PathFinderActivity.class, ResultPredictorActivity.class}) {
            String path = tool == PathFinderActivity.class ? "pathFinder" : "resultPredictor";
            ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("app://tools/" + path + "?nid=5&name=JEE%20Main")));
            Intent intent = next(parse);
            assertEquals(tool.getName(), intent.getComponent().getClassName());
            assertEquals(5, intent.getIntExtra("exam_nid", -1));
            assertEquals("JEE Main", intent.getStringExtra("exam_name"));
        }
    }
}
