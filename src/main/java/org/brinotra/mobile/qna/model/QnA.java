package org.brinotra.mobile.qna.model;

/**
 * An item of the Q&A feed list; its view type picks the widget that shows it.
 */
public interface QnA<T> {

    /**
     * Returns the item as its concrete type T; every implementation shown returns this.
     */
    T getBean();

    int getViewType();
}
