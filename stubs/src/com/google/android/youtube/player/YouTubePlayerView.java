// Stand-in for the YouTube player API's YouTubePlayerView: an empty view that hands its listener a new
// player as soon as it is initialised.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and the listener called at once, unlike the real API, which answers
        // later.
        listener.onInitializationSuccess(this, new YouTubePlayer(), false);
    }
}
