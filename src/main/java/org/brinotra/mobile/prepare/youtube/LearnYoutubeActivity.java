/*
 * Plays one YouTube video, chosen through the launching intent, in fullscreen. onCreate inflates
 * the layout, looks up the player view, then reads the intent; reading the intent ends by
 * initializing the player with this activity as the listener. On success the video loads and goes
 * fullscreen, and leaving fullscreen ends the screen through back navigation. A recoverable
 * failure shows the library's dialog, and returning from that dialog retries initialization.
 */
package org.brinotra.mobile.prepare.youtube;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.brinotra.mobile.R;

public class LearnYoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    private YouTubePlayerView youTubeView;
    /**
     * Passed to the error dialog so onActivityResult can recognise its return and retry
     * initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * Default video id, replaced when the intent carries a "videoId" extra.
     */
    private String videoLink="LvG23koFGSI";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_youtube);
        // Must run before getIntentData, which calls initialize on the view this lookup sets; in
        // the reverse order that call would hit a null field.
        initViews();
        getIntentData();

    }


    private void getIntentData() {
        Intent intentData = getIntent();
        if(intentData!=null && intentData.hasExtra("videoId")) {
            videoLink=intentData.getStringExtra("videoId");
        }
        // Initializing video player with developer key
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    private void initViews() {
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this,
                    String.format("error_player"), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Only a fresh player loads the video; when wasRestored is true the player comes back from
        // saved state and is left as it is.
        if (!wasRestored) {
            player.loadVideo(videoLink);
            player.setFullscreen(true);
            player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean fullScreen) {
                    if(!fullScreen)
                    {
                        youTubeView=null;
                        onBackPressed();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after returning from the recovery dialog
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        // Looks the view up again by id instead of reading youTubeView, which the fullscreen
        // listener sets to null.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
