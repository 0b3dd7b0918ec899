package org.brinotra.mobile.predictors.cp.model;

/**
 * Header row of the degree list naming the domain of the degrees below it.
 */
public class DegreeDomain implements DegreeItem<DegreeDomain> {

    /**
     * Must differ from Degree.VIEW_TYPE (2) so that header rows are told apart from degree rows.
     */
    public static transient int VIEW_TYPE = 1;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public String getDomainName() {
        return name;
    }

    /**
     * A header has only its own name, so both name getters return it.
     */
    @Override
    public String getDegreeDomainName() {
        return name;
    }

    @Override
    public DegreeDomain getBean() {
        return this;
    }
}
