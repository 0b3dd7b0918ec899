// Stand-in for the YouTube player API's YouTubePlayerSupportFragment: an empty fragment that hands its
// listener a new player as soon as it is initialised.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and the listener called at once, unlike the real API, which answers
        // later.
        listener.onInitializationSuccess(this, new YouTubePlayer(), false);
    }
}
