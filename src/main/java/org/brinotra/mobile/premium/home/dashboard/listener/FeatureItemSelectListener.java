/*
 * Callback that hands one selected FeatureObjectContent item to its implementer.
 */
package org.brinotra.mobile.premium.home.dashboard.listener;

import org.brinotra.mobile.premium.home.dashboard.models.FeatureObjectContent;

public interface FeatureItemSelectListener {
    public void onItemSelect(FeatureObjectContent featureObjectContent);
}
