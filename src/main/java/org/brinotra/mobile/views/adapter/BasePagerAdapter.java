package org.brinotra.mobile.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.brinotra.mobile.views.fragments.BaseFragment;

/**
 * Pages a fixed array of fragments, and takes each tab title from the fragment's name.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private BaseFragment[] fragments;

    public BasePagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * This method returns the title of the tab according to the position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].getName();
    }

    /**
     * Return the fragment that should be displayed for the given page number.
     */
    @Override
    public Fragment getItem(int position) {
        // An out-of-range or null array returns null instead of throwing. getPageTitle and
        // getCount have no such guard.
        return fragments != null && fragments.length > position ? fragments[position] : null;
    }

    /**
     * Return the number of pages in the ViewPager.
     */
    @Override
    public int getCount() {
        return fragments.length;
    }

}
