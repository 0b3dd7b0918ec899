/*
 * Drives the NEET result screen with set replies for the result and follow-node calls. A signed-in
 * user taps Follow on the one listed college. The test checks that the posted body carries the
 * user id and the node id. It then waits for the row to read Following and reads the follow count
 * kept in the database.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Follow a node: the NEET result list's Follow sends follow-node, and the row, bound again from the database, shows Following. */
public class FollowTest extends AppTestCase {

    @Test
    public void aFollowedCollegeShowsFollowing() throws Exception {
        // Sign-in comes first so that the follow-node body can carry uid 7 from StartTest.USER.
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        answer("POST", "/dj-api/v1/neet-predictor/result", "{\"total_records\":1,\"per_page_records\":10,\"colleges\":"
                + "[{\"nid\":\"77\",\"name\":\"Govt Medical College\",\"is_followed\":0,\"follower_count\":4}]}");
        // The follow reply raises the count from the listed 4 to 5. The database check at the end
        // expects this 5, not the result list's follower_count.
        answer("POST", "/dj-api/v1/follow-node", "{\"nid\":77,\"is_followed\":1,\"follow_count\":5}");
        // As the NEET form opens it.
        NeetPredictorResultActivity result = start(NeetPredictorResultActivity.class, new Intent().putExtra("domain", 17)
                .putExtra("education_level", 962).putExtra("json", "{\"domain\":17,\"education_level\":962,\"ec_rank\":\"5000\"}"));
        // The brackets in texts() match a whole view text, so the Follow button is found apart
        // from the Following label.
        waitFor(() -> texts(result).contains("[Follow]"));
        assertTrue(texts(result).contains("[Govt Medical College]"));

        result.findViewById(R.id.txt_follow).performClick();
        String body = request("POST", "/dj-api/v1/follow-node").body;
        assertTrue(body, body.contains("\"uid\":7") && body.contains("\"nid\":77"));
        waitFor(() -> texts(result).contains("[Following]"));
        assertTrue(texts(result).contains("[Following]"));
        assertEquals(5, AppDBAdapter.getInstance(result).getFollowCountForNid("77"));
    }
}
