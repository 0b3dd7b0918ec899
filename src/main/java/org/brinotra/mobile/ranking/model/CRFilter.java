/*
 * Holds a single ranking filter, filled through setters by whoever builds it. The setters store
 * values as given, with no checks. Only the selected id list and each option's id and checked flag
 * can be read back, so those are what other code uses.
 */
package org.brinotra.mobile.ranking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the college ranking list with its options; selected holds the ids of the options that
 * came checked.
 */
public class CRFilter {
    private String fieldName;
    private String fieldType;
    private String fieldKey;
    /**
     * min and max are stored as given and never compared with each other.
     */
    private int min;
    private int max;
    private List<Option> options;
    /**
     * Starts empty and is never null; getSelected returns this same list, so callers add ids to it
     * directly.
     */
    private List<Integer> selected = new ArrayList<>();

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public List<Integer> getSelected() {
        return selected;
    }

    /**
     * A single choice with its id, name and count; checked is the only field that can be both set
     * and read.
     */
    public static class Option {
        private int id;
        private String name;
        private int count;
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
