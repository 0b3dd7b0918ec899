/*
 * Callback for payment results, each carried as a CCAvenuePaymentResponse, plus UI hooks. These
 * include a retry flag, alert text, an int progress value, a toolbar title and dashboard
 * navigation. Two methods return a Spannable status text built from a response.
 */
package org.brinotra.mobile.listeners;

import android.text.Spannable;

import org.brinotra.mobile.models.CCAvenuePaymentResponse;

public interface PaymentListener {
    void onPaymentSuccess(CCAvenuePaymentResponse ccAvenuePaymentResponse);

    void onPaymentFailed(CCAvenuePaymentResponse ccAvenuePaymentResponse);

    void retry(boolean show);

    void showAlert(String message);

    void setProgressUpdate(int progress);

    void setToolbarTitle(CharSequence title);

    void gotoDashboard();

    Spannable getFailStatus(CCAvenuePaymentResponse ccAvenuePaymentResponse);

    Spannable getSuccessStatus(CCAvenuePaymentResponse ccAvenuePaymentResponse);
}
