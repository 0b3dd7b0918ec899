/*
 * Callback that reports an int position through onUpdate.
 */
package org.brinotra.mobile.listeners;

public interface AdapterListener {
    void onUpdate(int position);
}
