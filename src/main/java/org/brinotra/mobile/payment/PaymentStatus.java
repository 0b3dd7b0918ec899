/*
 * Callbacks a payment flow uses to report success, failure, cancellation or pending.
 */
package org.brinotra.mobile.payment;

@SuppressWarnings("ALL")
interface PaymentStatus<T> {

    void onPaymentSuccess(T response);

    void onFailed(T response);

    void onCancel(T response);

    void onPending(T response);
}
