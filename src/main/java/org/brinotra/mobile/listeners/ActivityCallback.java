/*
 * Callback with one no-argument method, fetchDbData, and no return value.
 */
package org.brinotra.mobile.listeners;

public interface ActivityCallback {
    void fetchDbData();
}
