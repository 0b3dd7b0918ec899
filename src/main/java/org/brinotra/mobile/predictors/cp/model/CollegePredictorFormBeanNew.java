/*
 * Describes one field of the predictor input form as a Serializable bean. It holds the field's id,
 * name, type, label, error message, parent id, numeric bounds, naId and display model, plus the
 * selectable options with their descriptions, the ids in dependencyList and the selected value.
 * Options and descriptions are LinkedHashMaps, so iterating them follows insertion order. The
 * nested PredictorFormExam bean, also Serializable, carries an exam's name, short name and id.
 */
package org.brinotra.mobile.predictors.cp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CollegePredictorFormBeanNew implements Serializable {

    public static class PredictorFormBean {
    }

    private int id;
    private ArrayList<Integer> dependencyList;

    /**
     * The field type is the concrete LinkedHashMap, so the option order set by the caller is kept,
     * and a plain HashMap cannot be passed in.
     */
    private LinkedHashMap<String, String> options;
    /**
     * A separate map from options; nothing here keeps its keys in step with those of options.
     */
    private LinkedHashMap<String, String> optionsDescription;

    /**
     * No check ties this to the option keys; any string, or null, is accepted.
     */
    private String selectedValue;
    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
    public LinkedHashMap<String, String> getOptionsDescription() {
        return optionsDescription;
    }

    public void setOptionsDescription(LinkedHashMap<String, String> optionsDescription) {
        this.optionsDescription = optionsDescription;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Integer> getDependencyList() {
        return dependencyList;
    }

    /**
     * Stores the given list itself, so the caller's later changes show through getDependencyList.
     */
    public void setDependencyList(ArrayList<Integer> integerArrayList) {
        this.dependencyList = integerArrayList;
    }

    public LinkedHashMap<String, String> getOptions() {
        return options;
    }

    public void setOptions(LinkedHashMap<String, String> options) {
        this.options = options;
    }

    private String fieldName, fieldType, fieldLabel, fieldErrorMessage;
    private int fieldParent;
    /**
     * Both bounds default to 0, and no code here checks that minValue is at most maxValue.
     */
    private float minValue, maxValue;
    private int naId;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getFieldErrorMessage() {
        return fieldErrorMessage;
    }

    public void setFieldErrorMessage(String fieldErrorMessage) {
        this.fieldErrorMessage = fieldErrorMessage;
    }

    public int getFieldParent() {
        return fieldParent;
    }

    public void setFieldParent(int fieldParent) {
        this.fieldParent = fieldParent;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public int getNaId() {
        return naId;
    }

    public void setNaId(int naId) {
        this.naId = naId;
    }

    private String displayModel;

    public void setDisplayModel(String displayModel) {
        this.displayModel = displayModel;
    }

    public String getDisplayModel() {
        return displayModel;
    }

    /**
     * Builds a one-line dump of the id, dependency list, options and field attributes. The list
     * and map contents print through their own toString, and a null string prints as null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "CollegePredictorFormBeanNew{" +
                "id=" + id +
                ", dependencyList=" + dependencyList +
                ", options=" + options +
                ", fieldName='" + fieldName + '\'' +
                ", fieldType='" + fieldType + '\'' +
                ", fieldLabel='" + fieldLabel + '\'' +
                ", fieldErrorMessage='" + fieldErrorMessage + '\'' +
                ", fieldParent=" + fieldParent +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", naId=" + naId +
                ", displayModel='" + displayModel + '\'' +
                '}';
    }

    /**
     * Implements Serializable on its own; its fields are two Strings and an int, and examId stays
     * 0 until set.
     */
    public static class PredictorFormExam implements Serializable{

        private String examName;
        private String examShortName;
        private int examId;

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamShortName() {
            return examShortName;
        }

        public void setExamShortName(String examShortName) {
            this.examShortName = examShortName;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }
    }



}
