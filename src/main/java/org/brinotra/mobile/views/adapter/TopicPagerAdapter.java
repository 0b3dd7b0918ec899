/*
 * Serves a fixed array of parallax list fragments as ViewPager pages. The constructor gives each
 * fragment an argument bundle holding the shared header height, its own position, the domain, the
 * topic id and the education level. getItem then records each fragment by position in a
 * scroll-holder map and hands it the scroll listener if one is set. Pages that leave the pager are
 * removed from the FragmentManager outright, and a later getItem for that page returns the same
 * array instance.
 */
package org.brinotra.mobile.views.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.careers.parallaxeffectlib.fragments.ScrollTabHolderFragment;
import com.careers.parallaxeffectlib.listeners.ScrollTabHolder;

import org.brinotra.mobile.views.fragments.ParallaxRecyclerFragment;

public class TopicPagerAdapter extends FragmentPagerAdapter{

    private int parallexHeaderHeight;
    private int mDomainValue;
    private int level;
    private int topicId;
    private ParallaxRecyclerFragment[] fragments;
    private ScrollTabHolder mListener;
    private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

    public TopicPagerAdapter(FragmentManager fm, ParallaxRecyclerFragment[] fragments,int parallexHeaderHeight,int topicId,int mDomainValue,int level) {
        super(fm);
        this.fragments=fragments;
        this.parallexHeaderHeight=parallexHeaderHeight;
        this.topicId=topicId;
        this.mDomainValue=mDomainValue;
        this.level=level;
        mScrollTabHolders = new SparseArrayCompat<>();
        // Runs before any fragment is handed to the pager, so each fragment already has its
        // arguments when it is first added.
        createFrgments();
    }

    private void createFrgments() {
        // A null array is skipped here.
        if (fragments!=null){
            for (int i=0;i<fragments.length;i++){
                fragments[i].setArguments(getBundleArg(i));
            }
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].getName();
    }

    @Override
    public Fragment getItem(int position) {

        final ScrollTabHolderFragment fragment=fragments[position];
        // Entries are never removed, not even by destroyItem, so the map holds every fragment
        // created so far, keyed by page position.
        mScrollTabHolders.put(position, fragment);
        // A listener set later through setTabHolderScrollingContent only reaches fragments
        // returned by getItem after that call.
        if (mListener != null) {
            fragment.setScrollTabHolder(mListener);
        }
        return fragment;
    }

    private Bundle getBundleArg(int position) {
        Bundle bundle=new Bundle();
        bundle.putInt("scrollHeaderHeight",parallexHeaderHeight);
        bundle.putInt("position",position);
        bundle.putInt("domain",mDomainValue);
        bundle.putInt("topic_nid",topicId);
        bundle.putInt("education_level",level);
        return bundle;
    }




    @Override
    public int getCount() {
        return fragments.length;
    }

    public void setTabHolderScrollingContent(ScrollTabHolder listener) {
        mListener = listener;
    }

    public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
        return mScrollTabHolders;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the fragment and commits at once, even after state is saved, so the next getItem
        // for this position adds the same array instance again with the arguments set in the
        // constructor.
        final Fragment fragment=(Fragment)object;
        FragmentManager manager=fragment.getFragmentManager();
        final FragmentTransaction transaction=manager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitNowAllowingStateLoss();
    }
}
