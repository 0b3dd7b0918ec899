package org.brinotra.mobile.models;

/**
 * Shipping address of an almanac order.
 */
public class AlmanacAddressBean {

    /**
     * Every address part starts null, and nothing here checks that any of them is filled in.
     */
    private String shippingAddress1;
    private String shippingAddress2;
    private String landmark;
    private String city;
    private String state;
    /**
     * A string, not a number, so leading zeros and the format as given are kept.
     */
    private String pincode;

    public String getShippingAddress1() {
        return shippingAddress1;
    }

    public void setShippingAddress1(String shippingAddress1) {
        this.shippingAddress1 = shippingAddress1;
    }

    public String getShippingAddress2() {
        return shippingAddress2;
    }

    public void setShippingAddress2(String shippingAddress2) {
        this.shippingAddress2 = shippingAddress2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
