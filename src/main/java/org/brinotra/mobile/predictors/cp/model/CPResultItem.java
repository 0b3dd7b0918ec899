/*
 * Result rows expose a view type and a typed bean through getBean.
 */
package org.brinotra.mobile.predictors.cp.model;

public interface CPResultItem<T> {
    int getViewType();

    T getBean();
}
