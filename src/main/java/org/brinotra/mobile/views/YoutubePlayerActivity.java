/*
 * Starts a YouTube player view and, once it is ready, plays the video whose id came in the
 * launching intent. When initialisation fails, the library's error dialog is shown if it offers
 * one, and the player is released when the activity is destroyed.
 */
package org.brinotra.mobile.views;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.brinotra.mobile.R;

/**
 * Plays the YouTube video whose id comes in the "id" extra.
 */
public class YoutubePlayerActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Kept only so that onDestroy can release it. It stays null until initialisation succeeds.
     */
    private YouTubePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        ((YouTubePlayerView) findViewById(R.id.youtube_view)).initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        // A restored player only cues the video so it does not start on its own again.
        if (!wasRestored)
            player.loadVideo(getIntent().getStringExtra("id"));
        else
            player.cueVideo(getIntent().getStringExtra("id"));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Only some failures come with a dialog; for the others nothing is shown.
        Dialog errorDialog = result.getErrorDialog(this, 1);
        if (errorDialog != null)
            errorDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (player != null)
            player.release();
        super.onDestroy();
    }
}
