/*
 * Robolectric tests of the college compare screens against canned server answers. The first test
 * follows a popular pair from the top-compared list to the result screen and checks the request
 * that screen builds. The second preloads two chosen colleges into preferences and deletes one
 * slot. The third feeds a popular list straight to CollegeCompareDataParser.
 */
package org.brinotra.mobile.college_compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.StringReader;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeCompareDataParser;
import org.brinotra.mobile.college.CollegeListTest;
import org.brinotra.mobile.college_compare.views.CollegeCompareActivity;
import org.brinotra.mobile.college_compare.views.CollegeCompareResultActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The compare screen offers the server's popular pairs; a tapped pair is compared through compare-get-compare-data. */
public class CollegeCompareTest extends AppTestCase {

    @Test
    public void aPopularPairIsComparedSideBySide() throws Exception {
        // Both answers are registered before any screen starts, so the first requests receive
        // them.
        answer("GET", "/dj-api/v1/compare-get-top-compared", "{\"searchResult\":[{\"42\":\"Coastal Institute of Technology\",\"43\":\"Hill College of Engineering\"}]}");
        answer("GET", "/dj-api/v1/compare-get-compare-data", "{\"result\":[{\"college_id\":42,\"college_name\":\"Coastal Institute of Technology\","
                + "\"course_id\":9},{\"college_id\":43,\"college_name\":\"Hill College of Engineering\",\"course_id\":7}]}");
        // buildActivity().get() gives an activity that is never created, used here only as a
        // Context for signing in.
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), CollegeListTest.USER);
        // the extras of CollegeCompareActivity.startActivity (Explore tile, banner, deep link)
        CollegeCompareActivity compare = start(CollegeCompareActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 961));
        // The domain extra 3 is sent as domain_id, and the level is not part of this query.
        assertEquals("domain_id=3", request("GET", "/dj-api/v1/compare-get-top-compared").query);
        // The list is filled from an asynchronous reply, so the test polls until a name appears.
        waitFor(() -> texts(compare).contains("Hill College of Engineering"));
        ((ViewGroup) compare.findViewById(R.id.ll_popular_compare)).getChildAt(0).performClick();
        // nextStarted only captures the intent, so the result screen is started by hand with that
        // intent.
        Intent next = nextStarted(compare);
        assertEquals(CollegeCompareResultActivity.class.getName(), next.getComponent().getClassName());

        CollegeCompareResultActivity result = start(CollegeCompareResultActivity.class, next);
        String query = request("GET", "/dj-api/v1/compare-get-compare-data").query;
        // cc_map is the URL-encoded JSON map of the pair's two ids, each set to -1, followed by
        // domain and level from the first screen's extras.
        assertTrue(query, query.equals("cc_map=%7B%2242%22%3A-1%2C%2243%22%3A-1%7D&domain=3&level=961"));
        waitFor(() -> texts(result).contains("Hill College of Engineering"));
        // The result screen shows each college name in square brackets.
        assertTrue(texts(result), texts(result).contains("[Coastal Institute of Technology]") && texts(result).contains("[Hill College of Engineering]"));
    }

    /** Deleting the first of two chosen colleges moves the second up and leaves an add prompt; both slots stay. */
    @Test
    public void deletingAChosenCollegeLeavesAnAddPrompt() throws Exception {
        answer("GET", "/dj-api/v1/compare-get-top-compared", "{\"searchResult\":[]}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        signIn(splash, CollegeListTest.USER);
        // The compare_widget_list preference puts two chosen colleges in the slots before the
        // screen starts.
        PreferenceUtils.getInstance(splash).saveString("compare_widget_list", "[{\"college_id\":42,"
                + "\"college_name\":\"Coastal Institute of Technology\"},{\"college_id\":43,\"college_name\":\"Hill College of Engineering\"}]");
        CollegeCompareActivity compare = start(CollegeCompareActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 961));
        RecyclerView slots = compare.findViewById(R.id.recycler_view);
        // The counter starts at the adapter's count and drops by each removal the adapter reports,
        // so the later equality checks that the reported changes match the adapter's count.
        int[] shown = {slots.getAdapter().getItemCount()};
        slots.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                shown[0] -= count;
            }
        });
        // Taps the delete control of the first slot.
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_delete).performClick();
        settle();
        assertEquals(slots.getAdapter().getItemCount(), shown[0]);
        assertTrue(texts(compare), texts(compare).contains("Hill College of Engineering") && !texts(compare).contains("Coastal Institute"));
        // The freed second slot shows the add prompt, and with one college left the compare button
        // is hidden.
        assertEquals(View.VISIBLE, slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_add_college).getVisibility());
        assertEquals(View.GONE, compare.findViewById(R.id.tv_compare_btn).getVisibility());
    }

    /** A popular pair whose college has no name leaves that college out and keeps the rest. */
    @Test
    public void aPopularCollegeWithoutANameIsLeftOut() {
        CollegeCompareDataParser parser = new CollegeCompareDataParser();
        // The parser is called with a null context and expects 2, and the pair whose second name
        // is null keeps one entry.
        assertEquals(2, parser.parseCollegeCompareList(null,
                new StringReader("{\"popular\":[{\"42\":\"Coastal Institute of Technology\",\"43\":null}]}")));
        assertEquals(1, parser.getPopularCompareList().get(0).size());
        assertEquals("Coastal Institute of Technology", parser.getPopularCompareList().get(0).get(0).getColgName());
    }
}
