/*
 * Plain holder of one purchased pack's details, filled through setters and read through getters
 * with no other logic. The int ids default to 0, so an id of 0 cannot be told apart from one that
 * was never set.
 */
package org.brinotra.mobile.models;

public class Companion {

    private int pack_purchased_id;

    private int product_id;

    private String product_name;

    private String pack_purchased;

    /**
     * Defaults to false, and its getter is named getAddress_popup rather than using the is prefix.
     */
    private boolean address_popup;

    private int order_id;

    /**
     * Stored exactly as given, with no format check, and null until set.
     */
    private String prepbuddy_url;


    public int getPack_purchased_id() {
        return pack_purchased_id;
    }

    public void setPack_purchased_id(int pack_purchased_id) {
        this.pack_purchased_id = pack_purchased_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPack_purchased() {
        return pack_purchased;
    }

    public void setPack_purchased(String pack_purchased) {
        this.pack_purchased = pack_purchased;
    }

    public boolean getAddress_popup() {
        return address_popup;
    }

    public void setAddress_popup(boolean address_popup) {
        this.address_popup = address_popup;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPrepbuddy_url() {
        return prepbuddy_url;
    }

    public void setPrepbuddy_url(String prepbuddy_url) {
        this.prepbuddy_url = prepbuddy_url;
    }


}
