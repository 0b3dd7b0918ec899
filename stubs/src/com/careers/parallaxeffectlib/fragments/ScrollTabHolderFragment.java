// Stand-in for the parallax library's ScrollTabHolderFragment: a tab fragment that keeps the holder it
// reports its scrolls to.
package com.careers.parallaxeffectlib.fragments;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.careers.parallaxeffectlib.listeners.ScrollTabHolder;

public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {
    protected ScrollTabHolder mScrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        mScrollTabHolder = scrollTabHolder;
    }

    @Override
    public void onScroll(RecyclerView recyclerView, int pagePosition) {
    }
}
