/*
 * Reads two streamed JSON responses into maps kept on the parser. parseCareerSkills fills
 * skillsMap from a skill_list object, and parseCareerData fills ei_map from a data array; both use
 * a Gson JsonReader. Both walk the top-level object key by key and hand each key to the inherited
 * parseStatus first, stopping with its result when that is not 2. parseCareerData keeps only beans
 * whose id is a key of the fixed table from getEI_career_advisor, and it reads nested degree lists
 * through parseDegree. The getters return whatever the last parse built, or null if no parse has
 * created that map yet.
 */
package org.brinotra.mobile.algo;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.CareerAdvisorBean;
import org.brinotra.mobile.views.BaseActivity;

public class CareerAdviserDataParser extends Parser{
    private static final String KEY_SKILL_LIST = "skill_list";
    private static final String KEY_DATA = "data";
    /**
     * The outer key is the id found under skill_list, and each inner map keeps that group's skill
     * pairs in response order. Stays null until a skill_list key with a non-null value is read.
     */
    private HashMap<String, LinkedHashMap<String, String>> skillsMap;
    /**
     * Keyed by the string value found beside an element's ei id, not by the id itself. Null until
     * a data key with a non-null value is read.
     */
    private HashMap<String, CareerAdvisorBean> ei_map;

    public HashMap<String, LinkedHashMap<String, String>> getSkillsMap() {
        return skillsMap;
    }

    public HashMap<String, CareerAdvisorBean> getEi_map() {
        return ei_map;
    }



    /**
     * Returns the status from parseStatus whenever it is not 2. Otherwise it returns 2 when at
     * least one skill group was stored, and 0 when none was or the stream threw an IOException.
     */
    public int parseCareerSkills(BaseActivity activity, Reader reader){

        JsonReader jsonReader = new JsonReader(reader);
        try{
            jsonReader.beginObject();
            while(jsonReader.hasNext()){
                String key = jsonReader.nextName();
                int status = super.parseStatus(activity, key, jsonReader);
                if (status != 2){
                    return status;
                }
                // A null value under any top-level key is skipped and parsing goes on with the
                // next key.
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                if (key.equalsIgnoreCase(KEY_SKILL_LIST)){
                    // A fresh map is built each time the key is met, so a repeated skill_list key
                    // replaces the groups read before it.
                    skillsMap = new HashMap<>();
                    jsonReader.beginObject();
                    while(jsonReader.hasNext()){
                        String id = jsonReader.nextName();
                        // A null group is left out of the map entirely rather than stored as an
                        // empty map.
                        if (jsonReader.peek() == JsonToken.NULL){
                             jsonReader.skipValue();
                             continue;
                        }
                        jsonReader.beginObject();
                        LinkedHashMap<String,String> skills = new LinkedHashMap<>();
                        while(jsonReader.hasNext()){
                            String key_skill = jsonReader.nextName();
                            if (jsonReader.peek() == JsonToken.NULL){
                                jsonReader.skipValue();
                                continue;
                            }
                            // Gson's nextString also accepts a numeric JSON value and returns it
                            // as text.
                            String skill = jsonReader.nextString();
                            skills.put(key_skill, skill);
                        }
                        jsonReader.endObject();
                        skillsMap.put(id, skills);
                    }
                    jsonReader.endObject();
                }
            }
            jsonReader.endObject();

            // Example: skill_list {"7": {"a": "Java"}} stores one group, so 2 is returned. An
            // empty skill_list object, or no skill_list key at all, gives 0.
            return (skillsMap != null && skillsMap.size() > 0)? 2 : 0;
        }catch (IOException e){
            e.printStackTrace();

            return 0;
        }finally {
            // Runs on every exit path, including the early returns of a parseStatus result.
            super.closeJsonReader(jsonReader);

        }
    }

