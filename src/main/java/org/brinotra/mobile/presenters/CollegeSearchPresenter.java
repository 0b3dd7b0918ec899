/*
 * Declares college, universal college and suggested college searches by URL and start index; the
 * first two also take a max count.
 */
package org.brinotra.mobile.presenters;

public interface CollegeSearchPresenter {
    void getCollegeBySearch(String url, int startIndex, int maxCount);

    void getUniversalCollegeBySearch(String url, int startIndex, int maxCount);

    void getSuggestedCollege(String url, int startIndex);

    boolean isUnSubscribe();

    void unSubscribe();
}
