/*
 * Holds a degree for a list that mixes degree rows with DegreeDomain header rows. getViewType
 * returns 2 here and 1 for a header, so an adapter can pick the row layout, and getBean hands back
 * the row typed as Degree.
 */
package org.brinotra.mobile.predictors.cp.model;

/**
 * Selectable degree row of the degree list; it carries the domain it is grouped under.
 */
public class Degree implements DegreeItem<Degree> {

    /**
     * The field is static, so it is shared by every Degree and is not part of any instance's
     * serialized state.
     */
    public static transient int VIEW_TYPE = 2;

    private int id, domainId;
    private String name, domain;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public String getDomainName() {
        return domain;
    }

    /**
     * Returns the degree's own name, while getDomainName returns the domain it is grouped under,
     * so the same row answers both questions.
     */
    @Override
    public String getDegreeDomainName() {
        return name;
    }

    @Override
    public Degree getBean() {
        return this;
    }
}
