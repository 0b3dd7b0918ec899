/*
 * Sets up a one-page pager holding the webinar list fragment and a hidden draggable panel that
 * hosts a description fragment and a YouTube player fragment. The list fragment asks
 * prepareRequest for each page; a tapped item opens the panel and asks the description fragment to
 * load that webinar, which calls onDataLoaded with a broadcast id. That id is kept in videoId and
 * either loaded into the existing player or loaded once the player fragment finishes initializing.
 * Closing the panel stops the description fragment's polling and releases the player, so the next
 * load initializes a fresh one.
 */
package org.brinotra.mobile.webinar.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.btechcompanion.Webinar;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.webinar.adapters.WebinarListItemAdapter;
import org.brinotra.mobile.webinar.fragments.WebinarDescriptionFragment;
import org.brinotra.mobile.webinar.fragments.WebinarListFragment;
import org.brinotra.mobile.webinar.listener.DraggableCallback;
import org.brinotra.mobile.webinar.widget.DraggableLayout;

/**
 * Companion webinars (Explore "webinars"): the paged list (WebinarListFragment, GET
 * webinar-listing for the pack of the user's domain); a tapped webinar opens in the draggable panel
 * with its video on top and its details and chat (WebinarDescriptionFragment) below.
 */
public class WebinarListActivity extends BaseActivity implements WebinarListFragment.OnFragmentInteractionListener,
        WebinarListItemAdapter.OnItemClickListener, WebinarDescriptionFragment.WebinarDescriotionCallback,
        DraggableCallback, YouTubePlayer.OnInitializedListener {
    private DraggableLayout draggableLayout;
    private WebinarDescriptionFragment descriptionFragment;
    private YouTubePlayerSupportFragment playerFragment;
    /**
     * Null until initialization succeeds and again after the panel closes; onDataLoaded uses it to
     * choose between loading and initializing.
     */
    private YouTubePlayer player;
    private String productNid, videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Webinars");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // productNid is "7" when the stored domain is 17 and "6" for any other value, including
        // when none is stored and the default -1 comes back.
        productNid = String.valueOf(PreferenceUtils.getInstance(this).getInt("domain", -1) == 17 ? 7 : 6);
        findViewById(R.id.tab_layout).setVisibility(View.GONE);
        ((ViewPager) findViewById(R.id.wn_view_pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount is 1, so position is always 0.
                return WebinarListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        draggableLayout = findViewById(R.id.layout_youtube_view);
        // Hidden until the first tap on a webinar.
        draggableLayout.setVisibility(View.GONE);
        draggableLayout.addDraggableCallback(this);
        FragmentManager fm = getSupportFragmentManager();
        descriptionFragment = (WebinarDescriptionFragment) fm.findFragmentById(R.id.fragment_description);
        playerFragment = (YouTubePlayerSupportFragment) fm.findFragmentById(R.id.layout_video_view);
        // Either may come from the layout (a fragment tag) or from an earlier instance state.
        if (descriptionFragment == null) {
            descriptionFragment = new WebinarDescriptionFragment();
            fm.beginTransaction().add(R.id.fragment_description, descriptionFragment).commit();
        }
        if (playerFragment == null) {
            playerFragment = YouTubePlayerSupportFragment.newInstance();
            fm.beginTransaction().add(R.id.layout_video_view, playerFragment).commit();
        }
    }

    @Override
    public boolean prepareRequest(int currentPage, int currentPosition, BtechProductPresenter presenter) {
        // Offline, no request is made and false goes back to the caller.
        if (!NetworkUtils.isNetworkAvailable(this))
            return false;
        // The last argument is true only for the first page.
        presenter.getWebinarData(productNid, 1, currentPage, currentPage == 0);
        return true;
    }

    @Override
    public void onItemClick(Webinar webinar) {
        // The first tap shows the panel and attaches its bottom-sheet behaviour; later taps call
        // expend instead. The description load runs in both cases.
        if (draggableLayout.getVisibility() != View.VISIBLE) {
            draggableLayout.setVisibility(View.VISIBLE);
            draggableLayout.initializeBehavior(BottomSheetBehavior.from(draggableLayout));
        } else {
            draggableLayout.expend();
        }
        descriptionFragment.initRequest(webinar.getId());
    }

    @Override
    public void onDataLoaded(String broadCastId) {
        // Stored first, because initialization finishes later and onInitializationSuccess loads
        // this field.
        videoId = broadCastId;
        // Either loads into the live player or starts initialization with this activity as the
        // listener.
        if (player != null)
            player.loadVideo(videoId);
        else
            playerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        player.loadVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Request code 1; with no dialog nothing is shown, and player stays null, so the next
        // onDataLoaded tries to initialize again.
        Dialog errorDialog = result.getErrorDialog(this, 1);
        if (errorDialog != null)
            errorDialog.show();
    }

    @Override
    public void onVisibilityGone() {
        // The closed panel stops its video and the chat polling.
        descriptionFragment.removeBackgroundsPulling();
        // Releasing and clearing player makes the next onDataLoaded initialize the fragment again.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onExpended() {
    }

    @Override
    public void onCollapsed() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button goes through the same back handling as the panel.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open panel is collapsed first, then closed, before the screen goes.
        if (draggableLayout.isClosed())
            super.onBackPressed();
    }
}
