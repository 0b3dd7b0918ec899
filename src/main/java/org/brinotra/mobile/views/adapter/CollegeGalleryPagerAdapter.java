/*
 * Pages through the gallery list, building a fresh GalleryFragment for each position from the
 * entry, its index and the total count.
 */
package org.brinotra.mobile.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import org.brinotra.mobile.models.CollegeGalleryBean;
import org.brinotra.mobile.views.fragments.GalleryFragment;

public class CollegeGalleryPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<CollegeGalleryBean> mGalleryList;

    public CollegeGalleryPagerAdapter(FragmentManager mFragmentManager, ArrayList<CollegeGalleryBean> list) {
        super(mFragmentManager);
        mGalleryList   = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter may destroy and re-request pages, so each call creates a new
        // fragment.
        return GalleryFragment.newInstance(mGalleryList.get(position), position, mGalleryList.size());
    }

    @Override
    public int getCount() {
        return mGalleryList == null ? 0 : mGalleryList.size();
    }
}
