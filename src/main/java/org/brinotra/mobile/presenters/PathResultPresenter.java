/*
 * Declares path analysis and by-tag college requests keyed by a string code, the latter with a
 * first-page flag.
 */
package org.brinotra.mobile.presenters;

public interface PathResultPresenter {

    void pathAnalysis(String requestCode);

    void pathCollegesbyTag(String requestCode, boolean isFirstPage);

    void unSubscribe();

    boolean isUnSubscribe();
}
