/*
 * Holds one field of a dynamic admission form. It carries the field's id, name, label, type,
 * current value, bounds, error text, dependency and mapping, plus an ordered option map. Being
 * Serializable, a whole bean, options included, can be written out and restored as one object.
 * There is no validation: every setter stores its argument as given, null included.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One field of an admission form; the options map holds value to label.
 */
public class AdmissionBuddyFormBean implements Serializable {

    private int fieldId;
    private String fieldName;
    private String fieldLabel;
    private String fieldType;
    private String fieldValue;
    /**
     * Kept as an int rather than a boolean, so any integer value is stored unchanged.
     */
    private int fieldEditable;
    /**
     * The bounds are strings, so any numeric comparison needs parsing by the caller first.
     */
    private String fieldMin;
    private String fieldMax;
    /**
     * A LinkedHashMap keeps option entries in insertion order, so iterating it yields the options
     * in the order they were put in, and it is itself Serializable.
     */
    private LinkedHashMap<String, String> fieldOptions;
    private String fieldError;
    private String fieldDependency;
    private int fieldMapping;

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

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

    public int getFieldEditable() {
        return fieldEditable;
    }

    public void setFieldEditable(int fieldEditable) {
        this.fieldEditable = fieldEditable;
    }

    public String getFieldMin() {
        return fieldMin;
    }

    public void setFieldMin(String fieldMin) {
        this.fieldMin = fieldMin;
    }

    public String getFieldMax() {
        return fieldMax;
    }

    public void setFieldMax(String fieldMax) {
        this.fieldMax = fieldMax;
    }

    public LinkedHashMap<String, String> getFieldOptions() {
        return fieldOptions;
    }

    public void setFieldOptions(LinkedHashMap<String, String> fieldOptions) {
        this.fieldOptions = fieldOptions;
    }

    public String getFieldError() {
        return fieldError;
    }

    public void setFieldError(String fieldError) {
        this.fieldError = fieldError;
    }

    public String getFieldDependency() {
        return fieldDependency;
    }

    public void setFieldDependency(String fieldDependency) {
        this.fieldDependency = fieldDependency;
    }

    public int getFieldMapping() {
        return fieldMapping;
    }

    public void setFieldMapping(int fieldMapping) {
        this.fieldMapping = fieldMapping;
    }
}
