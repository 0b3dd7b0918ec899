/*
 * Contract for starting a FAQ fetch and for cancelling or checking it.
 */
package org.brinotra.mobile.premium.faq.presenter;

public interface FaqPresenter {
    void getFaqData(boolean isFreeUser, String courseId, int listType);

    void unSubscribe();

    boolean isUnSubscribe();
}
