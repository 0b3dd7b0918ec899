// Stand-in for the YouTube player API's YouTubePlayer: plays nothing; keeps the video it is told to load or
// cue, whether it plays and whether it is full screen (telling its full-screen listener of changes).
package com.google.android.youtube.player;

public class YouTubePlayer {
    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    private String mVideoId;
    private boolean mPlaying;
    private boolean mFullscreen;
    private OnFullscreenListener mFullscreenListener;

    /** Loads the video and starts it. */
    public void loadVideo(String videoId) {
        mVideoId = videoId;
        mPlaying = true;
    }

    /** Loads the video without starting it. */
    public void cueVideo(String videoId) {
        mVideoId = videoId;
        mPlaying = false;
    }

    public void play() {
        mPlaying = true;
    }

    /**
     * This player can load again after release; the real player must not be used once released.
     */
    public void release() {
        mVideoId = null;
        mPlaying = false;
    }

    public void setFullscreen(boolean fullscreen) {
        if (mFullscreen == fullscreen) return;
        mFullscreen = fullscreen;
        if (mFullscreenListener != null) mFullscreenListener.onFullscreen(fullscreen);
    }

    public void setOnFullscreenListener(OnFullscreenListener listener) {
        mFullscreenListener = listener;
    }
}
