/*
 * Callback that receives a single String from a fragment.
 */
package org.brinotra.mobile.listeners;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(String entity);
}
