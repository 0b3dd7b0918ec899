/*
 * Callback that receives a path finder result as a String.
 */
package org.brinotra.mobile.interfaces;

public interface PathResultInterface {
    void updateView(String resultFromFinder);
}
