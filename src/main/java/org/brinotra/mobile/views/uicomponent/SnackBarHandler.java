package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the list position ("11 of 40 colleges") in a snackbar while a list scrolls, and hides it
 * when the scrolling stops.
 */
public class SnackBarHandler {

    private final View view;
    private Snackbar snackbar;

    /**
     * The context is not kept.
     */
    public SnackBarHandler(Context context, View view) {
        this.view = view;
    }

    public void onScroll(String text) {
        // Made on first use, when the view is sure to be attached.
        if (snackbar == null) {
            snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
        }
        snackbar.setText(text);
        // Shown once per scroll run; later calls only replace the text.
        if (!snackbar.isShownOrQueued()) {
            snackbar.show();
        }
    }

    public void onScrollStateChanged(int scrollState) {
        // Only the idle state hides it; dragging and settling keep it on screen.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && snackbar != null) {
            snackbar.dismiss();
        }
    }
}
