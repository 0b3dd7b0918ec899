package org.brinotra.mobile.views;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J41: best fit asks for the degrees of the domain; the chosen degree shows its college count and asks for its courses. */
public class BestFitHomeActivityTest extends AppTestCase {

    private static AlertDialog picker() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) return (AlertDialog) d;
        return null;
    }

    private static String lastBody() {
        return BackendStandIn.requests().get(BackendStandIn.requests().size() - 1).body;
    }

    @Test
    public void aDegreeAsksForItsCourses() throws Exception {
        answer("POST", "/dj-api/v1/best-fit", "{\"total_count\":120,\"degrees\":{\"5\":\"B.Tech\",\"6\":\"B.Sc\"}}");
        BestFitHomeActivity bestFit = start(BestFitHomeActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        ((CFloatingLabelItemPicker) bestFit.findViewById(R.id.floating_degree)).getInputWidget().performClick();
        assertTrue(request("POST", "/dj-api/v1/best-fit").body.contains("\"screen_no\":1"));
        waitFor(() -> picker() != null);
        shadowOf(picker()).clickOnItem(0);
        waitFor(() -> lastBody().contains("\"screen_no\":2"));
        assertTrue(lastBody().contains("\"degree\":\"5\""));
        assertTrue(texts(bestFit).contains("[120]"));
    }
}
