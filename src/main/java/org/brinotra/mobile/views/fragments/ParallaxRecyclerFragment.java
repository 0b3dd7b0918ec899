/*
 * Provides a RecyclerView page that scrolls beneath a shared parallax header. onCreate reads the
 * tab position and header height from the arguments. onViewCreated builds a transparent, padded
 * header row and subscribes to RecyclerViewScrollListener, and each scroll is then passed to
 * mScrollTabHolder while canScroll is true. adjustScroll and evaluateHeightAfterLoading both go
 * through adjustScrollHeight, which measures the content and either scrolls the list to line up
 * with the header or shrinks the header row's padding. The scroll callbacks and those adjustments
 * share sHeight and prevHeaderHeight, and onAttach must supply the BaseActivity before the later
 * callbacks use it.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.careers.parallaxeffectlib.BaseActivity;
import com.careers.parallaxeffectlib.Utils;
import com.careers.parallaxeffectlib.fragments.ScrollTabHolderFragment;
import com.careers.parallaxeffectlib.listeners.OnFragmentSelectedListener;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;

public abstract class ParallaxRecyclerFragment extends ScrollTabHolderFragment
            implements RecyclerViewScrollListener.OnScrollChangeListener,OnFragmentSelectedListener
{

    /**
     * Tab index read from the "position" argument and passed to mScrollTabHolder with each
     * forwarded scroll, so the holder knows which page moved.
     */
    protected int mPosition;

    protected RecyclerView mRecyclerView;
    private BaseActivity activity;
    protected int headerHeight;

    private String name;
    private int screenHeight;
    protected LinearLayout mRecyclerHeader;
    private int mActionBarHeight;

    private int mListViewHeight;

    /**
     * Header scroll height last computed by getScrolledHeight or stored by adjustScrollHeight;
     * evaluateHeightAfterLoading replays it.
     */
    protected int sHeight;

    /**
     * The minHeight from the last acted-on adjustScrollHeight call; it is added to the clamped
     * scroll in getScrolledHeight and replayed as minHeight after loading.
     */
    private int prevHeaderHeight;

    /**
     * Latest RecyclerView scroll state; getScrolledHeight recomputes sHeight only while it is not
     * idle.
     */
    private int scrollState;
    /**
     * Cleared when the content is too short, or has no adapter yet, to scroll the header away;
     * while false, scrolls are not forwarded to mScrollTabHolder.
     */
    private boolean canScroll=true;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    protected boolean largeContentAvailable;

    private static final int id_ = 111;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are optional: without them mPosition and headerHeight stay 0, and a 0
        // headerHeight can later be filled in by onFragmentSelected.
        Bundle b = getArguments();
        if (null != b) {
            mPosition = b.getInt("position");
            headerHeight = b.getInt("scrollHeaderHeight");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView =  (RecyclerView) view.findViewById(R.id.notifying_recycler_view);
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));

        // The header row reserves headerHeight pixels of top padding under the shared header; it
        // is built with activity, so onAttach must already have run.
        if (mRecyclerView.getChildCount() == 0) {
            mRecyclerHeader = new LinearLayout(activity);
            mRecyclerHeader.setOrientation(LinearLayout.HORIZONTAL);
            mRecyclerHeader.setBackgroundColor(Color.TRANSPARENT);
            mRecyclerHeader.setLayoutParams(new RecyclerView.LayoutParams
                    (RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT));
            mRecyclerHeader.setPadding(0, headerHeight, 0, 0);
            Log.e("PARALLAX","utils : "+headerHeight);
            mRecyclerHeader.setId(id_);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenHeight= activity.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void adjustScroll(int scrollHeight, int minHeight) {
            adjustScrollHeight(false,scrollHeight,minHeight);
    }

    /**
     * Acts only when sHeight is non-zero or the list still shows its first row; otherwise it
     * returns without touching any stored state. With no adapter yet, it disables forwarding and
     * stores sHeight and minHeight so that evaluateHeightAfterLoading can retry once data arrives.
     */
    private void adjustScrollHeight(boolean preserve,int sHeight,int minHeight) {
        if(mRecyclerView == null)
            return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if(sHeight != 0 || layoutManager.findFirstVisibleItemPosition() < 1)
        {
            int offset;
            int pos;
            checkForLargeContent();

            if (adapter == null) {
                adapter = mRecyclerView.getAdapter();
            }
            Log.e("PARAALAX", " 1 " + sHeight);

            if (adapter != null) {

                if (largeContentAvailable) {
                    Log.e("PARAALAX"," 2");

                    //Check if currently clear area available
                    // is more than the height needed to reduce

                    if(mListViewHeight-(minHeight-sHeight)>screenHeight-Utils.getActionBarHeight(activity,activity.getTheme()))
                    {
                        // Reached when the content, less the (minHeight - sHeight) already used,
                        // is still taller than the screen below the action bar, e.g. 2000 - (400 -
                        // 250) = 1850 > 1920 - 168 = 1752; full padding is restored and the list
                        // scrolls instead.
                        Log.e("PARAALAX"," 2b");
                        mRecyclerHeader.setPadding(0, headerHeight, 0, 0);
                        canScroll = true;
                        if(preserve)
                        {
                            // Keep the current top row and its offset when one is partly scrolled, otherwise restore to the first item
                            View topView = mRecyclerView.getLayoutManager().getChildAt(0);
                            // Example: if the top row's top is -80, the first visible position is
                            // kept at offset -80; with a top of 0 or no child, item 1 is placed
                            // sHeight pixels down.
                            offset = topView != null && topView.getTop() != 0 ? topView.getTop() : sHeight;
                            pos = (topView != null && topView.getTop() != 0) ?
                                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() : 1;
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, offset);
                        }
                        else
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(1, sHeight);

                    }
                    else
                    {
                        Log.e("PARAALAX"," 2a");
                        // The content cannot absorb the scroll, so the header row shrinks instead:
                        // headerHeight 600, minHeight 400 and sHeight 250 give a top padding of
                        // 600 - 150 = 450.
                        canScroll=false;
                        mRecyclerHeader.setPadding(0, headerHeight-(minHeight-sHeight), 0, 0);

                    }

                } else {
                    Log.e("PARAALAX"," 3");
                    // The same shrink applies when the whole content already fits below the action
                    // bar.
                    canScroll=false;
                    mRecyclerHeader.setPadding(0, headerHeight-(minHeight-sHeight), 0, 0);
                }
            }
            else
            {
                Log.e("PARAALAX"," 111111111");
                canScroll=false;
                prevHeaderHeight=minHeight;
                this.sHeight=sHeight;
            }

        }
        else
            return;
        // Recorded after every call that acts, so that getScrolledHeight and
        // evaluateHeightAfterLoading use the latest header limits.
        prevHeaderHeight=minHeight;

        org.brinotra.mobile.util.Utils.printLog("PARAAALAX","now previous header="+prevHeaderHeight);
        this.sHeight=sHeight;
    }

    /**
     * Refreshes the screen and action bar heights and measures the content, then flags it as large
     * when it exceeds the space below the action bar; adjustScrollHeight reads mListViewHeight and
     * largeContentAvailable right after this call.
     */
    private void checkForLargeContent() {
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        mActionBarHeight= Utils.getActionBarHeight(activity,activity.getTheme());
        mListViewHeight= getListViewHeight();

        if(mListViewHeight>screenHeight-mActionBarHeight)
            largeContentAvailable=true;
        else
            largeContentAvailable=false;
    }

   /**
    * Takes the content height from the RecyclerView's vertical scroll range. It returns 0 when
    * there is no view or no adapter, which makes the content count as not large.
    */
   private int getListViewHeight() {

       if(mRecyclerView == null)
           return 0;

       if (adapter == null) {
           adapter = mRecyclerView.getAdapter();
       }
       if(adapter==null)
           return 0;

       org.brinotra.mobile.util.Utils.printLog("PARAALAX"," Vertical Scroll range "+mRecyclerView.computeVerticalScrollRange());

       return mRecyclerView.computeVerticalScrollRange();
    }

    /**
     * Converts the list offset into a header scroll height. Example: a getScrollY of 300,
     * mMinHeaderTranslation of -250 and prevHeaderHeight of 400 give max(-300, -250) + 400 = 150.
     * Idle callbacks leave sHeight unchanged.
     */
    private void getScrolledHeight(RecyclerView recyclerView) {
        int scrobbledY= getScrollY(recyclerView,headerHeight);
        if(scrollState !=RecyclerView.SCROLL_STATE_IDLE) {

            Log.e("PARAALAX", " minHeader= " + activity.mMinHeaderTranslation + " prevHeaderHeight= " + prevHeaderHeight);
            sHeight =Math.max(-scrobbledY, activity.mMinHeaderTranslation)+prevHeaderHeight;
            Log.e("PARAALAX", " sheight " + sHeight+" scroll y "+scrobbledY);

        }
    }

    /**
     * Replays the last stored sHeight and prevHeaderHeight once data has loaded, without keeping
     * the current scroll position.
     */
    public void evaluateHeightAfterLoading() {
            Log.e("PARAALAX"," sheight "+sHeight+" prevHeaderHeight "+prevHeaderHeight);
            adjustScrollHeight(false,sHeight,prevHeaderHeight);
    }

    /**
     * Same replay, except that scroll decides whether the current top row and its offset are kept.
     */
    public void evaluateHeightAfterLoading(boolean scroll) {
        Log.e("PARAALAX"," sheight "+sHeight+" prevHeaderHeight "+prevHeaderHeight);
        adjustScrollHeight(scroll,sHeight,prevHeaderHeight);
    }

    @Override
    public void onFragmentSelected(int headerHeight) {
            // Adopts the header height only when none came from the arguments, so a value set in
            // onCreate is never overwritten.
            if(this.headerHeight == 0) {
                this.headerHeight = headerHeight;
                if(mRecyclerHeader != null)
                    mRecyclerHeader.setPadding(0, headerHeight, 0, 0);
            }
    }

    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy, int deltaX, int deltaY, int velocityY) {
        // Forwarding to the tab holder depends on canScroll, but sHeight is tracked on every
        // scroll.
        if (mScrollTabHolder != null && canScroll) {
            org.brinotra.mobile.util.Utils.printLog("PARAALAX"," on Scroll : "+canScroll+" position "+mPosition);
            mScrollTabHolder.onScroll(recyclerView, mPosition);
        }
        getScrolledHeight(recyclerView);
    }

    @Override
    public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
        // Stored before delegating, so the next onScrolled sees the new state.
        scrollState = newState;
        onRecyclerStateChanged(recyclerView, newState);

    }
    protected abstract void onRecyclerStateChanged(RecyclerView recyclerView, int newState) ;

    /**
     * Estimates the pixels scrolled: the first visible row's height times its position, plus how
     * far that row sits past the top, plus the header height once the list is past row 0. Position
     * 3, row height 200, top -50 and header 600 give 50 + 600 + 600 = 1250; at position 0 with top
     * -50 the result is 50. It returns 0 when there are no children.
     */
    public static int getScrollY(RecyclerView recyclerView, int screenHeaderHeight) {

        View c = recyclerView.getChildAt(0); //this is the first visible row
        if(c == null) return 0;
        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int headerOffset = -1 * c.getTop();
        if (firstVisiblePosition < 1)
            screenHeaderHeight = 0;
        org.brinotra.mobile.util.Utils.printLog("check","value - " + ((c.getHeight() * firstVisiblePosition) + headerOffset + screenHeaderHeight));
        return headerOffset + (c.getHeight() * firstVisiblePosition) + screenHeaderHeight;
    }
}
