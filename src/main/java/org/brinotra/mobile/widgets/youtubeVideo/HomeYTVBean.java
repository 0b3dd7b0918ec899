/*
 * Groups the title, description, video id, thumbnail and duration strings of one video.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

public class HomeYTVBean {

    private String title;
    private String description;
    private String videoId;
    private String thumbnail;
    private String duration;
}
