// Stand-in for the YouTube player API's YouTubeBaseActivity: the plain activity that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds nothing to Activity; the real one drives the lifecycle of its YouTubePlayerViews.
 */
public class YouTubeBaseActivity extends Activity {
}
