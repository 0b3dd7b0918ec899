// Stand-in for the payment gateway SDK's PaytmOrder: the request parameters of one order.
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {
    final HashMap<String, String> mParams;

    public PaytmOrder(HashMap<String, String> params) {
        mParams = params;
    }
}
