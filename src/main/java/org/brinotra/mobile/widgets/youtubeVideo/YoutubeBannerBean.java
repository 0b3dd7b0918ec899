/*
 * Carries a banner's id, image and product type as its caller sets them; of these, only the image
 * can be read back.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

/**
 * Banner of the home YouTube banner widget.
 */
public class YoutubeBannerBean {
    private int id;
    private String banner_image;
    private String product_type;

    public void setId(int id) {
        this.id = id;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
