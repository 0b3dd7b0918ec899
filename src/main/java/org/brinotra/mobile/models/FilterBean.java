/*
 * Describes one filter or sort field as plain strings plus an option map. Nothing here checks that
 * fieldValue is one of the map's keys.
 */
package org.brinotra.mobile.models;

import java.util.LinkedHashMap;

/**
 * One filter or sort field; the map holds value to label.
 */
public class FilterBean {

    private String fieldId;
    private String fieldName;
    private String fieldType;
    private String fieldValue;
    /**
     * LinkedHashMap keeps options in insertion order, so a list built by iterating it shows them
     * in the order they were put.
     */
    private LinkedHashMap<String, String> fieldMap;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Stored as raw text; this class attaches no behavior to particular type strings.
     */
    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public LinkedHashMap<String, String> getFieldMap() {
        return fieldMap;
    }

    public void setFieldMap(LinkedHashMap<String, String> fieldMap) {
        this.fieldMap = fieldMap;
    }
}
