/*
 * Supplies a ViewPager with two pages, a college list and an insights page, both built in the
 * constructor. Each page gets arguments holding its index under "position" plus every entry of the
 * caller's bundle. getItem and getSelectedFragment both read the same array. instantiateItem
 * overwrites an array slot with whatever fragment the base class returns, so once a page is
 * instantiated getSelectedFragment returns the live, possibly restored, instance rather than the
 * one built here.
 */
package org.brinotra.mobile.views.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.fragments.BestFitCollegeListFragment;
import org.brinotra.mobile.views.fragments.BestFitInsightsFragment;

/**
 * Pager with exactly MAX_SIZE tabs whose fragments are all built once in the constructor; any
 * instances restored by the fragment manager replace them when their pages are instantiated.
 */
public class BestFitCollegeListPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount and the array length both come from this value, so adding a tab means raising it
     * and adding matching cases in createFragmentArray and getPageTitle.
     */
    public static final int MAX_SIZE = 2; //Two Types of tabs 0) Best Matched Colleges 1) Best Fit Insights
    private static final String TAG = BestFitCollegesResultActivity.class.getSimpleName();

    private BestFitCollegesResultActivity activity;
    private Fragment[] fragments;
    private Bundle bundle;

    public BestFitCollegeListPagerAdapter(FragmentManager fm, BestFitCollegesResultActivity activity, Bundle bundle) {
        super(fm);
        this.activity = activity;
        this.bundle = bundle;
        createFragmentArray();

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position at or past the array length leaves fragment null.
        if (fragments != null && fragments.length > position) { fragment = fragments[position]; }
        Utils.printLog(TAG, "fragment["+position+"]: "+fragment.toString());
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled as best matched colleges and position 1 as insights; any other
        // position falls back to the base class default.
        switch (position) {
            case 0:
                return activity.getString(R.string.best_matched_colleges);
            case 1:
                return activity.getString(R.string.best_insights);

        }
        return super.getPageTitle(position);
    }

    private void createFragmentArray() {
        fragments = new Fragment[MAX_SIZE];
        for (int index = 0; index < fragments.length; index++) {
            Fragment fragment = null;
            // Each fragment gets its own Bundle so the pages never share one arguments object.
            // "position" is written before putAll, so a "position" key in the caller's bundle
            // replaces the index.
            Bundle bu = new Bundle();
            switch (index) {
                case 0:
                    fragment = new BestFitCollegeListFragment();
                    break;
                case 1:
                    fragment = new BestFitInsightsFragment();
                    break;
            }
            if(fragment!=null) {
                bu.putInt("position", index);
                bu.putAll(bundle);
                fragment.setArguments(bu);
            }
            fragments[index] = fragment;
        }
    }

    public Fragment getSelectedFragment(int pos){
        Fragment tempFrag = null;
        // An out-of-range position returns null instead of throwing.
        if (fragments != null && fragments.length > pos) {
            tempFrag = fragments[pos];
        }
        return tempFrag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class can hand back a fragment the FragmentManager already holds, such as after
        // a configuration change, without calling getItem; storing it keeps the array pointing at
        // the attached instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return MAX_SIZE;
    }

}
