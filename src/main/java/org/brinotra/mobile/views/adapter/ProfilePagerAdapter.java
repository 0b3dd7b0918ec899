/*
 * Builds the profile screen's tab pages from a list of tab titles, making one fragment per title
 * and giving each its page position and the launch source as arguments. Titles are matched
 * case-insensitively against Personal, Academic and Preference. Each fragment made is stored by
 * position so that update can pass a refresh to it. Returning POSITION_NONE from getItemPosition
 * makes the pager drop and rebuild every page on notifyDataSetChanged.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.brinotra.mobile.views.fragments.ProfileAcademicFragment;
import org.brinotra.mobile.views.fragments.ProfilePersonalFragment;
import org.brinotra.mobile.views.fragments.ProfilePreferenceFragment;

public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

    private String launchFrom = "";
    private List<String> profileTabValue = null;
    /**
     * Holds the last fragment created for each tab position and is sized to the title list; a slot
     * stays null until the pager asks for that page.
     */
    private Fragment[] fragmentsArray = null;

    public ProfilePagerAdapter(Context context, FragmentManager fragmentManager,
                               List<String> profileTabValue, String launchFrom) {
        super(fragmentManager);
        this.profileTabValue = profileTabValue;
        this.launchFrom = launchFrom;
        fragmentsArray = new Fragment[profileTabValue.size()];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return profileTabValue.get(position);
    }

    @Override
    public int getCount() {
        return profileTabValue.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment createFragment = null;

        // A title that matches none of the three names leaves createFragment null, and that null
        // is returned.
        if(profileTabValue.get(position).equalsIgnoreCase("Personal")) {
            createFragment = new ProfilePersonalFragment();
            createFragment.setArguments(getBundle(position));
            fragmentsArray[position] = createFragment;
        } else if(profileTabValue.get(position).equalsIgnoreCase("Academic")) {
            createFragment = new ProfileAcademicFragment();
            createFragment.setArguments(getBundle(position));
            fragmentsArray[position] = createFragment;
        } else if(profileTabValue.get(position).equalsIgnoreCase("Preference")) {
            createFragment = new ProfilePreferenceFragment();
            createFragment.setArguments(getBundle(position));
            fragmentsArray[position] = createFragment;
        }
        return createFragment;
    }

    /**
     * Each fragment gets its own position and the launch source, under the keys position and
     * launch_from.
     */
    private Bundle getBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("launch_from", launchFrom);
        return bundle;
    }

    /**
     * Only acts when a fragment was created at this position; the instanceof chain casts to
     * whichever of the three fragment types is stored before calling its update.
     */
    public void update(int position) {
        if(fragmentsArray[position] != null) {
            if(fragmentsArray[position] instanceof ProfilePersonalFragment)
                ((ProfilePersonalFragment)fragmentsArray[position]).update();
            else if(fragmentsArray[position] instanceof ProfileAcademicFragment)
            ((ProfileAcademicFragment)fragmentsArray[position]).update();
            else if(fragmentsArray[position] instanceof ProfilePreferenceFragment)
                ((ProfilePreferenceFragment)fragmentsArray[position]).update();
        }
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
