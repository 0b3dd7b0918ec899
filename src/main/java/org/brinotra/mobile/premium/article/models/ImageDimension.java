package org.brinotra.mobile.premium.article.models;

/**
 * Width and height of an article's image.
 */
public class ImageDimension {
    /**
     * Both stay 0 until set, and this class cannot read either back.
     */
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
