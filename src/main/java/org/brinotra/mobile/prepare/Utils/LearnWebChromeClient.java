/*
 * Shows a web page's full-screen video over the whole activity window, forcing landscape and
 * hiding the system bars, and takes it down again when the page leaves full screen.
 * onShowCustomView stores the view, its callback and the decor view's earlier system-UI flags in
 * fields. onHideCustomView reads those fields to put the screen back and tell the web view, so
 * each hide relies on an earlier show.
 */
package org.brinotra.mobile.prepare.Utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Chrome client for the Learn web views: a video that asks for full screen is shown over the
 * whole window in landscape, and the screen goes back to portrait when it closes.
 */
public class LearnWebChromeClient extends WebChromeClient {

    private final Activity activity;
    private View customView;
    private CustomViewCallback customViewCallback;
    private int originalSystemUiVisibility;

    public LearnWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while a view is already up only closes the current one; the new view is
        // not added.
        if (customView != null) {
            onHideCustomView();
            return;
        }
        customView = view;
        customViewCallback = callback;
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        originalSystemUiVisibility = decor.getSystemUiVisibility();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        // The view was added to the decor view at show time, so it is removed from the same place.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(customView);
        customView = null;
        decor.setSystemUiVisibility(originalSystemUiVisibility);
        // The screen always goes back to portrait here, not to the orientation it had before the
        // show.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customViewCallback.onCustomViewHidden();
        // Clearing the callback together with customView makes a repeated hide stop at the null
        // check above.
        customViewCallback = null;
    }
}
