/*
 * Reads login and OTP server responses with Gson's streaming JsonReader. parseLoginResponse walks
 * the top-level object and saves session values to preferences. It builds a User from the nested
 * "user" object with the helpers for study locations, college data and companions, stores it in
 * the database and returns an int status. The message and error code stay on the instance for the
 * caller to read afterwards through getMessage and getErrorCode. The two StatusBean methods read
 * flat objects with the same four keys, matched without regard to case, and close the reader they
 * create when they finish.
 */
package org.brinotra.mobile.algo;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.StatusBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.FileUtils;
import org.brinotra.mobile.util.FinishApp;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Extends Parser, whose closeJsonReader is used here. One instance keeps the results of its last
 * parseLoginResponse call in user, message and errorCode, and those values stay until a later call
 * overwrites them.
 */
public class LoginParser extends Parser {

    /**
     * Key names used by parseCompanions and by the user switch. ASK_FOR_IDP is also the preference
     * key its value is saved under.
     */
    private static final String COMPANION = "companion";
    private static final String PREPBUDDY_URL = "prepbuddy_url";
    private static final String PRODUCT_NAME = "product_name";
    private static final String PRODUCT_ID = "product_id";
    private static final String PACK_PURCHASED_ID = "pack_purchased_id";
    private static final String PACK_PURCHASED = "pack_purchased";
    private static final String ORDER_ID = "order_id";
    private static final String ADDRESS_POPUP = "address_popup";
    private static final String ASK_FOR_IDP = "ask_for_idp";

    /**
     * Set only through setUser, which parseLoginResponse calls once the nested user object closes.
     * It stays as it was when the response has no user object or parsing stops earlier.
     */
    private User user;

    /**
     * Holds the string of the "status" or "error_msg" key, whichever one ends parsing. It is not
     * reset between calls.
     */
    private String message;
    /**
     * Stays -1 until an "error_code" key is read. That key does not stop parsing, so the caller
     * sees it alongside whatever status the later keys produce.
     */
    int errorCode = -1;

    public int getErrorCode() {
        return errorCode;
    }

    static final String LOG_TAG = "LoginParser";


