package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The open admission forms are listed; Apply asks for the college's form and opens it; the filled form is sent
 * and the screen reports the application back. An empty field stops the form.
 */
public class AdmissionBuddyListActivityTest extends AppTestCase {

    /**
     * Depth-first search that returns v itself if it is the input, else the first match found
     * among its children in order, else null; a view that is not a ViewGroup gives no loop passes
     * and so returns null at once.
     */
    private static CFloatingLabelEditText field(View v) {
        if (v instanceof CFloatingLabelEditText) return (CFloatingLabelEditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CFloatingLabelEditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Counts both the form fetch made by apply and every form submission, because both post to the
     * same path. That is why it reads 1 after apply alone and 2 after one accepted submit.
     */
    private static int sent() {
        int n = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) if (r.path.equals("/dj-api/v1/adbuddy-form")) n++;
        return n;
    }

    /**
     * The first page load makes one list request, so a count of 2 means exactly one more page was
     * asked for.
     */
    private static int requests() {
        int n = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) if (r.path.equals("/dj-api/v1/adbuddy-list")) n++;
        return n;
    }

    @Test
    public void anApplicationIsFilledAndSent() throws Exception {
        // One open form, id 31, with apply_status false, so the list shows a single college that
        // has not yet been applied to.
        answer("GET", "/dj-api/v1/adbuddy-list", "{\"total_record\":1,\"list\":[{\"form_id\":31,\"form_name\":\"ABC Institute\","
                + "\"microsite_type\":\"Internal\",\"apply_status\":false}]}");
        // The form has a single text field, city, so leaving it empty is enough to block the
        // submit.
        answer("POST", "/dj-api/v1/adbuddy-form", "{\"fields\":[{\"field_id\":1,\"field_name\":\"city\",\"field_label\":\"City\","
                + "\"field_type\":\"text\"}]}");
        AdmissionBuddyListActivity list = start(AdmissionBuddyListActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        // The domain extra of 3 from the intent must reach the list request's query.
        assertTrue(request("GET", "/dj-api/v1/adbuddy-list").query.contains("domain=3"));
        waitFor(() -> texts(list).contains("[ABC Institute]"));
        // Apply first logs to CleverTap, which has no account here; then it asks the helper for the form, as here.
        new AdmissionBuddyHelper(list, list, "", "Admission Buddy Listing", "Admissions Open", "", 3, 962, "Admission Buddy Listing")
                .apply(31, "All-State_0", "", "", "ABC Institute", "right_hand_block_1");
        // The form id passed to apply, 31, must be in the body of the form request.
        assertTrue(request("POST", "/dj-api/v1/adbuddy-form").body.contains("\"form_id\":31"));
        Intent intent = next(list);
        assertEquals(AdmissionBuddyFormActivity.class.getName(), intent.getComponent().getClassName());

        AdmissionBuddyFormActivity form = start(AdmissionBuddyFormActivity.class, intent);
        // From here the form path answers with a success status, so the submits below get that
        // reply instead of the field list.
        answer("POST", "/dj-api/v1/adbuddy-form", "{\"status\":\"success\"}");
        form.findViewById(R.id.btnSubmit).performClick();
        // Waiting until a request appears cannot show that none is sent, so a fixed pause is used
        // before checking that the count is still 1.
        Thread.sleep(300); // a sent form would be recorded by now
        // Still 1, the apply fetch only: the empty city field kept the form from being sent.
        assertEquals(1, sent());
        // The form has only the city input, so the first input found is that one.
        field(form.getWindow().getDecorView()).getInputWidget().setText("Pune");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> sent() == 2);
        // The last recorded request is the submission, and it carries the typed value under the
        // field's name.
        assertTrue(BackendStandIn.requests().get(BackendStandIn.requests().size() - 1).body.contains("\"city\":\"Pune\""));
        waitFor(form::isFinishing);
        // After the success reply the form finishes and returns apply_success true to its caller.
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("apply_success", false));
    }

    @Test
    public void theNextPageAfterScrollsOfflineIsTheSecond() throws Exception {
        // The first page holds 20 forms out of a total of 40, so exactly one more page exists.
        StringBuilder page = new StringBuilder("{\"total_record\":40,\"list\":[");
        for (int i = 1; i <= 20; i++)
            page.append(i > 1 ? "," : "").append("{\"form_id\":").append(i).append(",\"form_name\":\"College ").append(i)
                    .append("\",\"microsite_type\":\"Internal\",\"apply_status\":false}");
        answer("GET", "/dj-api/v1/adbuddy-list", page.append("]}").toString());
        AdmissionBuddyListActivity list = start(AdmissionBuddyListActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        waitFor(() -> texts(list).contains("[College 1]"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        ConnectivityManager manager = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        // A null active network makes the device look offline while the list is scrolled.
        network.setActiveNetworkInfo(null);
        // Each pass scrolls up and then far down, so the list reaches its end again; none of these
        // offline passes may send a request or move the page counter.
        for (int i = 0; i < 3; i++) {
            rv.scrollBy(0, -100);
            rv.scrollBy(0, 100000);
        }
        network.setActiveNetworkInfo(online);
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        waitFor(() -> requests() == 2);
        String query = request("GET", "/dj-api/v1/adbuddy-list").query;
        // If the offline scrolls had moved the counter, the query would name a later page than 2.
        assertTrue(query, query.startsWith("page_number=2&"));
    }
}
