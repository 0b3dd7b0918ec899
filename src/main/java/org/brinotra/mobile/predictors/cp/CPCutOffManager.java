/*
 * Declares a single hook that starts a cut-off request for an info object of type T, tagged with a
 * request code.
 */
package org.brinotra.mobile.predictors.cp;

public interface CPCutOffManager<T> {
    void initCutOffRequest(T info, int requestCode);
}
