/*
 * Gives fragments a shared base: it caches the host activity once the activity is created and
 * holds a display name, a parallax empty-view height and a scroll callback that subclasses can
 * use. It also estimates how far a RecyclerView has scrolled. onEvent and scrollRecyclerView do
 * nothing here, so subclasses can override them.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.views.BaseActivity;

public abstract class BaseFragment extends Fragment {
    protected BaseActivity activity;
    private String name = "";
    protected FragmentConnectInterface fragmentConnectInterface;
    protected int parallaxEmptyViewHeight;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The cast requires the host to be a BaseActivity. Before this callback runs, the activity
        // field is null.
        activity = (BaseActivity) getActivity();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParallaxEmptyViewHeight(int parallaxEmptyViewHeight) {
        this.parallaxEmptyViewHeight = parallaxEmptyViewHeight;
    }

    public void setFragmentConnectInterface(FragmentConnectInterface fragmentConnectInterface) {
        this.fragmentConnectInterface = fragmentConnectInterface;
    }

    public void scrollRecyclerView(int y) {
    }


    /**
     * Assumes every row is as tall as the first attached child, and that the layout manager is a
     * LinearLayoutManager (otherwise the cast fails). Example: first visible position 3, row
     * height 100, child top -40 and emptyViewHeight 200 give 40 + 300 + 200 = 540. It returns 0
     * when no child is attached.
     */
    protected int getScrollY(RecyclerView recyclerView, int emptyViewHeight) {
        View toolbar = recyclerView.getChildAt(0);
        if (toolbar == null) {
            return 0;
        }
        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int top = toolbar.getTop();
        int offset = 0;
        if (firstVisiblePosition >= 1) {
            offset = emptyViewHeight;
        }
        return -top + firstVisiblePosition * toolbar.getHeight() + offset;
    }

    public interface FragmentConnectInterface {
        void adjustOnScroll(int y);
    }

    public void onEvent(Bundle bundle) {
    }

}
