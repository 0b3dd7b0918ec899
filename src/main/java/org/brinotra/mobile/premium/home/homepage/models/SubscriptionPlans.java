/*
 * Holds one sellable plan: its id, name, display name, slug, amount, strike amount, custom call to
 * action and next URL. Every field carries the sellable_product_group__ prefix of its key, and the
 * getters and setters keep that spelling. Amounts are ints, so a fractional value has to be
 * rounded or dropped before it is set.
 */
package org.brinotra.mobile.premium.home.homepage.models;

/**
 * Sellable subscription plan; field names follow the JSON keys.
 */
public class SubscriptionPlans {
    private int sellable_product_group__id;
    private String sellable_product_group__name;
    private String sellable_product_group__next_url;
    /**
     * Stores whole units only. A value above Integer.MAX_VALUE cannot be held here.
     */
    private int sellable_product_group__amount;
    /**
     * Stored independently of amount. No relation between the two values is checked in this class.
     */
    private int sellable_product_group__strike_amount;
    private String sellable_product_group__custom_cta;
    /**
     * Kept apart from name, and both have getters, so callers choose which one to show.
     */
    private String sellable_product_group__display_name;
    private String sellable_product_group__slug;

    public void setSellable_product_group__id(int sellable_product_group__id) {
        this.sellable_product_group__id = sellable_product_group__id;
    }

    public String getSellable_product_group__name() {
        return sellable_product_group__name;
    }

    public void setSellable_product_group__name(String sellable_product_group__name) {
        this.sellable_product_group__name = sellable_product_group__name;
    }

    public void setSellable_product_group__next_url(String sellable_product_group__next_url) {
        this.sellable_product_group__next_url = sellable_product_group__next_url;
    }

    public int getSellable_product_group__amount() {
        return sellable_product_group__amount;
    }

    public void setSellable_product_group__amount(int sellable_product_group__amount) {
        this.sellable_product_group__amount = sellable_product_group__amount;
    }

    public void setSellable_product_group__strike_amount(int sellable_product_group__strike_amount) {
        this.sellable_product_group__strike_amount = sellable_product_group__strike_amount;
    }

    public void setSellable_product_group__custom_cta(String sellable_product_group__custom_cta) {
        this.sellable_product_group__custom_cta = sellable_product_group__custom_cta;
    }

    public String getSellable_product_group__display_name() {
        return sellable_product_group__display_name;
    }

    public void setSellable_product_group__display_name(String sellable_product_group__display_name) {
        this.sellable_product_group__display_name = sellable_product_group__display_name;
    }

    public String getSellable_product_group__slug() {
        return sellable_product_group__slug;
    }

    public void setSellable_product_group__slug(String sellable_product_group__slug) {
        this.sellable_product_group__slug = sellable_product_group__slug;
    }
}
