package org.brinotra.mobile.premium.article.models;

/**
 * Title and description of an article's metadata block.
 */
public class Metadata {
    /**
     * Both stay null until set, and this class cannot read either back.
     */
    private String title;
    private String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
