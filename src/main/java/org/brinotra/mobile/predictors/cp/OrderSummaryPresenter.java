/*
 * The contract for the order-summary network calls: applying a coupon, loading combo products and
 * updating a limit count, each tagged with a request code, plus cancelling and checking the
 * current subscription.
 */
package org.brinotra.mobile.predictors.cp;

import java.util.Map;

public interface OrderSummaryPresenter {
    void applyCoupon(String value, int requestCode);
    void getComboProducts(Map<String, Object> params, int requestCode);
    void unSubscribe();
    void updateLimitCount(Map<String, Object> params, int requestCode);
    boolean isUnSubscribe();
}
