// Stand-in for the YouTube player API's YouTubeInitializationResult: why a player failed to start. The
// stand-in players always start, so none is ever reported.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public class YouTubeInitializationResult {
    public boolean isUserRecoverableError() {
        // Always false here; the real result is true for errors the user can fix.
        return false;
    }

    /** No dialog can fix an error here. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return null;
    }
}
