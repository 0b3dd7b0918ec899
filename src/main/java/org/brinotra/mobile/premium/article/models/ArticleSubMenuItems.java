/*
 * Plain holder for one article category, filled through its setters. name and slug are the values
 * callers can read back.
 */
package org.brinotra.mobile.premium.article.models;

/**
 * Article category of the sub menu; its slug opens the category's article list.
 */
public class ArticleSubMenuItems {
    private int id;
    /**
     * Stored as an int rather than a boolean, and no value range is checked here.
     */
    private int show_on_frontend;
    private String icon;
    private String name;
    private String slug;

    public void setId(int id) {
        this.id = id;
    }

    public void setShow_on_frontend(int show_on_frontend) {
        this.show_on_frontend = show_on_frontend;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
