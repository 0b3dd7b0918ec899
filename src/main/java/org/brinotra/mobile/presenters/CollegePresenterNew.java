/*
 * Declares college course, department, filter and course-view fetches plus a brochure download,
 * each by URL and request code. All of them except the course list and brochure calls also take an
 * isUpdateFilter flag.
 */
package org.brinotra.mobile.presenters;

public interface CollegePresenterNew {
    void getCollegeCourseList(String url, int requestCode);

    void getCollegeDepartmentList(String url, int requestCode, boolean isUpdateFilter);

    void getCollegeDepartmentFilterList(String url, int requestCode, boolean isUpdateFilter);

    void getCourseListFilter(String url, int requestCode, boolean isUpdateFilter);

    void getCourseView(String url, int requestCode, boolean isUpdateFilter);

    void downloadBrochure(String url, int requestCode);

    boolean isUnSubscribe();

    void unSubscribe();
}
