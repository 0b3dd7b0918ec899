/*
 * A payment method that also handles network responses: it pays, takes a status listener and
 * reports its details.
 */
package org.brinotra.mobile.payment;

import org.brinotra.mobile.listeners.ResponseListener;

public interface PaymentStrategy<T> extends ResponseListener {

    void pay(T payment);

    void addPaymentStatusListner(PaymentStatus<T> paymentStatusListner);

    T paymentDetail();

}
