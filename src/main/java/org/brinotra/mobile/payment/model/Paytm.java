/*
 * Plain holder of nineteen strings for one payment. The request side runs from mId through
 * checksum, and the result side covers status, txnId, txnDate, info and validityMessage. Nothing
 * is computed or checked: setters overwrite their field, and getters return it as last set, null
 * until then.
 */
package org.brinotra.mobile.payment.model;

/**
 * A Paytm payment: the request fields and the result.
 */
public class Paytm {

    private String mId;
    private String channelId;
    private String website;
    private String industryTypeId;
    private String callBackUrl;
    private String custId;
    private String stateId;
    private String productId;
    private String productType;
    /**
     * Quantity is kept as text, like txnAmount; no parsing or range check happens here, so any
     * string, including an empty one, is stored as given.
     */
    private String quantity;
    private String couponCode;
    /**
     * Kept as a string, so its exact text, for example "499.00", passes through without any
     * floating point rounding.
     */
    private String txnAmount;
    private String orderId;
    /**
     * The checksum is an opaque string here; nothing in this class computes it or checks it
     * against the other fields.
     */
    private String checksum;
    private String status;
    private String txnId;
    private String txnDate;
    private String info;
    private String validityMessage;

    /**
     * The accessor names keep the field name mId as it stands, with a lower-case m right after get
     * and set.
     */
    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Status is free text; no value is interpreted in this class.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getValidityMessage() {
        return validityMessage;
    }

    public void setValidityMessage(String validityMessage) {
        this.validityMessage = validityMessage;
    }
}
