/*
 * Drives the companion dashboard under Robolectric against scripted backend answers. Each test
 * signs in a user whose single companion entry carries a chosen address_popup flag, then opens
 * UserDashboardActivity for a pack holding one scripted item. It clicks that item and checks which
 * screen the started intent targets. The almanac tests then fill AddressActivity and check the
 * shipping request, the finished result and the stored flags; the e-book tests open
 * CompanionEbookListActivity and check its listing request and its Read action. Every answer is
 * registered before the screen that requests it is started.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.marvinlabs.widget.floatinglabel.FloatingLabelWidgetBase;
import com.marvinlabs.widget.floatinglabel.autocomplete.FloatingLabelAutoCompleteTextView;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.adapter.LocationAdapter;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import retrofit2.http.POST;

/**
 * The companion dashboard's items beyond the list: the almanac item opens the delivery address form, which saves
 * the address; the e-books item opens the pack's e-book list.
 */
public class CompanionDashboardItemsTest extends AppTestCase {

    /**
     * Signed-in user JSON with one companion entry for product 2, pack 1 and order 9.
     * String.format fills the %s with a bare JSON literal such as true or false, so address_popup
     * arrives as a boolean, not a string.
     */
    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961,\"companion\":[{\"product_id\":2,"
            + "\"pack_purchased\":\"Gold\",\"pack_purchased_id\":1,\"order_id\":9,\"address_popup\":%s}]}}";

