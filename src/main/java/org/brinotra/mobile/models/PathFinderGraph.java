/*
 * Carries a status code, an update message, exam and academic text values, and six
 * insertion-ordered maps from String keys to Float values, as a Serializable object. Setters
 * require LinkedHashMap arguments, while getters return the maps typed as HashMap. Because
 * LinkedHashMap extends HashMap, the caller gets the same map object, and iteration still follows
 * insertion order. toString reports only the exam and academic values.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PathFinderGraph implements Serializable {

	/**
	 * Fixed serialization id. Altering it makes previously serialized instances fail with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String examValue; 
	private String academicValue;
	private int status;
	private String updateMessage;
	private LinkedHashMap<String, Float> genderMap;
	private LinkedHashMap<String, Float> degreeMap;
	private LinkedHashMap<String, Float> tenMap;
	private LinkedHashMap<String, Float> twelveMap;
	private LinkedHashMap<String, Float> workMap;
	private LinkedHashMap<String, Float> graduateMap;

	public PathFinderGraph() {

	}

	/**
	 * Sets only the status; the maps, the message and both values stay null.
	 */
	public PathFinderGraph(int status){
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setUpdateMessage(String message) {
        updateMessage = message;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * Overwrites the code, whether it came from the constructor or from an earlier call.
     */
    public void setStatus(int statusMessage){
        this.status = statusMessage;
    }

	public HashMap<String, Float> getGenderMap() {
		return genderMap;
	}

	public void setGenderMap(LinkedHashMap<String, Float> genderMap) {
		this.genderMap = genderMap;
	}

	public HashMap<String, Float> getDegreeMap() {
		return degreeMap;
	}

	public void setDegreeMap(LinkedHashMap<String, Float> degreeMap) {
		this.degreeMap = degreeMap;

	}

	public HashMap<String, Float> getTenMap() {
		return tenMap;
	}

	public void setTenMap(LinkedHashMap<String, Float> tenMap) {
		this.tenMap = tenMap;
	}

	public HashMap<String, Float> getTwelveMap() {
		return twelveMap;
	}

	public void setTwelveMap(LinkedHashMap<String, Float> twelveMap) {
		this.twelveMap = twelveMap;
	}

	public HashMap<String, Float> getGraduateMap() {
		return graduateMap;
	}

	public void setGraduateMap(LinkedHashMap<String, Float> graduateMap) {
		this.graduateMap = graduateMap;
	}

	public HashMap<String, Float> getWorkMap() {
		return workMap;
	}

	public void setWorkMap(LinkedHashMap<String, Float> workMap) {
		this.workMap = workMap;
	}

	public String getExamValue() {
		return examValue;
	}

	public void setExamValue(String examValue) {
		this.examValue = examValue;
	}

	public String getAcademicValue() {
		return academicValue;
	}

	public void setAcademicValue(String academicValue) {
		this.academicValue = academicValue;
	}

	@Override
	public String toString() {
		// Labelled PathFinderResult. The status, the message and all six maps are left out.
		return "PathFinderResult [examValue=" + examValue + ", academicValue="
				+ academicValue + "]";
	}

}
