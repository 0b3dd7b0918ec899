/*
 * Describes one filter field for a college list: a name, an id, an ordered map of options and a
 * chosen value, serialized as a unit.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CollegeListFilterBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fieldName;
    private String fieldValue;
    private String fieldId;
    /**
     * LinkedHashMap keeps options in insertion order, and the map is held by reference, so later
     * changes made through the caller's map show through here.
     */
    private LinkedHashMap<String, String> fieldMap;

    public CollegeListFilterBean() {
    }

    /**
     * Leaves fieldValue null; only setFieldValue fills it.
     */
    public CollegeListFilterBean(String fieldName, String fieldId, LinkedHashMap<String, String> fieldMap) {
        this.fieldName = fieldName;
        this.fieldMap = fieldMap;
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    public String getFieldName() {
        return fieldName;
    }

    public LinkedHashMap<String,String> getFieldMap() {
        return fieldMap;
    }
    public void setFieldMap(LinkedHashMap<String,String> fieldMap) {
        this.fieldMap = fieldMap;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }
    public String getFieldId() {
        return fieldId;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
    public String getFieldValue() {
        return fieldValue;
    }

    @Override
    public String toString() {
        // fieldValue is not printed.
        return "CollegeListFilterBean{" +
                "fieldName='" + fieldName + '\'' +
                ", fieldId='" + fieldId + '\'' +
                ", fieldMap=" + fieldMap +
                '}';
    }
}
