/*
 * Holds one placement figure for a college: a stream id and name, a degree name, median and
 * average salary, and a year. Camel-case accessors sit over snake-case fields, and toString prints
 * the raw field names.
 */
package org.brinotra.mobile.models;

public class CollegePlacementsBean {
    private int stream;
    private String stream_name;
    private String degree_name;
    /**
     * Salaries are whole ints with no unit stored; an unset value reads 0, which cannot be told
     * apart from a real zero.
     */
    private int median_salary;
    private int avg_salary;
    /**
     * year is a plain int with no range check; a bean never given one reads 0.
     */
    private int year;

    public String getDegreeName() {
        return degree_name;
    }

    public void setDegreeName(String degree_name) {
        this.degree_name = degree_name;
    }

    public int getMedianSalary() {
        return median_salary;
    }

    public void setMedianSalary(int median_salary) {
        this.median_salary = median_salary;
    }

    public int getAvgSalary() {
        return avg_salary;
    }

    public void setAvgSalary(int avg_salary) {
        this.avg_salary = avg_salary;
    }

    public int getStream() {
        return stream;
    }

    public void setStream(int stream) {
        this.stream = stream;
    }

    public String getStreamName() {
        return stream_name;
    }

    public void setStreamName(String stream_name) {
        this.stream_name = stream_name;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "CollegePlacementsBean{" +
                "stream=" + stream +
                ", stream_name='" + stream_name + '\'' +
                ", degree_name='" + degree_name + '\'' +
                ", median_salary=" + median_salary +
                ", avg_salary=" + avg_salary +
                ", year=" + year +
                '}';
    }
}