    /**
     * Handles keys in the order they arrive, and the first key that returns decides the result, so
     * later keys go unread. Returns 5 after the user row is inserted, 12 on "status", 11 on
     * "error_msg" and 1 on "unauthorized" inside the user object. Returns 3 on a null top-level
     * value, on any caught exception, or when the object ends with nothing having returned.
     */
    public int parseLoginResponse(final BaseActivity ctx, AppDBAdapter dbAdapter, Reader req_data_in) {
        JsonReader reader = new JsonReader(req_data_in);
        // This starting value is returned unchanged when the object ends without a returning key,
        // for example a body that holds only sessid and token.
        int userStatus = 3;
        try {
            reader.beginObject();
            while (reader.hasNext()) {

                String name = reader.nextName();

                // A null value under any top-level key ends parsing with 3, even though earlier
                // keys have already been saved to preferences.
                if (reader.peek() == JsonToken.NULL) {
                    userStatus = 3;
                    return userStatus;
                }

                switch (name) {
                    case "sessid":

                        // Session values go straight to preferences as they are read, so they stay
                        // saved even if a later key makes the call return 3.
                        PreferenceUtils.getInstance(ctx).saveString("sessid", reader.nextString());
                        break;
                    case "session_name":

                        PreferenceUtils.getInstance(ctx).saveString("session_name", reader.nextString());
                        break;
                    case "token":


                        PreferenceUtils.getInstance(ctx).saveString("token", reader.nextString());

                        break;
                    case "user":


                        //user details starts here
                        reader.beginObject();
                        // This local shadows the user field and reaches it only through setUser
                        // once the object closes.
                        User user = new User();

                        while (reader.hasNext()) {
                            String field = null;
                            field = reader.nextName();

                            // Null user fields are skipped, so the User keeps whatever values it
                            // was created with.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                continue;
                            }

                            switch (field) {
                                case "user_name":

                                    user.setUser_name(reader.nextString());

                                    break;
                                case "uid":

                                    // The uid is written to preferences first and then read back
                                    // with -1 as the fallback, so the User carries the stored
                                    // value.
                                    PreferenceUtils.getInstance(ctx).saveInt("uid", reader.nextInt());
                                    user.setUid(PreferenceUtils.getInstance(ctx).getInt("uid", -1));

                                    break;
                                case "email":
                                    String email = reader.nextString();
                                    PreferenceUtils.getInstance(ctx).saveString("email", email);
                                    // Besides preferences, the email is also passed to
                                    // FileUtils.storeFileCache along with the context.
                                    FileUtils.storeFileCache(ctx, email);
                                    user.setEmail(email);
                                    break;

                                case "password":

                                    user.setPassword(reader.nextInt());
                                    break;

                                case "picture_url":

                                    user.setPicture_url(reader.nextString());
                                    break;
                                case "date_of_birth":

                                    user.setDate_of_birth(reader.nextInt());
                                    break;

                                case "gender":

                                    user.setGender(reader.nextString());
                                    break;
                                case "phone_number":

                                    String mobile = reader.nextString();
                                    Utils.printLog("phone  == ", mobile);
                                    PreferenceUtils.getInstance(ctx).saveString("phone_number", mobile);
                                    user.setPhone_number(mobile);
                                    break;
                                case "current_location":

                                    user.setCurrentLocation(reader.nextString());
                                    break;
                                case "place_id":

                                    user.setPlace_id(reader.nextString());

                                    break;

                                case "education_interest":

                                    // A raw value of -1, or one that getDomainValue maps to 0,
                                    // stores -1 both in the "domain" preference and on the User.
                                    // Otherwise the preference gets the mapped id while the User
                                    // keeps the raw value. For example, if 4 maps to 12, "domain"
                                    // becomes 12 and educationInterest becomes 4.
                                    int eduInt = reader.nextInt();
                                    if (eduInt == -1) {
                                        PreferenceUtils.getInstance(ctx).saveInt("domain", -1);
                                        user.setEducationInterest(-1);

                                    } else {
                                        int level_mapping_id = MappingUtils.getDomainValue(eduInt);

                                        if (level_mapping_id == 0) {
                                            PreferenceUtils.getInstance(ctx).saveInt("domain", -1);
                                            user.setEducationInterest(-1);

                                        } else {
                                            PreferenceUtils.getInstance(ctx).saveInt("domain", level_mapping_id);
                                            user.setEducationInterest(eduInt);
                                        }
                                    }

                                    break;

                                case "course_interest":

                                    int courseInt = reader.nextInt();

                                    // Reads the education interest set so far, so the result
                                    // depends on key order. If course_interest comes before
                                    // education_interest, the check sees whatever the User held
                                    // when it was created.
                                    if (user.getEducationInterest() == -1) {

                                        user.setCourseInterest(-1);

                                    } else {

                                        user.setCourseInterest(courseInt);
                                    }

                                    break;

                                case "domain_name":
                                    // Saved only to preferences; the User gets no domain name.
                                    String domainName = reader.nextString();
                                    PreferenceUtils.getInstance(ctx).saveString("domain_name",domainName);



                                    break;


                                case "secondary_education_interest1":


                                    // The secondary interests store the mapped value, unlike
                                    // education_interest, which keeps the raw one. A mapping of 0
                                    // is stored as it is.
                                    int value_1 = MappingUtils.getDomainValue(reader.nextInt());
                                    user.setSecondary_education_intrest1(value_1);

                                    break;
                                case "secondary_education_interest2":

                                    int value_2 = MappingUtils.getDomainValue(reader.nextInt());


                                    user.setSecondary_education_intrest2(value_2);


                                    break;
                                case "secondary_education_interest3":

                                    int value_3 = MappingUtils.getDomainValue(reader.nextInt());

                                    user.setSecondary_education_intrest3(value_3);


                                    break;
                                case "education_level":

                                    int education_level = reader.nextInt();
                                    // A level that getLevelString has no label for is stored as -1
                                    // and not saved to preferences, so a level saved by an earlier
                                    // login stays in place.
                                    if (MappingUtils.getLevelString(education_level) == null) {

                                        user.setEducationLevel(-1);

                                    } else {

                                        user.setEducationLevel(education_level);
                                        PreferenceUtils.getInstance(ctx).saveInt("education_level", education_level);
                                    }

                                    break;
                                case "tenth_percentage":

                                    // Marks are read as doubles and turned into strings, so 85 is
                                    // stored as "85.0".
                                    user.setTenth_percentage(String.valueOf(reader.nextDouble()));

                                    break;

                                case "tenth_board_name":

                                    user.setTenth_BoardName(reader.nextInt());

                                    break;
                                case "twelth_percentage":

                                    user.setTwelth_percentage(String.valueOf(reader.nextDouble()));

                                    break;


                                case "twelth_board_name":

                                    user.setTwelth_BoardName(reader.nextInt());

                                    break;
                                case "twelth_stream":

                                    user.setTwelth_Stream(reader.nextInt());

                                    break;

                                case "graduation_marks":

                                    user.setGraduation_percenatge(String.valueOf(reader.nextDouble()));

                                    break;
                                case "work_experience":

                                    user.setWork_experience(reader.nextInt());

                                    break;

                                case "phone_verified":

                                    int status_for_phone_verified = reader.nextInt();
                                    user.setVerifiedStatus(status_for_phone_verified,ctx);
                                    Utils.printLog("VerificationStatus", "status == " + user.getVerifiedStatus(ctx));

                                    break;

                                case "graduation_degree":

                                    user.setDegree(reader.nextInt());

                                    break;

                                case "preferred_study_location":

                                    // Consumes the whole array and sets the User's study location
                                    // list.
                                    parseStudyLocation(reader, user);

                                    break;

                                case "preferred_min_fee":

                                    user.setPreferred_minFee(reader.nextString());

                                    break;

                                case "preferred_max_fee":

                                    user.setPreferred_maxFee(reader.nextString());

                                    break;

                                case "loan":

                                    user.setLoan(reader.nextString());

                                    break;

                                case "coaching":

                                    user.setCoaching(reader.nextString());

                                    break;

                                case "coaching_option":

                                    user.setCoaching_option(reader.nextString());

                                    break;
                                // Each entry is one string split on commas. "42,Foo" gives exam id
                                // "42" and preferred exam "Foo", and any text after a second comma
                                // is dropped. An entry with no comma throws an index exception,
                                // which the outer catch turns into 3.
                                case "exam_interested": {
                                    reader.beginArray();
                                    List<User.ExamsInterested> examsInterestedList = new ArrayList<>();
                                    while (reader.hasNext()) {

                                        String name2 = reader.nextString();
                                        User.ExamsInterested exam = new User.ExamsInterested();
                                        String[] examDetails = name2.split(",");
                                        exam.setExamId(examDetails[0]);
                                        exam.setPreferedExam(examDetails[1]);
                                        examsInterestedList.add(exam);

                                    }
                                    user.setExamsInterestedList(examsInterestedList);
                                    reader.endArray();
                                    // The list is set to null when the education interest or level
                                    // is -1 at this point, so this check also depends on those
                                    // keys arriving earlier.
                                    if(user.getEducationInterest()==-1||user.getEducationLevel() == -1){
                                        user.setExamsInterestedList(null);
                                    }

                                    break;
                                }

                                case "review_count":

                                    user.setReview_count(reader.nextInt());

                                    break;
                                case "review_ug_count":

                                    user.setReview_count_ug(reader.nextInt());

                                    break;
                                case "review_pg_count":

                                    user.setReview_count_pg(reader.nextInt());

                                    break;
                                case "college_data":

                                    ArrayList<User.CollegeData> collegeDataArrayList = getCollegeData(reader);
                                    user.setCollegeDataArrayList(collegeDataArrayList);

                                    break;
                                case "roles":

                                    user.setUser_roles(reader.nextString());

                                    break;


                                case "tenth_scoring_type":

                                    user.setTenthScoringType(reader.nextInt());

                                    break;


                                case "twelth_scoring_type":

                                    user.setTwelthScoringType(reader.nextInt());

                                    break;
                                case "graduation_scoring_type":

                                    user.setGraducationScoringtype(reader.nextInt());

                                    break;

                                case "email_verified":

                                    // Any exception from this read is caught here, so it does not
                                    // reach the outer catch and end the whole parse with 3.
                                    try{

                                        user.setEmail_verification_status(reader.nextInt());

                                    }catch (Exception e){

                                    }


                                    break;


                                case "previous_email":

                                    user.setPrevious_email(reader.nextString());

                                    break;


                                case "previous_phone_number":
                                    user.setPrevious_mobile_number(reader.nextString());

                                    break;

                                case "previous_uid" :
                                    user.setPrevious_UId(reader.nextInt());
                                    break;


                                // Companions are written to the database at once through
                                // AppDBAdapter.getInstance, not the dbAdapter parameter, so they
                                // stay stored even if the user insert later fails.
                                case COMPANION:
                                    List<Companion> companions = parseCompanions(reader);
                                    AppDBAdapter.getInstance(ctx).insertCompanionProducts(companions);
                                    break;

                                case ASK_FOR_IDP:
                                    boolean askForIdp = reader.nextBoolean();
                                    Utils.printLog("ASK_FOR_IDP", "->" + askForIdp);
                                    PreferenceUtils.getInstance(ctx).saveBoolean(ASK_FOR_IDP, askForIdp);
                                    break;

                                case "unauthorized":
                                    // Posting to the main looper runs finishView on the UI thread,
                                    // whichever thread is parsing. The method then returns 1
                                    // without consuming the value, the User is never stored, and
                                    // the finally block still hands the reader to closeJsonReader.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            FinishApp.getInstance().finishView("LOGIN HELPER", ctx);
                                        }
                                    });
                                    return 1;
                                default:
                                    // Unknown user keys are skipped whole, including nested
                                    // objects and arrays.
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // user  details  ends here
                        setUser(user);

                        Utils.printLog("VerificationStatus", "status111 == " + user.getVerifiedStatus(ctx) + ":" + user.getPhone_number());
                        //insert values into user database
                        long inserted_value = dbAdapter.insertUserData(user, ctx);
                        if (inserted_value > -1) {

                            // Returns as soon as the row is inserted, so top-level keys after
                            // "user" are never read.
                            userStatus = 5;
                            Utils.printLog("LoginParser", "insertedvalues" + inserted_value);
                            return userStatus;

                        } else {

                            // A failed insert keeps the loop going, so a later status, error_msg
                            // or null value can still decide the result.
                            userStatus = 3;
                        }

                        break;

                    case "status":

                        message = reader.nextString();
                        userStatus = 12;
                        return userStatus;

                    case "error_msg":

                        message = reader.nextString();
                        userStatus = 11;
                        return userStatus;

                    case "error_code":
                        // Recorded without returning; parsing moves on to the next key.
                        errorCode = reader.nextInt();
                        break;

                    default:
                        reader.skipValue();
                        break;
                }// switch
            }// while
            reader.endObject();
        } catch (Exception e) {
            e.printStackTrace();
            userStatus = 3;

        } finally {

            // Runs on every return path, including the early returns inside the loop.
            super.closeJsonReader(reader);
        }
        return userStatus;
    }

    /**
     * @return the user
     */
    public User getUser() {
        // Returns the User from the last parsed user object, or whatever was set before if none
        // was parsed.
        return user;
    }

    /**
     * @param user the user to set
     */
    public void setUser(User user) {
        this.user = user;
    }


    /**
     * Replaces the User's study locations with a list built from an array of objects. Every object
     * adds one Location, even if all its keys were null or unknown, and an empty array gives an
     * empty list.
     */
    private void parseStudyLocation(JsonReader reader, User user) throws IOException {

        reader.beginArray();
        List<User.Location> locationList = new ArrayList<>();
        while (reader.hasNext()) {

            reader.beginObject();
            User.Location location = new User.Location();
            while (reader.hasNext()) {

                String name2 = reader.nextName();

                if (reader.peek() == JsonToken.NULL) {

                    reader.skipValue();
                    continue;
                }

                switch (name2) {

                    case "place_id":

                        location.setPlaceID(reader.nextString());

                        break;

                    case "location":

                        location.setPreferedLocation(reader.nextString());

                        break;

                    case "country":

                        location.setCountryTid(reader.nextString());

                        break;

                    default:
                        reader.skipValue();
                        break;
                }


            }

            locationList.add(location);

            reader.endObject();
        }

        // The list is handed over before endArray, so a malformed array end throws after the User
        // has already been updated.
        user.setStudy_LocationArray(locationList);

        reader.endArray();
    }

    /**
     * Reads a flat object into a StatusBean. Only an IOException is caught, and it is swallowed,
     * so the caller gets whatever fields were set before the failure. An empty object returns a
     * bean with nothing set. If a key repeats, its last value wins.
     */
    public StatusBean onSavenForgotUserResponse(Reader reqin) {
        StatusBean statusBean = new StatusBean();
        JsonReader sisterReader = new JsonReader(reqin);

        try {

            sisterReader.beginObject();

            while (sisterReader.hasNext()) {

                String tagName = sisterReader.nextName();

                // Null values are skipped here, leaving the matching field of the bean unset.
                if (sisterReader.peek() == JsonToken.NULL) {
                    sisterReader.skipValue();
                    continue;
                }

                if (tagName.equalsIgnoreCase("status")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setStatus(sisterReader.nextString());
                    }
                } else if (tagName.equalsIgnoreCase("status_code")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setStatusCode(sisterReader.nextString());
                    }
                } else if (tagName.equalsIgnoreCase("otp")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setOtp(sisterReader.nextString());
                    }
                } else if (tagName.equalsIgnoreCase("otp_message")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setOtpMessage(sisterReader.nextString());
                    }
                } else {
                    sisterReader.skipValue();
                }
            }


        } catch (IOException e) {

        } finally {
            // The reader is closed whether parsing succeeded or not, and JsonReader.close also
            // closes the Reader passed in.
            try {
                sisterReader.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        return statusBean;
    }

    /**
     * Handles the same four keys as onSavenForgotUserResponse in a different order. The order does
     * not change the result, because each key sets only its own field.
     */
    public StatusBean onSaveOtpSend(Reader reqin) {
        StatusBean statusBean = new StatusBean();
        JsonReader sisterReader = new JsonReader(reqin);

        try {

            sisterReader.beginObject();

            while (sisterReader.hasNext()) {

                String tagName = sisterReader.nextName();

                if (sisterReader.peek() == JsonToken.NULL) {
                    sisterReader.skipValue();
                    continue;
                }

                if (tagName.equalsIgnoreCase("status")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setStatus(sisterReader.nextString());
                    }
                } else if (tagName.equalsIgnoreCase("otp")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setOtp(sisterReader.nextString());
                    }
                } else if (tagName.equalsIgnoreCase("status_code")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setStatusCode(sisterReader.nextString());
                    }
                } else if (tagName.equalsIgnoreCase("otp_message")) {

                    if (sisterReader.peek() != JsonToken.NULL) {
                        statusBean.setOtpMessage(sisterReader.nextString());
                    }
                } else {
                    sisterReader.skipValue();
                }
            }


        } catch (IOException e) {

        } finally {
            try {
                sisterReader.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        return statusBean;
    }

    /**
     * Meaningful after parseLoginResponse returns 11 or 12; otherwise it holds the value from an
     * earlier call, or null.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Builds one CollegeData for each object in the array and adds it even when every key was null
     * or unknown. Keys match with case, so the passing year is read only from "Passing_year" with
     * a capital P.
     */
    private ArrayList<User.CollegeData> getCollegeData(JsonReader reader) throws IOException {

        ArrayList<User.CollegeData> collegeDataList = new ArrayList<>();
        reader.beginArray();

        while (reader.hasNext()) {

            User.CollegeData collegeData = new User.CollegeData();
            reader.beginObject();
            while (reader.hasNext()) {

                String fields = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {

                    reader.skipValue();
                    continue;
                }
                switch (fields) {

                    case "college_name":

                        collegeData.setCollegeName(reader.nextString());

                        break;

                    case "college_level":

                        collegeData.setCollegeLevel(reader.nextString());

                        break;
                    case "Passing_year":

                        collegeData.setPassingYear(reader.nextString());

                        break;

                    case "admission_year":

                        collegeData.setAdmissionYear(reader.nextString());

                        break;

                    default:
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();

            collegeDataList.add(collegeData);
        }

        reader.endArray();

        return collegeDataList;
    }

    /**
     * Reads an array of companion objects. The integer fields use nextInt, which also accepts
     * numeric strings, while address_popup must be a JSON boolean. Errors propagate to the caller;
     * in parseLoginResponse that means its catch ends the parse with 3.
     */
    public List<Companion> parseCompanions(JsonReader reader) throws IOException {

        List<Companion> companions = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            Companion companion = new Companion();
            reader.beginObject();
            while (reader.hasNext()) {
                String fields = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {

                    reader.skipValue();
                    continue;
                }
                switch (fields) {
                    case PREPBUDDY_URL:
                        companion.setPrepbuddy_url(reader.nextString());
                        break;
                    case PRODUCT_NAME:
                        companion.setProduct_name(reader.nextString());
                        break;
                    case PRODUCT_ID:
                        companion.setProduct_id(reader.nextInt());
                        break;
                    case PACK_PURCHASED:
                        companion.setPack_purchased(reader.nextString());
                        break;
                    case PACK_PURCHASED_ID:
                        companion.setPack_purchased_id(reader.nextInt());
                        break;
                    case ORDER_ID:
                        companion.setOrder_id(reader.nextInt());
                        break;
                    case ADDRESS_POPUP:
                        companion.setAddress_popup(reader.nextBoolean());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();

            companions.add(companion);


        }
        // The closing bracket is consumed before returning, so the caller's reader is positioned
        // at the next user key.
        reader.endArray();
        return companions;
    }
}
