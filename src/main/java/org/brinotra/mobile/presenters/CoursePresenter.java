/*
 * Declares course list, course view and degree view fetches, each by URL and request code, with an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface CoursePresenter {
    void getCourseList(String url,int requestCode);
    void getCourseView(String url, int requestCode);
    void getDegreeView(String url, int requestCode);
    boolean isUnSubscribe();
    void unSubscribe();
}
