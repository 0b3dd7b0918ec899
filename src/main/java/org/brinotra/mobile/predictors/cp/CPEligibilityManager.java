/*
 * Declares a single hook that starts eligibility handling for an info object of type T.
 */
package org.brinotra.mobile.predictors.cp;

public interface CPEligibilityManager<T> {
    void initEligibility(T info);
}
