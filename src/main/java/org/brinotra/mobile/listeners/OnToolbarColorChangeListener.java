/*
 * Callback that receives a color as a String.
 */
package org.brinotra.mobile.listeners;

public interface OnToolbarColorChangeListener {
    void changeToolBarColor(String color);
}
