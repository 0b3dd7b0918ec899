/*
 * Starts PrepmeterAnalyseActivity with a filled form as JSON, checks that exactly that form is
 * sent to prepmeter/result, and waits until the result view is visible and shows the returned
 * preparation index.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;

/** PrepMeter sends the filled preparation form and shows the preparation index it gets back. */
public class PrepmeterAnalyseActivityTest extends AppTestCase {

    @Test
    public void theFormIsAnalysed() throws Exception {
        answer("POST", "/dj-api/v1/prepmeter/result", "{\"exam_nid\":\"5\",\"exam_name\":\"JEE Main\",\"prepmeter_index\":\"62.5\","
                + "\"predicted_score\":\"180\",\"section_wise_analytics\":{\"Physics\":60.0},\"compare_data\":{\"You\":62},"
                + "\"progress_tracker\":[50.0,62.5],\"progress_tracker_x\":1,\"progress_tracker_y\":1}");
        String form = "{\"exam_nid\":5,\"physics_done\":\"40\"}";
        PrepmeterAnalyseActivity prep = start(PrepmeterAnalyseActivity.class,
                new Intent().putExtra("prep_json", form).putExtra("branch_name", "JEE Main"));
        // The body must equal the prep_json extra character for character, so the activity sends
        // the form as given, without rebuilding it.
        assertEquals(form, request("POST", "/dj-api/v1/prepmeter/result").body);
        // Visibility of the result view and the index text are awaited separately; 62.5 is the
        // prepmeter_index field of the reply.
        waitFor(() -> prep.findViewById(R.id.prep_result_view).getVisibility() == View.VISIBLE);
        waitFor(() -> texts(prep).contains("62.5"));
        assertTrue(texts(prep), texts(prep).contains("62.5"));
    }
}
