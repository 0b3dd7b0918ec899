/*
 * Callback that passes a single int position to the implementer.
 */
package org.brinotra.mobile.listeners;

public interface ActivityCallbackListener {
    void passData(int position);
}
