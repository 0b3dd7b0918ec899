/*
 * Describes one row of a list that mixes header rows and product rows, told apart only by
 * view_type, with three strings that the row's user reads.
 */
package org.brinotra.mobile.models;

public class CompanionProductBean {
    /**
     * These two constants are the only values defined for view_type, but setView_type accepts any
     * int without checking it.
     */
    public static final int VIEW_TYPE_PRODUCT = 0;
    public static final int VIEW_TYPE_HEADER = 1;   //header

    private String companionName;
    private String productKey;
    private String productValue;

    /**
     * A new instance counts as a product row until setView_type(VIEW_TYPE_HEADER) is called.
     */
    private int view_type = VIEW_TYPE_PRODUCT;      //default type



    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public int getView_type() {
        return view_type;
    }

    public void setCompanionName(String companionName) {
        this.companionName = companionName;
    }

    public String getCompanionName() {
        return companionName;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductValue(String productValue) {
        this.productValue = productValue;
    }

    public String getProductValue() {
        return productValue;
    }
}
