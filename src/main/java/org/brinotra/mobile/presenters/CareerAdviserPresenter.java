/*
 * Declares career skills and degree course fetches by URL and request type, plus an unsubscribe
 * check.
 */
package org.brinotra.mobile.presenters;

public interface CareerAdviserPresenter {

    void getCareerSkills(String url,int requestType);
    void getDegreeCourse(String url, int requestType);

    boolean isUnSubscribe();
}
