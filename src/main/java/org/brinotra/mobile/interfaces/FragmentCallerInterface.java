package org.brinotra.mobile.interfaces;

/**
 * Lets a fragment ask its host to open another fragment by class name.
 */
public interface FragmentCallerInterface {
    /**
     * Calls the fragment with the given class name.
     */
    void callFragment(String FragmentClassName);
}