    /** The dashboard of a bought pack holding one item, opened as the payment success opens it. */
    private UserDashboardActivity dashboard(String addressPopup, String itemId, String itemTitle) throws Exception {
        // The answer's pid 2 and pack_id 1 match the user's companion entry, and it holds exactly
        // one item, so row 0 in clickItem is that item. itemId and itemTitle are pasted into the
        // JSON unescaped, so they must not contain quotes.
        answer("POST", "/dj-api/v1/companion-dashboard", "{\"product_detail\":{\"pid\":2,\"pack_id\":1,\"pack_name\":\"Gold\","
                + "\"items\":[{\"item_id\":\"" + itemId + "\",\"item_title\":\"" + itemTitle + "\"}]}}");
        // Sign-in runs on a ParseDeepLinkActivity started with an empty intent; the user JSON is
        // formatted here so each test chooses its address_popup value.
        signIn(start(ParseDeepLinkActivity.class, new Intent()), String.format(USER, addressPopup));
        // Domain 3 is the domain the later checks read back, in CompanionUtils.getCompanion(form,
        // 3) and in the e-book listing's "domain":3.
        UserDashboardActivity dashboard = start(UserDashboardActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 961));
        // The list fills asynchronously, so waitFor polls until the title shows. The assertion
        // after it prints every visible text if the title never appeared.
        waitFor(() -> texts(dashboard).contains(itemTitle));
        assertTrue(texts(dashboard), texts(dashboard).contains(itemTitle));
        return dashboard;
    }

    /**
     * Clicks the first row of the dashboard list and returns the intent the dashboard started
     * next, which is the intent the clicked item produced.
     */
    private static Intent clickItem(UserDashboardActivity dashboard) {
        ((RecyclerView) dashboard.findViewById(R.id.layout_parent_id)).getChildAt(0).performClick();
        return nextStarted(dashboard);
    }

    /**
     * The fields are floating-label widgets that wrap the real input, so the text is set on
     * getInputWidget(). Setting it fires the input's text listeners, which is how typing "Pun"
     * triggers the location lookup.
     */
    private static void type(Activity activity, int field, String text) {
        ((FloatingLabelWidgetBase<?>) activity.findViewById(field)).getInputWidget().setText(text);
    }

    @Test
    public void theAlmanacItemAsksForTheAddressAndSavesIt() throws Exception {
        UserDashboardActivity dashboard = dashboard("true", "almanac", "Almanac");
        // The dashboard itself asks for the address once on opening; the almanac item asks again.
        assertEquals(AddressActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        // nextStarted has already consumed the dashboard's own AddressActivity start, so this
        // second AddressActivity intent is the item's.
        Intent next = clickItem(dashboard);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());

        // Both answers are scripted before the form starts. The single place has a place_id pl-44
        // that differs from its label, so the body check can tell that the id was sent rather than
        // the typed text.
        answer("GET", "/dj-api/v1/get-location", "{\"location_options\":[{\"place_id\":\"pl-44\",\"label\":\"Pune, Maharashtra\"}]}");
        answer("POST", "/dj-api/v1/update-shipping-address", "{\"status\":\"Address successfully updated\"}");
        AddressActivity form = start(AddressActivity.class, next);
        type(form, R.id.txt_pincode, "411001");
        type(form, R.id.txt_address, "12 Lake Road");
        type(form, R.id.txt_lacality, "Camp");
        form.findViewById(R.id.btn_ship).performClick(); // no location chosen yet: nothing is sent
        // A partial name fires the lookup with key=Pun; the adapter's mPlaces then fills from the
        // answer asynchronously, which is what the wait below polls.
        type(form, R.id.txt_location, "Pun");
        assertTrue(request("GET", "/dj-api/v1/get-location").query.contains("key=Pun"));
        waitFor(() -> ((LocationAdapter) ((FloatingLabelAutoCompleteTextView) form.findViewById(R.id.txt_location)).getInputWidget()
                .getAdapter()).mPlaces.contains("Pune, Maharashtra"));
        // The form now holds the full label the adapter offered, so it can match it to place_id
        // pl-44, and the second Ship click sends the request.
        type(form, R.id.txt_location, "Pune, Maharashtra");
        form.findViewById(R.id.btn_ship).performClick();

        // The body must carry order_id 9 and pid 2 from the user's companion entry and the three
        // typed fields, with the location given as its id.
        String body = request("POST", "/dj-api/v1/update-shipping-address").body;
        for (String sent : new String[]{"\"order_id\":9", "\"pid\":2", "\"pincode\":\"411001\"", "\"shipping_address1\":\"12 Lake Road\"",
                "\"shipping_address2\":\"Camp\"", "\"location\":\"pl-44\""})
            assertTrue(body, body.contains(sent));
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        // Exactly one shipping request shows that the earlier click without a location sent
        // nothing.
        assertEquals(1, BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/update-shipping-address")).count());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(UserDashboardActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        // After the save, the stored companion for domain 3 no longer asks for the address, and
        // the isitemshiped2 preference reads true.
        assertFalse(CompanionUtils.getCompanion(form, 3).getAddress_popup());
        assertTrue(PreferenceUtils.getInstance(form).getBoolean("isitemshiped2", false));
    }

    @Test
    public void theAlmanacItemOpensTheAlmanacAddressScreenOnceNoAddressIsAsked() throws Exception {
        // With address_popup false the dashboard starts nothing when it opens, so the first
        // started intent is the item's. It targets AlmanacAddressActivity and carries the item_id
        // as product_name.
        Intent next = clickItem(dashboard("false", "almanac", "Almanac"));
        assertEquals(AlmanacAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("almanac", next.getStringExtra("product_name"));
    }

    @Test
    public void theEbooksItemListsThePacksBooks() throws Exception {
        Intent next = clickItem(dashboard("false", "ebooks", "E-Books"));
        assertEquals(CompanionEbookListActivity.class.getName(), next.getComponent().getClassName());

        // The listing path is read from the app's own service declaration.
        String path = TokenService.TokenApi.class.getMethod("getEBookList", String.class).getAnnotation(POST.class).value();
        // relate_content "JEE Main" is rendered as "Category : JEE Main", which the final
        // assertion checks.
        answer("POST", path, "{\"ebook_data\":{\"ebooks\":[{\"nid\":31,\"title\":\"Physics Formula Book\",\"relate_content\":"
                + "\"JEE Main\",\"download_link\":\"http://localhost/physics.pdf\"}],\"total_records\":1,\"per_page_record\":10}}");
        CompanionEbookListActivity ebooks = start(CompanionEbookListActivity.class, next);
        BackendStandIn.Request sent = request("POST", path);
        // The listing request carries domain 3, the first page 0, pid 2 as a string and pack_id 1
        // as a number, each checked as an exact JSON fragment.
        for (String field : new String[]{"\"domain\":3", "\"page_no\":0", "\"companion_pid\":\"2\"", "\"companion_pack_id\":1"})
            assertTrue(sent.body, sent.body.contains(field));
        waitFor(() -> texts(ebooks).contains("Physics Formula Book"));
        assertTrue(texts(ebooks), texts(ebooks).contains("Physics Formula Book") && texts(ebooks).contains("Category : JEE Main"));
    }

    @Test
    public void aDownloadedEbookOpensOnRead() throws Exception {
        Intent next = clickItem(dashboard("false", "ebooks", "E-Books"));
        String path = TokenService.TokenApi.class.getMethod("getEBookList", String.class).getAnnotation(POST.class).value();
        answer("POST", path, "{\"ebook_data\":{\"ebooks\":[{\"nid\":31,\"title\":\"Physics Formula Book\",\"size\":4,"
                + "\"download_link\":\"http://localhost/physics.pdf\"}],\"total_records\":1,\"per_page_record\":10}}");
        // The book was downloaded before: its file is on disk with the size the list gives. As on a device, the
        // app's external files lie inside the external storage that the file provider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The path is the app's external Downloads files directory plus
        // FileUtils.getEBookRootFolder() and the file name at the end of download_link.
        File book = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                FileUtils.getEBookRootFolder() + File.separator + "physics.pdf");
        book.getParentFile().mkdirs();
        // Four zero bytes give the file the size 4 that the answer's size field states.
        Files.write(book.toPath(), new byte[4]);
        CompanionEbookListActivity ebooks = start(CompanionEbookListActivity.class, next);
        // Waiting for the Read label confirms the list matched the file on disk before it is
        // clicked.
        waitFor(() -> texts(ebooks).contains("[Read]"));

        assertTrue(click(ebooks.getWindow().getDecorView(), "Read"));
        // No other app here reads PDFs, so the app's own reader opens the book.
        next(ebooks, PdfReaderActivity.class);
    }
}
