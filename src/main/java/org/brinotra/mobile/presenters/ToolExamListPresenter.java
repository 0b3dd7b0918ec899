package org.brinotra.mobile.presenters;

/**
 * Presenter for the tool exam list and the c-products list.
 */
public interface ToolExamListPresenter {

    /**
     * get the tool exam list from server
     */
    void getToolExamList(String query, int requestCode);

    /**
     * get the c-products list from server
     */
    void getCProduct(String query, int requestCode);

    /**
     * unsubscribe when activity finished
     */
    void unSubscribe();

    /**
     * Check the in-flight network call or not
     *
     * @return boolean
     */
    boolean isUnSubscribe();
}
