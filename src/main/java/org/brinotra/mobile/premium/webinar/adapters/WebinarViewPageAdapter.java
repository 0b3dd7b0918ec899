package org.brinotra.mobile.premium.webinar.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * Pager of the webinar list tabs; works like the dashboard pager.
 */
public class WebinarViewPageAdapter extends DashboardPagerAdapter {

    /**
     * Adds nothing of its own. Pages go in through the inherited add method, in display order.
     */
    public WebinarViewPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
