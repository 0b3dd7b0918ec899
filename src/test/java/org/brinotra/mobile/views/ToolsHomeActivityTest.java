/*
 * Opens the tools hub in two domains. With domain 3, the test clicks the card that holds the
 * toolName view and expects the college predictor to start, carrying the same domain. With domain
 * 8, no toolName view may exist at all.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.views.fragments.ToolsHomeActivity;
import org.junit.Test;

/** The tools hub shows the college predictor card, which opens the predictor; job domains get no such card. */
public class ToolsHomeActivityTest extends AppTestCase {

    @Test
    public void theCollegePredictorCardOpensThePredictorExceptForJobDomains() {
        ToolsHomeActivity tools = start(ToolsHomeActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        View card = tools.findViewById(R.id.toolName);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        Intent next = nextStarted(tools);
        assertEquals(CollegePredictorActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing domain extra fail this check instead of matching by
        // accident.
        assertEquals(3, next.getIntExtra("domain", -1));

        tools = start(ToolsHomeActivity.class, new Intent().putExtra("domain", 8).putExtra("education_level", 962));
        assertNull(tools.findViewById(R.id.toolName));
    }
}
