/*
 * Describes one form field: key, id, label list, type, min and max lists, an option map, error
 * text, current value, the name of a field it depends on, and a selected index. It can travel as a
 * Parcelable. It is built either through the ten-argument constructor or through the empty one
 * plus setters. The parcel pair covers only nine fields; field_option and selectedIndex live only
 * in memory, so a copy rebuilt through CREATOR has a null option map and an index of 0.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PathFinderFormBean implements Parcelable {

    private String field_key;
    private String field_id;
    /**
     * Labels, min and max are string lists. Each is written with writeList and read back with
     * readArrayList using the String class loader.
     */
    private ArrayList<String> field_label;
    private String field_type;
    private ArrayList<String> field_min;
    private ArrayList<String> field_max;
    private String field_error;
    private String field_value;
    private String dependency_field;
    /**
     * Neither constructor assigns this, so it starts at 0 and changes only through
     * setSelectedIndex.
     */
    private int selectedIndex;


    /**
     * Insertion-ordered, so option entries iterate in the order they were put in. Not parcelled.
     */
    private LinkedHashMap<String, String> field_option;

    public static final Creator<PathFinderFormBean> CREATOR = new Creator<PathFinderFormBean>() {
        @Override
        public PathFinderFormBean createFromParcel(Parcel in) {
            return new PathFinderFormBean(in);
        }

        @Override
        public PathFinderFormBean[] newArray(int size) {
            return new PathFinderFormBean[size];
        }
    };

    public PathFinderFormBean() {

    }

    /**
     * The option map arrives as a raw LinkedHashMap and is stored unchecked as
     * LinkedHashMap<String, String>. A map holding non-String values is accepted here and fails
     * only when a caller reads an entry as a String.
     */
    public PathFinderFormBean(String field_key, String field_id, ArrayList<String> field_label, String field_type, ArrayList<String> field_min,
                              ArrayList<String> field_max, LinkedHashMap field_option, String field_error, String field_value, String dependency) {

        // Every argument, including the lists and the map, is stored by reference, so later
        // changes the caller makes to them show through this bean.
        this.field_key = field_key;
        this.field_id = field_id;
        this.field_label = field_label;
        this.field_type = field_type;

        this.field_min = field_min;
        this.field_max = field_max;
        this.field_option = field_option;
        this.field_error = field_error;
        this.field_value = field_value;
        this.dependency_field = dependency;
    }

    /**
     * Must read in writeToParcel's order: key, id, label list, type, min list, max list, error,
     * value, dependency.
     */
    protected PathFinderFormBean(Parcel in) {
        field_key = in.readString();
        field_id = in.readString();
        field_label = in.readArrayList(String.class.getClassLoader());
        field_type = in.readString();
        field_min = in.readArrayList(String.class.getClassLoader());
        field_max = in.readArrayList(String.class.getClassLoader());
        field_error = in.readString();
        field_value = in.readString();
        dependency_field = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(field_key);
        dest.writeString(field_id);
        dest.writeList(field_label);
        dest.writeString(field_type);
        dest.writeList(field_min);
        dest.writeList(field_max);
        dest.writeString(field_error);
        dest.writeString(field_value);
        dest.writeString(dependency_field);
    }

    public void setField_key(String field_key){
        this.field_key = field_key;
    }

    public String getField_key(){
        return field_key;
    }

    public void setField_id(String field_id){
        this.field_id = field_id;
    }

    public String getField_id(){
        return field_id;
    }

    public void setField_error(String field_error){
        this.field_error = field_error;
    }

    public String getField_error(){
        return field_error;
    }

    public void setField_label(ArrayList<String> field_label){
        this.field_label = field_label;
    }

    public ArrayList<String>  getField_label(){
        return field_label;
    }

    public void setField_max(ArrayList<String>  field_max){
        this.field_max = field_max;
    }

    public ArrayList<String>  getField_max(){
        return field_max;
    }

    public void setField_min(ArrayList<String>  field_min){
        this.field_min = field_min;
    }

    public ArrayList<String>  getField_min(){
        return field_min;
    }

    public void setField_option( LinkedHashMap  field_option){
        this.field_option = field_option;
    }

    public LinkedHashMap<String, String>  getField_option(){
        return field_option;
    }

    public void setField_type(String field_type){
        this.field_type = field_type;
    }

    public String getField_type(){
       return field_type;
    }

    public void setField_value(String field_value){
        this.field_value = field_value;
    }

    public String getField_value(){
        return field_value;
    }

    public void setDependency_field(String dependency_field) {
        this.dependency_field = dependency_field;
    }

    public String getDependency_field() {
        return dependency_field;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
