// Stand-in for the parallax library's ParallaxScrollViewFragment: a tab fragment whose content is a scroll view.
package com.careers.parallaxeffectlib.fragments;

public abstract class ParallaxScrollViewFragment extends ScrollTabHolderFragment {
    @Override
    public void adjustScroll(int scrollHeight, int minHeight) {
    }
}
