/*
 * Contract for list items that expose a view type, domain names and a typed bean.
 */
package org.brinotra.mobile.predictors.cp.model;

public interface DegreeItem<T> {
    public int getViewType();

    public String getDomainName();

    public String getDegreeDomainName();

    public T getBean();
}
