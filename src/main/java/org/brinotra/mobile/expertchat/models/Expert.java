/*
 * Holds an expert's name, role and about text with getters only; it extends BaseMessage, as
 * Message does, so both share one type.
 */
package org.brinotra.mobile.expertchat.models;

/**
 * Expert card shown in the chat list.
 */
public class Expert extends BaseMessage {

    private String name;
    private String role;
    private String expertAbout;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getExpertAbout() {
        return expertAbout;
    }
}
