package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One chat bot step: its message and the options offered (key to label).
 */
public class CounsellingBean implements Serializable {

    private String message;
    /**
     * LinkedHashMap keeps options in insertion order and is serializable, as this Serializable
     * bean needs.
     */
    private LinkedHashMap<String, String> options;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LinkedHashMap<String, String> getOptions() {
        return options;
    }

    public void setOptions(LinkedHashMap<String, String> options) {
        this.options = options;
    }
}
