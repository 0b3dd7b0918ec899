/*
 * Holds an order id, the checksum string that goes with it, a payment status and an info text as
 * four mutable strings; nothing is validated, so each getter returns exactly what its setter last
 * stored, or null if it was never set.
 */
package org.brinotra.mobile.payment.model;

/**
 * An order created for a payment, with the gateway checksum.
 */
public class Order {

    private String orderId;
    private String checksumHash;
    private String payment_status;
    private String info;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChecksumHash() {
        return checksumHash;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
