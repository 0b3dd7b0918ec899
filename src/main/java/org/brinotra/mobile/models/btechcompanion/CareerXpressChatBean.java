/*
 * Row of a chat list that is fixed once built: every value is passed to the constructor and only
 * read through getters afterwards, as there are no setters. isMine tells a caller whether the row
 * is the user's own entry or someone else's, while the other fields carry the text, author name,
 * time, image URL and role.
 */
package org.brinotra.mobile.models.btechcompanion;

/**
 * One row of the career xpress chat: the user's question (mine) or an expert's answer.
 */
public class CareerXpressChatBean {

    private String content;
    private boolean isMine;
    private String name;
    private long time;
    private String description;
    private String imgUrl;
    private String userRole;

    public CareerXpressChatBean(String content, boolean isMine, String name, long time, String description,
                                String imgUrl, String userRole) {
        this.content = content;
        this.isMine = isMine;
        this.name = name;
        this.time = time;
        this.description = description;
        this.imgUrl = imgUrl;
        this.userRole = userRole;
    }

    public String getContent() {
        return content;
    }

    public boolean isMine() {
        return isMine;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserRole() {
        return userRole;
    }
}
