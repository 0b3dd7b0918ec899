/*
 * Streams a JSON response into a list of ExpertProfile objects and a result flag, using Gson's
 * JsonReader. parseExpertProfiles walks the top-level object, lets the inherited parseStatus
 * inspect each key, and hands the data array to parseExperts. parseExperts calls parseExpert for
 * each element, which calls parseEpert, parseProduct and parseStudentRatings for nested objects.
 * Every level skips JSON nulls and unknown keys, so absent fields keep their defaults. Results are
 * kept in fields and read through the getters after parsing returns.
 */
package org.brinotra.mobile.expertchat.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.expertchat.models.Expert1;
import org.brinotra.mobile.expertchat.models.ExpertProfile;
import org.brinotra.mobile.expertchat.models.Product;
import org.brinotra.mobile.expertchat.models.StudentRating;
import org.brinotra.mobile.views.BaseActivity;

public class ExpertDataParser extends Parser {

    private static final String RESULT = "result";
    private static final String DATA = "data";
    private static final String ID = "id";
    private static final String CHAT_SCREENSHOTS = "chat_screenshots";
    private static final String STUDENT_RATINGS = "student_ratings";
    private static final String BENEFITS = "benefits";
    private static final String PRODUCT = "product";
    private static final String THUMBNAIL = "thumbnail";
    private static final String PROFILE_PIC = "profile_pic";
    private static final String COUNSELLED = "counselled";
    private static final String EXPERIENCE = "experience";
    private static final String VIDEO_URL = "video_url";
    private static final String EXPERT_STREAM = "expert_stream";
    private static final String EXPERT_IN = "expert_in";
    private static final String BIO = "bio";
    private static final String IS_DEMOABLE = "is_demoable";
    private static final String EXPERT = "expert";
    private static final String STUDENT = "student";
    private static final String RATING = "rating";
    private static final String REVIEW = "review";
    private static final String NAME = "name";
    private static final String UID = "uid";
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String PRICE = "price";
    private static final String OFFERED_PRICE = "offered_price";
    private static final String IS_PURCHASED = "is_purchased";
    private static final String ACTIVE = "active";

    /**
     * Stays null until a non-null data key has been parsed. Each successful data parse replaces it
     * with a new list.
     */
    private List<ExpertProfile> expertProfiles;
    private boolean result;


    public boolean isResult() {
        return result;
    }

    public List<ExpertProfile> getExpertProfiles() {
        return expertProfiles;
    }

