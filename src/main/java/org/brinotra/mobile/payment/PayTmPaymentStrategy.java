/*
 * Drives a Paytm purchase through two server round trips around the Paytm SDK. pay() fills fixed
 * merchant fields and asks the presenter for a checksum under request code 1; the reply either
 * marks the order already paid or starts the SDK transaction with the returned order id and
 * checksum. SDK results and cancellations are turned into JSON and sent back to the server under
 * request code 2, and that reply is routed by status to the PaymentStatus callbacks, which build
 * an OrderStatus and open PaymentStatusActivity. One Paytm field is shared by all these steps, so
 * pay() must run first.
 */
package org.brinotra.mobile.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.io.Reader;
import java.util.HashMap;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.parser.PaymentParser;
import org.brinotra.mobile.expertchat.presenter.ChatPresenterImpl;
import org.brinotra.mobile.payment.activity.PaymentStatusActivity;
import org.brinotra.mobile.payment.model.Order;
import org.brinotra.mobile.payment.model.OrderStatus;
import org.brinotra.mobile.payment.model.Paytm;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;
import org.json.JSONObject;

public class PayTmPaymentStrategy implements PaymentStrategy<Paytm>, PaytmPaymentTransactionCallback, PaymentStatus<Paytm> {

    private BaseActivity mActivity;
    /**
     * Set by pay() and then read and updated by the SDK result callbacks and by onResponse; those
     * paths assume it is already set.
     */
    private Paytm mPaytm;
    private CustomProgressDialog progressDialog;
    private ChatPresenterImpl presenter;
    /**
     * Receives status outcomes; the constructor points it at this object, so unless it is replaced
     * the status screen is launched from here.
     */
    private PaymentStatus mPaymentStatusListner;
    /**
     * Optional extra hook, told only about successful payments and before the status screen opens.
     */
    private PaymentCompleteListener paymentListener;

    public void setPaymentListener(PaymentCompleteListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public PayTmPaymentStrategy(BaseActivity activity) {
        this.mActivity = activity;
        TokenService tokenservice = new TokenService(PreferenceUtils.getInstance(mActivity).getTokens());
        presenter = new ChatPresenterImpl(tokenservice, this);
        addPaymentStatusListner(this);
    }

    @Override
    public void pay(Paytm paytm) {

        // The merchant fields are overwritten on every call, so any values the caller set for them
        // are ignored.
        paytm.setmId(Constants.M_ID);
        paytm.setChannelId(Constants.CHANNEL_ID);
        paytm.setWebsite(Constants.WEBSITE);
        paytm.setCallBackUrl(Constants.CALLBACK_URL);
        paytm.setIndustryTypeId(Constants.INDUSTRY_TYPE_ID);
        this.mPaytm = paytm;
        // Request code 1 marks the checksum call; onResponse handles code 1 as its reply.
        presenter.checksumGenrator(getCheckSumJson(paytm),1);
    }

    @Override
    public void addPaymentStatusListner(PaymentStatus<Paytm> paymentStatusListner) {

        this.mPaymentStatusListner = paymentStatusListner;

    }

    @Override
    public Paytm paymentDetail() {
        return this.mPaytm;
    }

    // start Paytm transaction implement methods

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        stopProgress();
        // Tags the gateway result with the product type before sending it to the server as JSON
        // under request code 2.
        inResponse.putString("TYPE", mPaytm.getProductType());
        presenter.updatePaymentStatus(getJsonPaymentSuccess(inResponse), 2);
    }

