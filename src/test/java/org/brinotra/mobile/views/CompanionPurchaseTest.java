/*
 * Walks the BTech companion purchase flow. orderOf signs in, opens CompanionLandingActivity for
 * domain 3, clicks a product row, and follows the started intents through
 * BtechCompanionProductActivity to the order summary. Each test first scripts the product,
 * checksum and payment-status answers. It then checks the checksum body for the amount charged and
 * the payment-status body for the outcome. PaytmPGService.setTestResponse decides the payment's
 * result and is cleared after every test; CompanionUtils.getPurchasedPack then shows whether a
 * pack was stored for domain 3.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.paytm.pgsdk.PaytmPGService;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.payment.activity.PaymentStatusActivity;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.views.uicomponent.BtechCompanionProductActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.junit.After;
import org.junit.Test;

/**
 * The BTech companion pack is chosen on its landing page, a coupon lowers the price, and Paytm is paid. Only a paid
 * order is stored as the user's pack; the Paytm stand-in answers "not paid" unless the test says otherwise.
 */
public class CompanionPurchaseTest extends AppTestCase {

    @After
    public void notPaidAgain() {
        // Clearing the response after each test keeps a paid bundle from
        // aPaidOrderIsStoredAsThePack out of the tests that follow.
        PaytmPGService.setTestResponse(null);
    }

    /**
     * From the landing page (as CompanionUtils.launchCompanionLandingActivity opens it), once it shows the given text,
     * to the order summary of the pack in the given row.
     */
    private BTechCompanionOrderSummaryActivity orderOf(int row, String shown) throws Exception {
        signIn(start(ParseDeepLinkActivity.class, new Intent()), StartTest.USER);
        // isPushedData true opens the landing page the way the launcher helper does, for the same
        // domain 3 that the pack is later read back for.
        CompanionLandingActivity landing = start(CompanionLandingActivity.class, new Intent()
                .putExtra("domain", 3).putExtra("isPushedData", true));
        // The rows fill asynchronously. Waiting for a pack's description ensures the row at the
        // given index exists before it is clicked.
        waitFor(() -> texts(landing).contains(shown));
        ((RecyclerView) landing.findViewById(R.id.recycler_product)).getChildAt(row).performClick();
        // next gives the intent the landing page started toward BtechCompanionProductActivity.
        // Starting the product screen with that intent carries the chosen pack along, and the same
        // is done for the order summary.
        BtechCompanionProductActivity product = start(BtechCompanionProductActivity.class, next(landing, BtechCompanionProductActivity.class));
        return start(BTechCompanionOrderSummaryActivity.class, next(product, BTechCompanionOrderSummaryActivity.class));
    }

    /** The order summary of the second of two packs, with a coupon. */
    private BTechCompanionOrderSummaryActivity orderWithCoupon() throws Exception {
        // Two packs, so row 1 is Platinum: price 5000, offer price 4000, and the only pack with a
        // coupon entry whose is_enable is 1.
        answer("POST", "/dj-api/v1/get-product-detail", "{\"products\":[{\"pid\":2,\"pack_id\":1,\"pack_name\":\"Silver\","
                + "\"price\":\"3000\",\"offer_price\":\"2500\",\"pack_description\":\"Mock tests\",\"items\":[{\"item_title\":\"Mock tests\"}]},"
                + "{\"pid\":2,\"pack_id\":2,\"pack_name\":\"Platinum\",\"price\":\"5000\",\"offer_price\":\"4000\","
                + "\"pack_description\":\"Every item of the pack\",\"items\":[{\"item_title\":\"Expert counselling\"}],\"coupon\":[{\"is_enable\":1}]}]}");
        // The coupon answer gives a discount of 400 with error_code 0.
        answer("GET", "/dj-api/v1/apply-coupon", "{\"discount\":400,\"error_code\":0}");
        answer("POST", "/dj-api/v1/checksum", "{\"ORDER_ID\":\"5001\",\"CHECKSUMHASH\":\"c1\"}");
        BTechCompanionOrderSummaryActivity order = orderOf(1, "Every item of the pack");
        // The summary shows the offer price 4000 and the Platinum item, and not Silver's 2500,
        // which proves row 1 was opened.
        assertTrue(texts(order), texts(order).contains("4000") && texts(order).contains("[Expert counselling]") && !texts(order).contains("2500"));
        order.findViewById(R.id.txt_label_apply_coupon).performClick();
        ((EditText) order.findViewById(R.id.edit_coupon_code)).setText("SAVE400");
        order.findViewById(R.id.btn_apply_coupon).performClick();
        assertTrue(request("GET", "/dj-api/v1/apply-coupon").query.contains("coupon=SAVE400"));
        // Offer price 4000 minus discount 400 gives 3600. That total must appear on screen before
        // paying, and then in the checksum's TXN_AMOUNT along with the coupon code.
        waitFor(() -> texts(order).contains("3600"));
        order.findViewById(R.id.btn_pay_now).performClick();
        String checksum = request("POST", "/dj-api/v1/checksum").body;
        assertTrue(checksum, checksum.contains("\"TXN_AMOUNT\":\"3600\"") && checksum.contains("\"COUPON_CODE\":\"SAVE400\""));
        return order;
    }

