/*
 * Checks two college screens. The map is started with the coordinates and names the college page
 * passes, then asks the Places nearby search and lists the results. The college page's gallery,
 * filled from college-view, opens GalleryItemDisplayActivity for a tapped image. Both the Places
 * path and college-view are answered before their screens start.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.views.adapter.CollegeGalleryAdapter;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A college's map lists the nearby places that the Places service names; its gallery opens full screen. */
public class CollegeMapsGalleryTest extends AppTestCase {

    @Test
    public void theMapAsksForPlacesNearTheCollegeAndListsThem() throws Exception {
        // One result with a name and a vicinity, located near the college's 15.4, 73.8.
        answer("GET", "/maps/api/place/nearbysearch/json", "{\"results\":[{\"name\":\"Harbour Library\",\"vicinity\":\"Dock Lane\","
                + "\"geometry\":{\"location\":{\"lat\":15.41,\"lng\":73.81}}}]}");
        // the extras that the college page passes
        CollegeMapsActivity map = start(CollegeMapsActivity.class, new Intent().putExtra("name", "Coastal Institute of Technology")
                .putExtra("lat", "15.4").putExtra("lng", "73.8").putExtra("college_address", "Shore Road"));
        // The Places call is a GET, so its parameters are read from the query, not a body.
        String query = request("GET", "/maps/api/place/nearbysearch/json").query;
        // lat and lng are joined by a comma encoded as %2C, with radius 5000 and type hospital.
        assertTrue(query, query.contains("location=15.4%2C73.8&radius=5000&type=hospital"));
        waitFor(() -> texts(map).contains("Harbour Library"));
        // Each place shows its name followed by its vicinity.
        assertTrue(texts(map), texts(map).contains("[Harbour Library][Dock Lane]"));
    }

    @Test
    public void aTappedGalleryItemOpensFullScreenWithItsCaption() throws Exception {
        // Two captioned images, so the full-screen view numbers the first as 1/2.
        answer("POST", "/dj-api/v1/college-view", "{\"id\":42,\"college_name\":\"Coastal Institute of Technology\",\"gallery\":["
                + "{\"url\":\"https://img.example/a.jpg\",\"type\":\"image\",\"caption\":\"Main block\"},"
                + "{\"url\":\"https://img.example/b.jpg\",\"type\":\"image\",\"caption\":\"Library\"}]}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        CollegeViewActivity college = start(CollegeViewActivity.class, new Intent().putExtra("nid", -1).putExtra("id", 42)
                .putExtra("domain", 3).putExtra("education_level", 961));
        RecyclerView gallery = college.findViewById(R.id.recyclerView_gallery);
        // Waits until the first gallery row is laid out, since findViewHolderForAdapterPosition
        // gives null before that.
        waitFor(() -> gallery.findViewHolderForAdapterPosition(0) != null);
        // The adapter's own holder type exposes imageView_gallery.
        CollegeGalleryAdapter.ViewHolder first = (CollegeGalleryAdapter.ViewHolder) gallery.findViewHolderForAdapterPosition(0);
        first.imageView_gallery.performClick(); // the first tap opens the strip, the second the item
        first.imageView_gallery.performClick();
        Intent next = nextStarted(college);
        assertEquals(GalleryItemDisplayActivity.class.getName(), next.getComponent().getClassName());
        GalleryItemDisplayActivity full = start(GalleryItemDisplayActivity.class, next);
        waitFor(() -> texts(full).contains("Main block"));
        // The tapped item's caption is followed by its position, 1 of 2.
        assertTrue(texts(full), texts(full).contains("[Main block][1/2]"));
    }
}
