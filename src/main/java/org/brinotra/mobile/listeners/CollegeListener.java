/*
 * Callback with a single no-argument completion method.
 */
package org.brinotra.mobile.listeners;

public interface CollegeListener {
    void onCompleted();

}
