// Stand-in for the parallax library's OnFragmentSelectedListener: a tab told the header height when selected.
package com.careers.parallaxeffectlib.listeners;

public interface OnFragmentSelectedListener {
    void onFragmentSelected(int headerHeight);
}
