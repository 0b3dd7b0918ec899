/*
 * List item marker that only reports view type 6 and returns itself as its QnA bean.
 */
package org.brinotra.mobile.qna.model;

public class Predictor implements QnA<Predictor> {
    public static final transient int VIEW_TYPE = 6;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public Predictor getBean() {
        return this;
    }
}
