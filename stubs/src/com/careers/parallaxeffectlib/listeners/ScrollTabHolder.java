// Stand-in for the parallax library's ScrollTabHolder: a tab that follows the shared header's scroll.
package com.careers.parallaxeffectlib.listeners;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollTabHolder {
    void adjustScroll(int scrollHeight, int minHeight);

    void onScroll(RecyclerView recyclerView, int pagePosition);
}
