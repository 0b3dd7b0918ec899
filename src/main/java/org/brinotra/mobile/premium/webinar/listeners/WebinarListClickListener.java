/*
 * Callback contract that hands an implementer a tapped item's webinar URL, cover image and list
 * position.
 */
package org.brinotra.mobile.premium.webinar.listeners;

public interface WebinarListClickListener {
    void onWebinarListItemClick(String webinarUrl, String coverImage, int position);
}
