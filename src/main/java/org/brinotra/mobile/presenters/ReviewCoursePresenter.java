/*
 * Declares a course fetch by college id and a review submit by URL, with an unsubscribe check.
 */
package org.brinotra.mobile.presenters;

public interface ReviewCoursePresenter {

    void getCourses(String collegeId);
    void submitReview(String url,int requestCode);
    boolean isUnSubscribe();
}
