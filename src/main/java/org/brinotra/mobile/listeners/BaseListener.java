/*
 * Callback for a String response, an error with a tag, and showing or hiding a progress bar.
 */
package org.brinotra.mobile.listeners;

public interface BaseListener {
    void onResponse(String response);

    void onError(Throwable throwable, String TAG);

    void startProgressBar(String message);

    void stopProgressBar();
}
