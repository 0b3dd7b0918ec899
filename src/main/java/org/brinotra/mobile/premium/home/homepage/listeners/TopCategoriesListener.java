package org.brinotra.mobile.premium.home.homepage.listeners;

import org.brinotra.mobile.premium.home.homepage.models.TopCategories;

/**
 * Told which top category row was tapped.
 */
public interface TopCategoriesListener {
    /**
     * Receives the tapped row's model rather than its position.
     */
    void onItemSelect(TopCategories topCategories);
}
