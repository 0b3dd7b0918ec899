/*
 * Checks the college preference steps. The state screen caps the choice at 4 and passes the picked
 * ids on as a comma list. The college screen fetches colleges for those states and requires a
 * national college before saving. The states and colleges are then posted as leads, and the flow
 * goes home. The pan-India college sits at row 0 and the state college at row 1, which the ticks
 * rely on.
 */
package org.brinotra.mobile.idp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.activities.CollegeIdpStateActivity;
import org.brinotra.mobile.idp.activities.CollegesIdpActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** After choosing exams the user picks up to 4 preferred states, then colleges (a national and a state one); leads are saved. */
public class CollegeIdpTest extends AppTestCase {

    /**
     * Clicks a checkbox in a bound row. The row must already be laid out, or the view holder
     * lookup yields null.
     */
    private static void tick(RecyclerView list, int position, int checkBox) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(checkBox).performClick();
    }

    @Test
    public void preferredStatesAndCollegesAreSavedAsLeads() throws Exception {
        // Five states are offered so that the fifth tick exceeds the limit of 4.
        answer("GET", "/dj-api/v1/preferred-states", "{\"data\":[{\"id\":1,\"display_name\":\"Delhi\"},{\"id\":2,\"display_name\":\"Goa\"},"
                + "{\"id\":3,\"display_name\":\"Kerala\"},{\"id\":4,\"display_name\":\"Punjab\"},{\"id\":5,\"display_name\":\"Sikkim\"}]}");
        answer("GET", "/dj-api/v1/idp-college-list", "{\"data\":{\"pan_india_colleges\":[{\"id\":11,\"name\":\"National Institute\"}],"
                + "\"state_colleges\":[{\"id\":21,\"name\":\"Goa College\"}]}}");
        answer("POST", "/dj-api/v1/idp-college-list", "{\"leads_created\":true}");
        // as FragmentExamInterested opens it once the exams are saved
        CollegeIdpStateActivity states = start(CollegeIdpStateActivity.class, new Intent().putExtra("screen_from", 0).putExtra("key.is_first_launch", true));
        RecyclerView stateList = states.findViewById(R.id.rv_idp_states);
        waitFor(() -> texts(states).contains("[Sikkim]"));
        // Ticks Delhi to Sikkim in order; the first four are kept and the fifth is refused.
        for (int i = 0; i < 5; i++) tick(stateList, i, R.id.cb_state);
        assertEquals("You can select only upto 4 locations", ShadowToast.getTextOfLatestToast());
        // The refused fifth box stays unchecked as well as raising the toast.
        assertTrue(!((CheckBox) stateList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cb_state)).isChecked());
        states.findViewById(R.id.ll_next).performClick();
        Intent next = nextStarted(states);
        // The ids are joined in pick order: 1,2,3,4.
        assertEquals("1,2,3,4", next.getStringExtra("states"));

        CollegesIdpActivity colleges = start(CollegesIdpActivity.class, next);
        // The comma list is URL-encoded in the query, so commas appear as %2C.
        assertEquals("location_ids=1%2C2%2C3%2C4", request("GET", "/dj-api/v1/idp-college-list").query);
        RecyclerView collegeList = colleges.findViewById(R.id.rv_idp_college);
        waitFor(() -> texts(colleges).contains("Goa College"));
        // Only the state college at row 1 is ticked, to show that a national one is required.
        tick(collegeList, 1, R.id.cb_college);
        colleges.findViewById(R.id.ll_next).performClick();
        // Continuing is blocked with an inline error rather than a request.
        assertEquals("Please select a national college.", ((TextView) colleges.findViewById(R.id.tv_error)).getText().toString());
        // Ticking the pan-India college at row 0 makes the choice valid.
        tick(collegeList, 0, R.id.cb_college);
        colleges.findViewById(R.id.ll_next).performClick();
        String body = request("POST", "/dj-api/v1/idp-college-list").body;
        // The lead body sends the ids as JSON number arrays, with colleges 11 and 21 in row order.
        assertTrue(body, body.contains("\"location_ids\":[1,2,3,4]") && body.contains("\"college_ids\":[11,21]"));
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = nextStarted(colleges)) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
    }
}
