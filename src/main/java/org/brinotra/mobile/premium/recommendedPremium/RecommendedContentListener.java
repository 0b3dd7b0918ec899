/*
 * Callback that a recommended row uses to report the tapped item's details.
 */
package org.brinotra.mobile.premium.recommendedPremium;

public interface RecommendedContentListener
{
    void onItemSelected(String slug, String categoryName, String objectType, int id, String webinarTimings);
}
