/*
 * Holds a notification's title and body as plain strings. NotificationListParser fills them and
 * NotificationListAdapter shows them. A field that the reply omits or sends as null stays null.
 */
package org.brinotra.mobile.prepare.notifications.model;

/**
 * One notification of the learn dashboard's notification list.
 */
public class Notifications {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
