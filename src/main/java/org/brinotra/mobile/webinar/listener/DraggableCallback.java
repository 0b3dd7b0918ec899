/*
 * Receives the draggable panel's hidden, expanded and collapsed transitions.
 */
package org.brinotra.mobile.webinar.listener;

public interface DraggableCallback {

    void onVisibilityGone();
    void onExpended();
    void onCollapsed();
}
