/*
 * Fixed Paytm request fields that pay() copies onto each order; CALLBACK_URL ends with ORDER_ID=
 * so the order id can be appended.
 */
package org.brinotra.mobile.payment;

public class Constants {

    public static final String M_ID = "YOUR_PAYTM_MERCHANT_ID";
    public static final String CHANNEL_ID = "WAP";
    public static final String WEBSITE = "APPPROD";
    public static final String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    public static final String INDUSTRY_TYPE_ID = "Retail110";

}