    /**
     * Returns parseStatus's result when it is not 2, 2 after the whole object has been read, and 3
     * on an IOException.
     */
    public int parseCareerData(Reader reader, BaseActivity activity){
        HashMap<String,String> ei_career_advisor = getEI_career_advisor();
        JsonReader jsonReader = new JsonReader(reader);
        try{
            jsonReader.beginObject();
            while(jsonReader.hasNext()){
                String key = jsonReader.nextName();
                int status = super.parseStatus(activity, key, jsonReader);
                if (status != 2){
                    return status;
                }
                // As in parseCareerSkills, a null top-level value is skipped and parsing goes on.
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }

                if (key.equalsIgnoreCase(KEY_DATA)){
                        ei_map = new HashMap<>();

                        String ei_id = null;

                        jsonReader.beginArray();
                        while(jsonReader.hasNext()){
                            jsonReader.beginObject();
                            CareerAdvisorBean bean = new CareerAdvisorBean();
                            while(jsonReader.hasNext()){
                                String name = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL){
                                    jsonReader.skipValue();
                                    continue;
                                }
                                // Inside each data element, degrees holds the degree list. Any
                                // other non-null name is taken as the bean's ei id, and its string
                                // value becomes the key the bean is stored under.
                                switch (name){
                                    case "degrees":{
                                        bean.setDegreeMap(parseDegree(jsonReader));

                                        break;
                                    }
                                    default:{
                                        ei_id = jsonReader.nextString();
                                        bean.setEi_id(name);
                                        break;
                                    }
                                }
                            }
                            jsonReader.endObject();
                            // The bean is not stored while no ei value has been read (still null)
                            // or the value read is empty.
                            if (TextUtils.isEmpty(ei_id)){
                                continue;
                            }

                            // Example: the element {"39": "abc", "degrees": [...]} sets the bean's
                            // ei id to "39", which is a key of getEI_career_advisor, so the bean
                            // is stored under "abc". A name outside that table drops the bean.
                            if (ei_career_advisor != null && ei_career_advisor.keySet() != null
                            && new ArrayList<String>(ei_career_advisor.keySet()).contains(bean.getEi_id())) {
                                ei_map.put(ei_id, bean);
                            }
                        }
                        jsonReader.endArray();

                }
            }
            jsonReader.endObject();
            return 2;
        }catch (IOException e){
            e.printStackTrace();
            return 3;
        }finally {
            super.closeJsonReader(jsonReader);
        }


    }



    /**
     * Reads an array of degree objects into a map ordered as in the response. Example: {"12":
     * "BTech", "courses": {"5": "CSE"}} gives the key "BTech", with degree id "12" and courses
     * {"CSE" -> "5"}.
     */
    private LinkedHashMap<String, CareerAdvisorBean.Degree> parseDegree(JsonReader jsonReader) throws IOException {
        LinkedHashMap<String, CareerAdvisorBean.Degree> map = new LinkedHashMap<>();
        jsonReader.beginArray();
        String id = null;
        while(jsonReader.hasNext()){
            jsonReader.beginObject();
            CareerAdvisorBean.Degree bean = new CareerAdvisorBean.Degree();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case "courses":{
                        jsonReader.beginObject();
                        LinkedHashMap<String,String> coursesMap = new LinkedHashMap<>();
                        while(jsonReader.hasNext()){
                            String course_id = jsonReader.nextName();
                            if (jsonReader.peek() == JsonToken.NULL){
                                jsonReader.skipValue();
                                continue;
                            }
                            // keyed by course name, value is the course id
                            coursesMap.put(jsonReader.nextString(), course_id);
                        }

                        // An empty or all-null courses object leaves the degree's course map unset
                        // instead of storing an empty map.
                        if (coursesMap.size() > 0) {
                            bean.setCoursesMap(coursesMap);
                        }

                        jsonReader.endObject();
                        break;
                    }
                    default:{
                        bean.setDegree_id(name);
                        id = jsonReader.nextString();
                        break;
                    }
                }
            }

            // A degree object with no non-empty id value is read past but not added.
            if (!TextUtils.isEmpty(id)){
                map.put(id, bean);
            }
            jsonReader.endObject();
        }
        jsonReader.endArray();
        return map;
    }



    /**
     * Builds a new four-entry map on every call. parseCareerData looks only at its keys.
     */
    public HashMap<String, String> getEI_career_advisor(){
        HashMap<String, String> careerAdviseMap =new HashMap<>();
        careerAdviseMap.put("39", "Engineering");
        careerAdviseMap.put("53", "Management");
        careerAdviseMap.put("114626", "Law");
        careerAdviseMap.put("112", "Medical");

        return careerAdviseMap;

    }
}
