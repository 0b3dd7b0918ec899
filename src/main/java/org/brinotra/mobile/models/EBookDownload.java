/*
 * Plain holder that ties a download id, held as a long, to the string ids and tracking labels of
 * the item being downloaded. Values come in through the all-fields constructor or the setters and
 * are read back unchanged, and no method computes anything.
 */
package org.brinotra.mobile.models;

public class EBookDownload {
    private String nId;
    private String fId;
    private long downloadId;
    /**
     * The four label fields start as "", so a bean from the no-argument constructor returns empty
     * strings rather than null. nId and fId have no default and stay null until set.
     */
    private String screenName = "";
    private String entityType = "";
    private String action = "";
    private String brochureType = "";

    public EBookDownload() {}

    /**
     * Assigns each argument as given, so passing null here replaces the "" defaults with null.
     */
    public EBookDownload(String nId, String fId, long downloadId, String screenName, String entityType, String action, String brochureType) {
        this.nId = nId;
        this.fId = fId;
        this.downloadId = downloadId;
        this.screenName = screenName;
        this.entityType = entityType;
        this.action = action;
        this.brochureType = brochureType;
    }


    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }

    public String getfId() {
        return fId;
    }

    public void setfId(String fId) {
        this.fId = fId;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBrochureType() {
        return brochureType;
    }

    public void setBrochureType(String brochureType) {
        this.brochureType = brochureType;
    }
}
