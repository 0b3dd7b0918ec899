/*
 * Supplies the expert pager with one ExpertFragment per profile. create fills the list, and
 * getItem and getCount read it.
 */
package org.brinotra.mobile.expertchat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.expertchat.fragments.ExpertFragment;
import org.brinotra.mobile.expertchat.models.ExpertProfile;

public class ExpertFragmentPagerAdapter extends FragmentPagerAdapter{

    private List<ExpertFragment> fragments = new ArrayList<>();

    public ExpertFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Appends without clearing, so a second call adds another set of pages whose indices restart
     * at 0.
     */
    public void create(List<ExpertProfile> expertProfiles) {
        int pagePosition = 0;
        for(ExpertProfile expertProfile : expertProfiles)
            fragments.add(ExpertFragment.newInstance(expertProfile,pagePosition++));
    }

    // Calls showThumbnail on every fragment except the one at the given position.
    public void showThumbnailsExcept(int position) {
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            if (position != i)
                fragments.get(i).showThumbnail();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page whenever the data set changes.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 98.6% of the pager width, so the edge of the next page stays visible.
        return 0.986f;
    }
}
