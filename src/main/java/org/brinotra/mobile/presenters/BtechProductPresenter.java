/*
 * Declares product, dashboard, webinar, feedback, comment, coupon, address, location and question
 * calls. Each request call takes a URL and an int request code, and the interface ends with an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface BtechProductPresenter {

    void getProducts(String url,int requestCode);

    void getDashboardItems(String url,int requestCode);

    /**
     * Alone among these calls, it carries a previous size and a first-page flag beside the URL and
     * code.
     */
    void getWebinarData(String url,int requestCode, int previousSize, boolean isFirstPage);

    void getProductFeedback(String url,int requestCode);

    void postComment(String url,int requestCode);

    void applyCoupon(String url,String couponCode, int requestCode);

    void unSubscribe();

    boolean isUnSubscribe();

    void updateUserAddress(String url,int requestCode);

    void btechWebinarData(String url,int requestCode);

    void updateLocation(String url,int requestCode,boolean isUserLocation);

    void xpressAskQuestion (String url,int requestCode);
}
