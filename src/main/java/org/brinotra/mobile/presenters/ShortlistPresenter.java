/*
 * Declares shortlist requests for courses, paged college lists and shortlisting a college course,
 * with cancellation and its check.
 */
package org.brinotra.mobile.presenters;

public interface ShortlistPresenter {
    void getShortlistCourses(String query, int requestCode);

    void unSubscribe();

    boolean isUnSubscribe();

    void getShortlistCollegeList(String query, int requestCode, boolean isPaginationCall);

    void shortlistCollegeCourse(String query, int requestCode);
}
