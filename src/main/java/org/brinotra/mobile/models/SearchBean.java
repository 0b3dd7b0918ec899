/*
 * Represents one row of a search list. It is either a header row built from a view type and header
 * text, or an item row holding a pair of strings. Equality between item rows depends only on the
 * pair's first value.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;

import org.brinotra.mobile.util.Pair;

public class SearchBean implements Serializable{
    /**
     * Fixed at 1, so serialized forms stay compatible across builds as long as the fields keep the
     * same shape.
     */
    public static final long serialVersionUID=1;
    private int viewType;
    private Pair<String,String> pair;
    private String header;

    public SearchBean(){

    }
    /**
     * Item rows built here keep viewType at 0 and header null.
     */
    public SearchBean(Pair<String, String> pair) {
        this.pair = pair;
    }
    /**
     * Header rows built here leave pair null.
     */
    public SearchBean(int viewType, String header) {
       this.viewType = viewType;
       this.header = header;

    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Pair<String,String> getPair() {
        return pair;
    }

    public void setPair(Pair<String,String>  pair) {
        this.pair = pair;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Reads pair.first and pair.second when a pair is set; the header-only constructor leaves
     * pair null.
     */
    @Override
    public String toString() {
        return "SearchBean{" +
                "viewType=" + viewType +
                ", header='" + header + '\'' + ", first="+(pair == null ? null : pair.first)+
                "second="+(pair == null ? null : pair.second)+
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if(obj != null && pair != null) {
            if (obj instanceof SearchBean && ((SearchBean) obj).pair != null) {
                // Assumes the other bean's pair.first is non-null, as well as this
                // pair.first.
                return (((SearchBean) obj).pair.first.equals(pair.first));
            }
        }
        return super.equals(obj);
    }
}
