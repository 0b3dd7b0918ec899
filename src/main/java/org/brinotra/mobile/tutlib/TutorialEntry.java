/*
 * A queued tutorial step: a name, a scheduling type and a time. TutorialHandler stores lists of
 * these as JSON in preferences, and for the entry at the head of the queue it turns the time from
 * a relative delay in milliseconds into an absolute time.
 */
package org.brinotra.mobile.tutlib;

public class TutorialEntry {
    public static int TYPE_ON_FETCH = 1;
    public static int TYPE_ON_TIME = 2;
    public static int TYPE_ON_SCROLL = 3;

    private String tutorialName;
    private long time;
    /**
     * -1 marks an unset type, which matches none of the TYPE_ constants.
     */
    private int tutorialType = -1;

    public TutorialEntry() {

    }

    public TutorialEntry(String tutorialName, int tutorialType, long time) {
        this.tutorialName = tutorialName;
        this.time = time;
        this.tutorialType = tutorialType;
    }

    public String getTutorialName() {
        return tutorialName;
    }

    public long getTime() {
        return time;
    }

    public void setTutorialName(String tutorialName) {
        this.tutorialName = tutorialName;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public int getTutorialType() {
        return tutorialType;
    }

    public void setTutorialType(int tutorialType) {
        this.tutorialType = tutorialType;
    }
}
