/*
 * Plain mutable holder for share data, with no logic or checks. Every field starts null. Eight
 * fields are read and written through getter and setter pairs, while type and queryParams are only
 * readable, since nothing in this class assigns them.
 */
package org.brinotra.mobile.branch_io;

import java.util.HashMap;

/**
 * What a share carries: the link target for Branch and the texts for the share sheet.
 */
public class ShareBean {

    /**
     * The setters store whatever they are given, null or empty strings included, so callers must
     * check values before building a link or share text from them.
     */
    private String title;
    private String description;
    private String imageUrl;
    private String canonicalIdentifier;
    private String deepLinkType;
    private String deepLinkPath;
    private String type;
    private HashMap<String, String> queryParams;
    private String shareMsg;
    private String shareSub;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCanonicalIdentifier() {
        return canonicalIdentifier;
    }

    public void setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
    }

    public String getDeepLinkType() {
        return deepLinkType;
    }

    public void setDeepLinkType(String deepLinkType) {
        this.deepLinkType = deepLinkType;
    }

    public String getDeepLinkPath() {
        return deepLinkPath;
    }

    public void setDeepLinkPath(String deepLinkPath) {
        this.deepLinkPath = deepLinkPath;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored map itself rather than a copy, so any entries a caller adds or removes
     * change this bean's map too.
     */
    public HashMap<String, String> getQueryParams() {
        return queryParams;
    }

    /**
     * shareMsg and shareSub are the share sheet's texts, kept apart from the title and description
     * that describe the link target.
     */
    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getShareSub() {
        return shareSub;
    }

    public void setShareSub(String shareSub) {
        this.shareSub = shareSub;
    }
}