    /**
     * Returns the parseStatus code as soon as it differs from 2. It returns 5 once the whole
     * top-level object is read, and 0 when the reader throws IOException. Callers should check the
     * code before they read getExpertProfiles or isResult.
     */
    public int parseExpertProfiles(BaseActivity mContext, Reader jsonData) {
        JsonReader reader = new JsonReader(jsonData);
        try{
            reader.beginObject();
            while (reader.hasNext()){
                String name = reader.nextName();
                // parseStatus sees every key before the switch does. Any value other than 2 ends
                // parsing and is passed straight back to the caller.
                int val = super.parseStatus(mContext, name, reader);
                if(val!=2) return val;
                // A null value is consumed and skipped, so the reader stays on the next name and
                // the fields keep their earlier values.
                if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                }
                switch (name){
                    case RESULT:
                        result = reader.nextBoolean();
                        break;

                    case DATA:
                        expertProfiles = parseExperts(reader);
                        break;

                    // Unknown keys are skipped whole, including nested objects or arrays, so new
                    // server fields do not break parsing.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return 5;
        }catch (IOException e){
            e.printStackTrace();
            return 0;
        }finally {
            // The reader is closed on every exit path, including the early return of a status
            // code.
            super.closeJsonReader(reader);
        }
    }
    /**
     * Expects the current token to be an array. An empty array gives an empty list, not null.
     */
    private List<ExpertProfile> parseExperts(JsonReader mJsonReader) throws IOException{
        List<ExpertProfile> expertProfiles = new ArrayList<ExpertProfile>();
        mJsonReader.beginArray();
        while (mJsonReader.hasNext()){
            expertProfiles.add(parseExpert(mJsonReader));
        }
        mJsonReader.endArray();
        return expertProfiles;
    }

    /**
     * Builds one profile per JSON object. A null value or an unknown key leaves the matching field
     * at its default, for example id 0 or a null bio.
     */
    private ExpertProfile parseExpert(JsonReader mJsonReader) throws IOException{
        mJsonReader.beginObject();
        ExpertProfile expert = new ExpertProfile();
        while (mJsonReader.hasNext()){
            String key = mJsonReader.nextName();
            if(mJsonReader.peek() == JsonToken.NULL){
                mJsonReader.skipValue();
                continue;
            }
            switch (key){
                case ID:
                    expert.setId(mJsonReader.nextInt());
                    break;

                case EXPERT:
                    // The nested expert object goes to parseEpert, which keeps only uid and name.
                    expert.setExpert(parseEpert(mJsonReader));
                    break;

                case CHAT_SCREENSHOTS:
                    mJsonReader.beginArray();
                    while (mJsonReader.hasNext()){
                        // Appends to the list the profile created, so repeated keys in one object
                        // add more items instead of replacing them.
                        expert.getChatScreenshots().add(mJsonReader.nextString());
                    }
                    mJsonReader.endArray();
                    break;

                case STUDENT_RATINGS:
                    mJsonReader.beginArray();
                    while (mJsonReader.hasNext()){
                        expert.getStudentRatings().add(parseStudentRatings(mJsonReader));
                    }
                    mJsonReader.endArray();
                    break;

                case BENEFITS:
                    mJsonReader.beginArray();
                    while (mJsonReader.hasNext()){
                        expert.getBenefits().add(mJsonReader.nextString());
                    }
                    mJsonReader.endArray();
                    break;

                case PRODUCT:
                    expert.setProduct(parseProduct(mJsonReader));
                    break;

                case THUMBNAIL:
                    expert.setThumbnail(mJsonReader.nextString());
                    break;

                case PROFILE_PIC:
                    expert.setProfilePic(mJsonReader.nextString());
                    break;

                case COUNSELLED:
                    // nextInt accepts a JSON number or a numeric string and stores it as an
                    // Integer. A fractional value such as 3.5 raises NumberFormatException.
                    expert.setCounselled(mJsonReader.nextInt());
                    break;

                case EXPERIENCE:
                    expert.setExperience(mJsonReader.nextInt());
                    break;

                case VIDEO_URL:
                    expert.setVideoUrl(mJsonReader.nextString());
                    break;

                case EXPERT_STREAM:
                    expert.setExpertStream(mJsonReader.nextString());
                    break;

                case EXPERT_IN:
                    expert.setExpertIn(mJsonReader.nextString());
                    break;

                case BIO:
                    expert.setBio(mJsonReader.nextString());
                    break;

                case IS_DEMOABLE:
                    expert.setDemoable(mJsonReader.nextBoolean());
                    break;

                default:
                    mJsonReader.skipValue();
                    break;
            }
        }
        mJsonReader.endObject();
        return expert;
    }

    /**
     * Reads one rating object. The rating is taken with nextDouble, so 4 and 4.5 are both
     * accepted.
     */
    private StudentRating parseStudentRatings(JsonReader mJsonReader) throws IOException{
        StudentRating student = new StudentRating();
        mJsonReader.beginObject();
        while (mJsonReader.hasNext()){
            String key = mJsonReader.nextName();
            if(mJsonReader.peek() == JsonToken.NULL){
                mJsonReader.skipValue();
                continue;
            }
            switch (key){
                case STUDENT:
                    student.setStudent(mJsonReader.nextString());
                    break;

                case RATING:
                    student.setRating(mJsonReader.nextDouble());
                    break;

                case REVIEW:
                    student.setReview(mJsonReader.nextString());
                    break;

                default:
                    mJsonReader.skipValue();
                    break;
            }
        }
        mJsonReader.endObject();
        return student;
    }

    /**
     * Reads one product object. Price, offered price and active are read as ints, so fractional
     * JSON numbers fail here.
     */
    private Product parseProduct(JsonReader mJsonReader) throws IOException{
        Product product = new Product();
        mJsonReader.beginObject();
        while (mJsonReader.hasNext()){
            String key = mJsonReader.nextName();
            if(mJsonReader.peek() == JsonToken.NULL){
                mJsonReader.skipValue();
                continue;
            }
            switch (key){
                case ID:
                    product.setId(mJsonReader.nextInt());
                    break;

                case TYPE:
                    product.setType(mJsonReader.nextString());
                    break;

                case TITLE:
                    product.setTitle(mJsonReader.nextString());
                    break;

                case PRICE:
                    product.setPrice(mJsonReader.nextInt());
                    break;

                case OFFERED_PRICE:
                    product.setOfferedPrice(mJsonReader.nextInt());
                    break;

                case ACTIVE:
                    product.setActive(mJsonReader.nextInt());
                    break;

                // The boolean is turned into a status string: true gives "Success" and false gives
                // "Failed". A null is_purchased is skipped by the check above, so the status keeps
                // whatever value a new Product starts with.
                case IS_PURCHASED:
                    boolean isPurchased = mJsonReader.nextBoolean();
                    if(isPurchased){
                        product.setStatus("Success");
                    }else {
                        product.setStatus("Failed");
                    }
                    break;

                default:
                    mJsonReader.skipValue();
                    break;
            }
        }
        mJsonReader.endObject();
        return product;
    }

    /**
     * Keeps only uid and name from the nested expert object and skips every other key.
     */
    private Expert1 parseEpert(JsonReader mJsonReader) throws IOException{
        Expert1 expert = new Expert1();
        mJsonReader.beginObject();
        while (mJsonReader.hasNext()){
            String key = mJsonReader.nextName();
            if(mJsonReader.peek() == JsonToken.NULL){
                mJsonReader.skipValue();
                continue;
            }
            switch (key){
                case UID:
                    expert.setUid(mJsonReader.nextInt());
                    break;

                case NAME:
                    expert.setName(mJsonReader.nextString());
                    break;

                default:
                    mJsonReader.skipValue();
                    break;
            }
        }
        mJsonReader.endObject();
        return expert;
    }
}
