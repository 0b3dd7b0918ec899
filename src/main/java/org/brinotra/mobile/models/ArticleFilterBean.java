/*
 * Plain holder for one news article filter's id and name; both start as zero and null.
 */
package org.brinotra.mobile.models;

/**
 * A news article filter: id and name.
 */
public class ArticleFilterBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
