/*
 * Describes one input field of a form with its key, id, label, type, current value, error text,
 * min and max, all as strings, plus an ordered map of options. The class implements Serializable,
 * so it can be stored or passed through Java serialization.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class ResultPredictorFormBean implements Serializable
{
	/**
	 * Fixed at 1L, so serialized forms stay readable across builds only while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String field_key;
    private String field_error;
    private String field_label;
    /**
     * field_max and field_min are kept as strings, so any numeric range check has to parse them
     * first.
     */
    private String field_max;
    private String field_min;
    /**
     * LinkedHashMap keeps options in insertion order. For example, options put as A then B come
     * back as A then B.
     */
    private LinkedHashMap<String,String> field_option;
    private String field_type;
    private String field_value;
    private String field_id;

    public void setField_key(String field_key){
        this.field_key = field_key;
    }
    public String getField_key(){
        return this.field_key;
    }
    public void setField_id(String field_id){
        this.field_id = field_id;
    }
    public String getField_id(){
        return this.field_id;
    }
    public void setField_error(String field_error){
        this.field_error = field_error;
    }
    public String getField_error(){
        return this.field_error;
    }
    public void setField_label(String field_label){
        this.field_label = field_label;
    }
    public String getField_label(){
        return this.field_label;
    }
    public void setField_max(String field_max){
        this.field_max = field_max;
    }
    public String getField_max(){
        return this.field_max;
    }
    public void setField_min(String field_min){
        this.field_min = field_min;
    }
    public String getField_min(){
        return this.field_min;
    }
    /**
     * Takes a raw LinkedHashMap, so the compiler does not check that keys and values are Strings.
     * Callers must pass a String-to-String map, because getField_option hands it back typed that
     * way.
     */
    public void setField_option(LinkedHashMap field_option){
        this.field_option = field_option;
    }
    public LinkedHashMap<String,String> getField_option(){
        return this.field_option;
    }
    public void setField_type(String field_type){
        this.field_type = field_type;
    }
    public String getField_type(){
        return this.field_type;
    }
    public void setField_value(String field_value){
        this.field_value = field_value;
    }
    public String getField_value(){
        return this.field_value;
    }
}
