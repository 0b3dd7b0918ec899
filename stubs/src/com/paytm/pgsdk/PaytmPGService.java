// Stand-in for the payment gateway SDK's PaytmPGService: no payment can be made here, so every transaction
// is answered as not paid (a failed transaction for its order). Only a test may give another answer, through
// setTestResponse.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    private static Bundle sTestResponse;
    private PaytmOrder mOrder;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** For tests only: the response that the next transactions report (null restores "not paid"). */
    public static void setTestResponse(Bundle response) {
        sTestResponse = response;
    }

    public void initialize(PaytmOrder order, Object certificate) {
        mOrder = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllParams,
                                        PaytmPaymentTransactionCallback callback) {
        // No payment page opens here; the context and both flags are ignored.
        Bundle response = sTestResponse;
        if (response == null) {
            response = new Bundle();
            response.putString("ORDERID", mOrder.mParams.get("ORDER_ID"));
            response.putString("TXNID", "");
            response.putString("TXNAMOUNT", mOrder.mParams.get("TXN_AMOUNT"));
            response.putString("STATUS", "TXN_FAILURE");
        }
        // The payment page answers on the main thread, whichever thread started the transaction.
        final Bundle answer = new Bundle(response);
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(answer));
    }
}