    /** A pack without an offer (offer price 0) is charged the full price that the order summary shows. */
    @Test
    public void aPackWithoutAnOfferIsChargedItsPrice() throws Exception {
        // offer_price "0" means no offer, so both the summary and the checksum's TXN_AMOUNT use
        // the price 3000.
        answer("POST", "/dj-api/v1/get-product-detail", "{\"products\":[{\"pid\":2,\"pack_id\":1,\"pack_name\":\"Silver\","
                + "\"price\":\"3000\",\"offer_price\":\"0\",\"pack_description\":\"Mock tests\",\"items\":[{\"item_title\":\"Mock tests\"}]}]}");
        answer("POST", "/dj-api/v1/checksum", "{\"ORDER_ID\":\"5002\",\"CHECKSUMHASH\":\"c2\"}");
        // The status answer is a failure, so this test checks only the amount charged.
        answer("POST", "/dj-api/v1/update_payment_status", "{\"STATUS\":\"Fail\",\"ORDERID\":\"5002\",\"TXNID\":\"\"}");
        BTechCompanionOrderSummaryActivity order = orderOf(0, "Mock tests");
        assertTrue(texts(order), texts(order).contains("3000"));
        order.findViewById(R.id.btn_pay_now).performClick();
        String checksum = request("POST", "/dj-api/v1/checksum").body;
        assertTrue(checksum, checksum.contains("\"TXN_AMOUNT\":\"3000\""));
    }

    @Test
    public void anUnpaidOrderStoresNoPack() throws Exception {
        // No test response is set, so PaytmPGService reports an unpaid order and the status update
        // sends TXN_FAILURE. The Fail answer then leaves no pack stored for domain 3.
        answer("POST", "/dj-api/v1/update_payment_status", "{\"STATUS\":\"Fail\",\"ORDERID\":\"5001\",\"TXNID\":\"\"}");
        BTechCompanionOrderSummaryActivity order = orderWithCoupon();
        assertTrue(request("POST", "/dj-api/v1/update_payment_status").body.contains("TXN_FAILURE"));
        next(order, PaymentStatusActivity.class);
        assertNull(CompanionUtils.getPurchasedPack(order, 3));
    }

    @Test
    public void aPaidOrderIsStoredAsThePack() throws Exception {
        // The bundle plays the part of the payment result. Its ORDERID 5001 matches the checksum
        // answer's ORDER_ID, and its STATUS TXN_SUCCESS is forwarded to update_payment_status.
        Bundle paid = new Bundle();
        paid.putString("ORDERID", "5001");
        paid.putString("TXNID", "T77");
        paid.putString("STATUS", "TXN_SUCCESS");
        PaytmPGService.setTestResponse(paid);
        answer("POST", "/dj-api/v1/update_payment_status", "{\"STATUS\":\"Success\",\"ORDERID\":\"5001\",\"TXNID\":\"T77\"}");
        BTechCompanionOrderSummaryActivity order = orderWithCoupon();
        assertTrue(request("POST", "/dj-api/v1/update_payment_status").body.contains("TXN_SUCCESS"));
        next(order, PaymentStatusActivity.class);
        // The stored pack is the bought pack's name, read back for domain 3.
        assertEquals("Platinum", CompanionUtils.getPurchasedPack(order, 3));
    }
}