    @Override
    public void networkNotAvailable() {
        // These SDK error callbacks only show a toast; they neither stop the progress dialog nor
        // send anything to the server.
        Toast.makeText(mActivity, "Network error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        Toast.makeText(mActivity, inErrorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        Toast.makeText(mActivity, inErrorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        Toast.makeText(mActivity, inErrorMessage, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onBackPressedCancelTransaction() {
        stopProgress();
        // The SDK supplies no bundle here, so one is built by hand with the order id, an empty
        // transaction id, status TXN_CANCEL, amount 0 and the product type, and sent through the
        // same code 2 update.
        Bundle inResponse = new Bundle();
        inResponse.putString("ORDERID", mPaytm.getOrderId());
        inResponse.putString("TXNID", "");
        inResponse.putString("STATUS", "TXN_CANCEL");
        inResponse.putString("TYPE", mPaytm.getProductType());
        inResponse.putFloat("TXNAMOUNT", 0);
        mPaytm.setStatus("Cancel");
        presenter.updatePaymentStatus(getJsonPaymentSuccess(inResponse), 2);

    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        stopProgress();
        // Forwards the SDK's own bundle unchanged, without the TYPE entry that
        // onTransactionResponse adds.
        presenter.updatePaymentStatus(getJsonPaymentSuccess(inResponse), 2);
    }
    // end Paytm transaction implement methods

    @Override
    public void startProgress() {
        // The dialog is created once and reused; it is shown only when it has a window, is not
        // already showing and the activity is not finishing.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(mActivity);
        }
        if (progressDialog.getWindow() != null && !progressDialog.isShowing()) {
            if (!mActivity.isFinishing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    @Override
    public void onResponse(Reader inRes, int requestCode) {
        // Progress is stopped first for both request codes, even if parsing then fails.
        stopProgress();

        switch (requestCode) {
            case 1: {
                PaymentParser parser = new PaymentParser();

                // Only a parser result of 5 is acted on; any other result leaves the payment
                // untouched and fires no callback.
                if (parser.parseOrder(mActivity, inRes) == 5) {
                    Order order = parser.getOrder();
                    // An order the server reports as already paid skips the gateway: the Paytm
                    // object is marked Success and the success callback fires without opening the
                    // SDK.
                    if (order.getPayment_status() != null && order.getPayment_status().equalsIgnoreCase("Success")) {

                        mPaytm.setOrderId(order.getOrderId());
                        mPaytm.setInfo(order.getInfo());
                        mPaytm.setStatus("Success");

                        if (mPaytm.getStatus().equalsIgnoreCase("Success")) {
                            mPaymentStatusListner.onPaymentSuccess(mPaytm);
                        }
                        return;
                    }
                    // Otherwise the server's order id and checksum are stored first, because
                    // initiatePayment reads both from mPaytm.
                    mPaytm.setOrderId(order.getOrderId());
                    mPaytm.setChecksum(order.getChecksumHash());
                    initiatePayment(mPaytm);
                }
            }
            break;
            case 2: {
                PaymentParser parser = new PaymentParser();
                if (parser.parsePaymentResponse(mActivity, inRes) == 5) {
                    Paytm paytm = parser.getPaytm();
                    // The server's verdict replaces the local order id, status, transaction id and
                    // info.
                    mPaytm.setOrderId(paytm.getOrderId());
                    mPaytm.setStatus(paytm.getStatus());
                    mPaytm.setTxnId(paytm.getTxnId());
                    mPaytm.setInfo(paytm.getInfo());
                    // Status is matched ignoring case; a value other than Success, Fail or
                    // Processing triggers no callback.
                    if (paytm.getStatus().equalsIgnoreCase("Success")) {
                        mPaymentStatusListner.onPaymentSuccess(mPaytm);
                    } else if (paytm.getStatus().equalsIgnoreCase("Fail")) {
                        mPaymentStatusListner.onFailed(mPaytm);
                    } else if (paytm.getStatus().equalsIgnoreCase("Processing")) {
                        mPaymentStatusListner.onPending(mPaytm);
                    }
                }
                break;
            }

        }

    }

    /**
     * Builds the status screen model: the message, paid-status text and email text each pick the
     * success or failure wording by whether the status equals Success ignoring case. The amount
     * comes from mPaytm, not from the argument.
     */
    private OrderStatus prepareOrderStatus(Paytm pytm) {
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setPaymentStatus(pytm.getStatus());
        orderStatus.setTransactionId(pytm.getTxnId());
        orderStatus.setValidityMessage(pytm.getValidityMessage());

        orderStatus.setMessage(pytm.getStatus().equalsIgnoreCase("Success") ? mActivity.getString(R.string.thanks_for_purchase)
                : mActivity.getString(R.string.message_payment_failled));
        orderStatus.setAmount(mPaytm.getTxnAmount());
        orderStatus.setPaidStatusMessage(pytm.getStatus().equalsIgnoreCase("Success") ? mActivity.getString(R.string.successfully_paid) : mActivity.getString(R.string.payment_not_proceed));
        orderStatus.setMessageInformEmail(pytm.getStatus().equalsIgnoreCase("Success") ? pytm.getInfo() : mActivity.getString(R.string.email_sent_to_you_message));
        // button label
        String btnBName = "";
        // Example: status success with product type companion gives Go to Dashboard, a type other
        // than counselling or companion gives Go To College Predictor, and any non-success status
        // gives Retry. The type match is case-sensitive, unlike the status match.
        if (pytm.getStatus().equalsIgnoreCase("Success")) {
            if (pytm.getProductType().equals("counselling")) {
                btnBName = "Proceed to chat";
            } else if (pytm.getProductType().equals("companion")) {
                btnBName = "Go to Dashboard";
            } else {
                btnBName = "Go To College Predictor";
            }

        } else {
            btnBName = "Retry";
        }
        orderStatus.setButtonName(btnBName);
        orderStatus.setPaymentStatus(pytm.getStatus());
        return orderStatus;
    }

    @Override
    public void stopProgress() {
        // Does nothing when no dialog exists or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... errorArgs) {
        if (mActivity != null) {
            // Requires at least one error argument, and the first must be a String, since it is
            // cast directly.
            String msg = Utils.onViewError(mActivity, e, "", (String) errorArgs[0]);
            mActivity.setToastMethod(msg);
        }
    }

    public String getCheckSumJson(Paytm paytm) {
        // Builds the checksum request body; QUANTITY is sent as text, os_version is always the
        // literal android, and a JSONException stops filling but still returns whatever was put so
        // far.
        JSONObject jObjCheckSum = new JSONObject();
        try {
            jObjCheckSum.put("MID", paytm.getmId());
            jObjCheckSum.put("CHANNEL_ID", paytm.getChannelId());
            jObjCheckSum.put("TXN_AMOUNT", paytm.getTxnAmount());
            jObjCheckSum.put("WEBSITE", paytm.getWebsite());
            jObjCheckSum.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
            jObjCheckSum.put("PRODUCT_ID", paytm.getProductId());
            jObjCheckSum.put("QUANTITY", "" + paytm.getQuantity());
            jObjCheckSum.put("TYPE", paytm.getProductType());
            jObjCheckSum.put("COUPON_CODE", paytm.getCouponCode());
            jObjCheckSum.put("user_state", paytm.getStateId());
            jObjCheckSum.put("app_version",  GTMUtils.getVersionName(mActivity));
            jObjCheckSum.put("os_version", "android");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObjCheckSum.toString();
    }

    @Override
    public void onPaymentSuccess(Paytm paytm) {
        paytm.setStatus("Success");
        // The extra listener hears about success before the status screen starts.
        if (paymentListener != null) {
            paymentListener.onSuccess(paytm);
        }
        launchPaymentStatusActivity(prepareOrderStatus(paytm));
    }

    @Override
    public void onFailed(Paytm paytm) {
        // Each outcome callback first overwrites the status; Failed and Processing are not
        // Success, so prepareOrderStatus gives them the failure texts and a Retry button.
        paytm.setStatus("Failed");
        launchPaymentStatusActivity(prepareOrderStatus(paytm));
    }

    @Override
    public void onCancel(Paytm paytm) {
        paytm.setStatus("Cancel");
        launchPaymentStatusActivity(prepareOrderStatus(paytm));
    }

    @Override
    public void onPending(Paytm paytm) {
        paytm.setStatus("Processing");
        launchPaymentStatusActivity(prepareOrderStatus(paytm));
    }

    private void initiatePayment(Paytm paytm) {
        // Uses the production gateway; the callback URL gets the order id appended, and email and
        // phone come from stored preferences, defaulting to empty text.
        PaytmPGService Service = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", paytm.getmId());
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl() + paytm.getOrderId());
        paramMap.put("CHECKSUMHASH", paytm.getChecksum());
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        paramMap.put("EMAIL", PreferenceUtils.getInstance(mActivity).getString("email", ""));
        paramMap.put("MOBILE_NO", PreferenceUtils.getInstance(mActivity).getString("phone_number", ""));
        PaytmOrder Order = new PaytmOrder(paramMap);
        Service.initialize(Order, null);
        // The transaction reports back to this object through the Paytm callback methods above.
        Service.startPaymentTransaction(mActivity, true, true, this);
    }

    private String getJsonPaymentSuccess(Bundle inResponse) {
        JSONObject json = new JSONObject();

        // Copies every bundle entry as a JSON key; an entry that JSONObject rejects is dropped
        // rather than aborting the whole body.
        Set<String> keys = inResponse.keySet();
        for (String key : keys) {
            try {
                json.put(key, inResponse.get(key));
            } catch (JSONException e) {
            }
        }

        return json.toString();
    }

    public void launchPaymentStatusActivity(OrderStatus orderStatus) {
        Intent paymentStatusIntent = new Intent(mActivity, PaymentStatusActivity.class);
        paymentStatusIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        paymentStatusIntent.putExtra("orderStatus", orderStatus);
        // The result returns to the host activity under request code 1234, and the OrderStatus
        // travels as the orderStatus extra.
        mActivity.startActivityForResult(paymentStatusIntent, 1234);
    }

    /**
     * Lets a caller react to a completed payment without replacing the status listener.
     */
    public interface PaymentCompleteListener {
        void onSuccess(Paytm paytm);
    }
}
