/*
 * Chat list item that stands for a date separator, holding the display text and the date in
 * milliseconds. BaseMessage uses only the text for equality and hashing.
 */
package org.brinotra.mobile.expertchat.models;

public class DateGroup extends BaseMessage {
    private String dateText;

    private long dateInMilli;

    public long getDateInMilli() {
        return dateInMilli;
    }

    public void setDateInMilli(long dateInMilli) {
        this.dateInMilli = dateInMilli;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }
}
