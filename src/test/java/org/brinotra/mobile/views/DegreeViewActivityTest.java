/*
 * Starts DegreeViewActivity with a DegreeBean in the "Degree view" extra and checks that the
 * degree's full name, duration and eligibility appear among the screen's texts.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.LinkedHashMap;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.models.DegreeBean;
import org.junit.Test;

/** View a degree: the screen has no launcher and shows the DegreeBean that its intent carries. */
public class DegreeViewActivityTest extends AppTestCase {

    @Test
    public void theDegreeFromTheIntentIsShown() {
        DegreeBean degree = new DegreeBean();
        degree.setDegreeName("B.Tech");
        degree.setDegreeFullName("Bachelor of Technology");
        LinkedHashMap<String, String> modes = new LinkedHashMap<>();
        modes.put("Full Time", "48"); // months, shown in years
        degree.setDegreeModeMap(modes);
        degree.setEligibility("10+2 with Physics and Mathematics");
        DegreeViewActivity view = start(DegreeViewActivity.class, new Intent().putExtra("Degree view", degree));
        String texts = texts(view);
        // 48 months of Full Time is expected as "4.0 Years", that is 48 / 12 shown with one
        // decimal.
        assertTrue(texts, texts.contains("Bachelor of Technology")
                && texts.contains("4.0 Years") && texts.contains("10+2 with Physics and Mathematics"));
    }
}
