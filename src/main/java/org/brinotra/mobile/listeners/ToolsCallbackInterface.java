/*
 * Callback for back presses, profile updates, a button click and progress bar control.
 */
package org.brinotra.mobile.listeners;

public interface ToolsCallbackInterface {

    void onFragmentBackPress();

    void updateUserProfile();

    void buttonClick();

    void startProgressBar(String message);

    void stopProgressBar();

}
