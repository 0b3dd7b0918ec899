package org.brinotra.mobile.premium.home.dashboard.models;

/**
 * Maps a premium feature to a product; mappedEntityId is the entity the product opens, 0 when
 * none is mapped.
 */
public class FeatureProducts {
    /**
     * Only mappedEntityId can be read back. The id, feature, product and names are set only.
     */
    private int id;
    private int feature;
    private int product;
    private String productName;
    private String productType;
    /**
     * An int cannot be null, so 0 is the only "no mapping" marker; check for 0 before opening an
     * entity.
     */
    private int mappedEntityId;

    public void setId(int id) {
        this.id = id;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getMappedEntityId() {
        return mappedEntityId;
    }

    public void setMappedEntityId(int mappedEntityId) {
        this.mappedEntityId = mappedEntityId;
    }
}
