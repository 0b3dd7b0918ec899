/*
 * Callback that receives a new state as an int.
 */
package org.brinotra.mobile.listeners;

public interface BottomSheetStateListener {

    void onStateChanged(int newState);

}
