/*
 * Holds two separate jobs. checkUserProfile decides whether a User's profile is complete for its
 * education level. It checks three text fields first, then the course interest against
 * CourseInterest data, then level-specific fields that must not be -1. parseFollowResponse and
 * parseTopicFollow stream follow responses into NodeFollow and TopicFollow objects, which getNode
 * and getTopic return afterwards. Both parsers return the parseStatus result when it is not 2, 0
 * on any exception and 5 on success.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.CourseInterest;
import org.brinotra.mobile.models.NodeFollow;
import org.brinotra.mobile.models.TopicFollow;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class Home extends Parser {
    /**
     * Replaced only when a follow object is reached, so it keeps the value from an earlier call on
     * this instance otherwise.
     */
    private TopicFollow topic;
    private NodeFollow nodeFollow;
    static final String LOG_TAG = "Home";

    /**
     * Returns true only when gender, phone number and current location all pass isTextValid, the
     * course interest belongs to the user's education interest, and every field required for the
     * level is not -1.
     */
    public boolean checkUserProfile(BaseActivity activity,User userPrefrenceBean ) {
        int level = userPrefrenceBean.getEducationLevel();
        Utils.printLog(LOG_TAG,"Level Value : "+String.valueOf(level));

        if(StringUtils.isTextValid(userPrefrenceBean.getGender()) && StringUtils.isTextValid(userPrefrenceBean.getPhone_number())&&StringUtils.isTextValid(userPrefrenceBean.getCurrentLocation())){
            Utils.printLog(LOG_TAG,"Values OK ");
            CourseInterest courseInterests = new CourseInterest(activity);
            // Collects the course interest ids listed under the user's education interest. For
            // example, with entries (education 5, course 10) and (education 6, course 11) and a
            // user with education interest 5, ids becomes [10]. A user course interest of 10
            // passes, and 11 fails.
            ArrayList<Integer> ids = new ArrayList<>();
            for (CourseInterest.CourseInterestInfo lArray : courseInterests.getCourseInfoList()) {
                   if( lArray.getEducationInterestId() == userPrefrenceBean.getEducationInterest()){
                       Utils.printLog(LOG_TAG,String.valueOf(lArray.getCourseInterestId()) );
                       ids.add(lArray.getCourseInterestId());
                   }
            }
            Utils.printLog("Home215",String.valueOf(userPrefrenceBean.getCourseInterest()));
            if(ids.contains(userPrefrenceBean.getCourseInterest())){
                Utils.printLog(LOG_TAG,"Course Interest Values OK ");
                // 10th
                if(level == 959) {
                    // A -1 in either checked field makes the result false.
                    return Float.valueOf(userPrefrenceBean.getTenth_percentage()) != -1 && userPrefrenceBean.getTenth_BoardName() != -1;
                }
                // 12th
                else if(level == 960){
                    // Each higher level repeats the checks of the one below and adds its own. 960
                    // adds the twelfth percentage, board and stream, 961 adds the graduation
                    // percentage and degree, and 963 adds work experience.
                    if (Float.valueOf(userPrefrenceBean.getTenth_percentage()) != -1 && userPrefrenceBean.getTenth_BoardName() != -1
                            && Float.valueOf(userPrefrenceBean.getTwelth_percentage()) != -1 && userPrefrenceBean.getTwelth_BoardName() != -1 && userPrefrenceBean.getTwelth_Stream() != -1){
                        Utils.printLog(LOG_TAG,"12 pass Badge  Ok");
                        return true;
                    }
                    else{
                        Utils.printLog(LOG_TAG,"12 pass Badge  not Ok");
                        return false;
                    }
                }
                // in graduation
                else if(level == 961){
                    if (Float.valueOf(userPrefrenceBean.getTenth_percentage()) != -1 && userPrefrenceBean.getTenth_BoardName() != -1
                            && Float.valueOf(userPrefrenceBean.getTwelth_percentage()) != -1 && userPrefrenceBean.getTwelth_BoardName() != -1 && userPrefrenceBean.getTwelth_Stream() != -1
                            && Float.valueOf(userPrefrenceBean.getGraduation_percenatge()) != -1 && userPrefrenceBean.getDegree() != -1){
                        Utils.printLog(LOG_TAG,"In Graduation Badge  Ok");
                        return true;
                    }
                    else{
                        Utils.printLog(LOG_TAG,"In Graduation Badge not Ok");
                        return false;
                    }

                }
                // graduate and above
                else if(level == 963){

                        if (Float.valueOf(userPrefrenceBean.getTenth_percentage()) != -1 && userPrefrenceBean.getTenth_BoardName() != -1 && Float.valueOf(userPrefrenceBean.getTwelth_percentage()) != -1 && userPrefrenceBean.getTwelth_BoardName() != -1 && userPrefrenceBean.getTwelth_Stream() != -1
                                && Float.valueOf(userPrefrenceBean.getGraduation_percenatge()) != -1 && userPrefrenceBean.getDegree() != -1 && userPrefrenceBean.getWork_experience() != -1){
                            Utils.printLog(LOG_TAG,"Graduate and Above Badge  Ok");
                            return true;
                        }
                        else{
                            Utils.printLog(LOG_TAG,"Graduate and Above Badge  not Ok");

                            return false;
                        }

                }
            }
            else {
                Utils.printLog(LOG_TAG,"Course Interest Values NOT OK ");

                return false;
            }

        }else{
            Utils.printLog(LOG_TAG,"Values NOT OK ");

            return false;
        }
        // Reached only when the text and course interest checks pass but the level is none of 959,
        // 960, 961 or 963, so any other level counts as incomplete.
        return false;
    }

    /**
     * Unlike the other parsers in this package, a null value here ends the parse with 0 instead of
     * being skipped.
     */
    public int parseFollowResponse(BaseActivity activity, Reader reader) {

        JsonReader jsonReader = new JsonReader(reader);
        // A new object is made on each call, so getNode reflects the latest call even if that call
        // stopped partway.
        nodeFollow = new NodeFollow();

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String fieldName = jsonReader.nextName();
                // Every field name goes through parseStatus, and any result other than 2 is
                // returned at once.
                int status = super.parseStatus(activity, fieldName, jsonReader);

                if (status != 2) return status;
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                switch (fieldName) {
                    case "follow_count":
                        nodeFollow.setFollowCount(jsonReader.nextInt());
                        break;
                    case "nid":
                        nodeFollow.setNid(jsonReader.nextInt());
                        break;
                    case "is_followed":
                        nodeFollow.setIsFollowed(jsonReader.nextInt());
                        break;
                    default: jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (Exception e) {
            return 0;
        } finally{
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    public NodeFollow getNode() {
        return nodeFollow;
    }

    /**
     * Only the "status" field goes through parseStatus here. A null "follow" value returns 0, and
     * any exception also gives 0.
     */
    public int parseTopicFollow(BaseActivity activity, Reader reader) {

        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String fieldName = jsonReader.nextName();

                // Because "status" falls through into "follow", after a passing status check the
                // same pass tries to read an object at the reader's current position.
                switch (fieldName) {
                    case "status":
                        int status = super.parseStatus(activity, fieldName, jsonReader);
                        if (status != 2) return status;
                        // falls through to read the follow object
                    case "follow":
                        if (jsonReader.peek() == JsonToken.NULL) {
                            return 0;
                        }

                        // topic_nid and question_nid both set nId, and topic_status and
                        // question_status both set topicStatus, so the later key in the object
                        // wins. For example, topic_nid 5 followed by question_nid 9 leaves nId at
                        // 9.
                        topic = new TopicFollow();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                               String  followContent = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                switch (followContent) {

                                    case "topic_name":
                                        topic.setTopicName(jsonReader.nextString());
                                        break;
                                    case "topic_nid":
                                        topic.setnId(jsonReader.nextInt());
                                        break;
                                    case "topic_status":
                                        topic.setTopicStatus(jsonReader.nextInt());
                                        break;
                                    case "topic_parent_id":
                                        topic.setMapNid(jsonReader.nextInt());
                                        break;
                                    case "topic_parent_group":
                                        topic.setParentGroup(jsonReader.nextString());
                                        break;
                                    case "question_status":
                                        topic.setTopicStatus(jsonReader.nextInt());
                                        break;
                                    case "follow_status":
                                        topic.setStatus(jsonReader.nextInt());
                                        break;
                                    case "question_nid":
                                        topic.setnId(jsonReader.nextInt());
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                }
                            }
                            jsonReader.endObject();

                            break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (Exception e) {
            return 0;
        } finally{
            super.closeJsonReader(jsonReader);
        }
        return 5;
    }

    /**
     * Returns null if no follow object has been read by this instance.
     */
    public TopicFollow getTopic() {
        return topic;
    }


}
