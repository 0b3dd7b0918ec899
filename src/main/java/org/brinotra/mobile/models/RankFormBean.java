/*
 * Describes one input field of a rank form tied to an exam id: its id, name, type, minimum,
 * maximum and an ordered map of choices, with all scalars kept as strings. It implements
 * Serializable rather than Parcelable, so it travels through Java serialization. The fixed
 * serialVersionUID decides whether serialized instances still load after the class changes.
 */
package org.brinotra.mobile.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class RankFormBean implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String rank_examid;

    private String field_id;

    private String field_name;

    private String field_type;

    /**
     * Bounds are stored as strings, so any numeric use must parse them first. Nothing in this
     * class checks them.
     */
    private String field_min;

    private String field_max;

    /**
     * LinkedHashMap and String are both Serializable, so the bean serializes with its map, and the
     * entries keep their insertion order.
     */
    private LinkedHashMap<String, String> vocabMap;

    public RankFormBean() {
    }

    /**
     * Keeps the passed map reference as is, so later changes to that map show through getVocabMap.
     */
    public RankFormBean(String rank_examid, String field_id,
                        String field_name, String field_type,
                        String field_min, String field_max,
                        LinkedHashMap<String, String> vocabMap) {
        this.rank_examid = rank_examid;
        this.field_id = field_id;
        this.field_name = field_name;
        this.field_type = field_type;
        this.field_min = field_min;
        this.field_max = field_max;
        this.vocabMap = vocabMap;
    }

    public String getRank_examid() {
        return rank_examid;
    }

    public void setRank_examid(String rank_examid) {
        this.rank_examid = rank_examid;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getField_min() {
        return field_min;
    }

    public void setField_min(String field_min) {
        this.field_min = field_min;
    }

    public String getField_max() {
        return field_max;
    }

    public void setField_max(String field_max) {
        this.field_max = field_max;
    }

    public LinkedHashMap<String, String> getVocabMap() {
        return vocabMap;
    }

    public void setVocabMap(LinkedHashMap<String, String> vocabMap) {
        this.vocabMap = vocabMap;
    }
}
