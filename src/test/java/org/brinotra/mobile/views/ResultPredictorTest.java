/*
 * Opens ResultPredictorActivity from a tool link and runs it with three replies set up front: the
 * exam list, the score form and the predicted rank. Tapping the exam row sends the form request
 * for exam 5. The score typed into the form's first field is sent with the result request. The
 * result intent opens PredictorResultActivity, whose texts must show the rank and its message.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.junit.Test;
import org.robolectric.Robolectric;

/** From the tool link, the user picks the exam, enters a score and is shown the predicted rank. */
public class ResultPredictorTest extends AppTestCase {

    @Test
    public void theScoreGivesThePredictedRank() throws Exception {
        answer("POST", "/dj-api/v1/tool-exam-list", "{\"tool_list\":{\"5\":\"JEE Main\"}}");
        // The form reply gives each field value as a plain string, not as the one-element arrays
        // the PathFinder form uses.
        answer("POST", "/dj-api/v1/result-predictor/form", "{\"score\":{\"field_label\":\"Score\",\"field_type\":\"number\","
                + "\"field_min\":\"0\",\"field_max\":\"300\"}}");
        answer("POST", "/dj-api/v1/result-predictor/result", "{\"exam_name\":\"JEE Main\","
                + "\"overall_rank\":{\"rank\":\"1200\",\"rank_msg\":\"Among the top 2%\"}}");
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        ResultPredictorActivity rp = start(ResultPredictorActivity.class, next(start(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://tools/resultPredictor?nid=5&name=JEE%20Main")))));
        RecyclerView exams = rp.findViewById(R.id.fullVersionList);
        // Position 1 holds the exam row; the test waits for it to be laid out, then taps the whole
        // row.
        waitFor(() -> exams.findViewHolderForAdapterPosition(1) != null);
        exams.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The nid is sent as the string 5.
        assertTrue(request("POST", "/dj-api/v1/result-predictor/form").body.contains("\"exam_nid\":\"5\""));
        ViewGroup[] form = new ViewGroup[1];
        // The form is built only after its reply arrives, so the wait needs the container and a
        // first child; the array carries the found view out of the lambda.
        waitFor(() -> (form[0] = rp.findViewById(R.id.result_form_container)) != null && form[0].getChildCount() > 0);
        ((CFloatingLabelEditText) form[0].getChildAt(0)).getInputWidget().setText("250");
        rp.findViewById(R.id.result_predictor_button).performClick();
        // The score goes out as the string 250, unlike the number PathFinder sends.
        assertTrue(request("POST", "/dj-api/v1/result-predictor/result").body.contains("\"score\":\"250\""));
        Intent result = next(rp);
        assertEquals(PredictorResultActivity.class.getName(), result.getComponent().getClassName());
        String shown = texts(start(PredictorResultActivity.class, result));
        // The rank and its message must be adjacent texts under the Predicted Rank heading.
        assertTrue(shown, shown.contains("[Predicted Rank]") && shown.contains("[1200][Among the top 2%]"));
    }
}
