/*
 * Callback for a chosen webinar, passing its URL, title, date text and position.
 */
package org.brinotra.mobile.premium.home.dashboard.listener;

public interface WebinarItemSelectListener {
    public void onItemSelected(String objectUrl, String objectTitle, String objectDate, int position);
}
