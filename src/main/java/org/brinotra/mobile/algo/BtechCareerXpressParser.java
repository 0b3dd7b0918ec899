/*
 * Reads JSON responses with Gson's streaming JsonReader into model beans for three response
 * shapes: an xpress session with experts and nested questions and answers, a single webinar with
 * experts and a video detail object, and a paged list of webinars. Each public parse method wraps
 * the given Reader, walks the root object key by key, and hands nested arrays and objects to
 * helper methods. The helpers share that same reader and must consume exactly their own value,
 * closing bracket included, so the caller's loop resumes at the next key. Results are stored in
 * instance fields and read through the getters after the parse call returns. An int result reports
 * the outcome: 5 when data was parsed, 0 when nothing was, and 3 on an IOException.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.btechcompanion.Answers;
import org.brinotra.mobile.models.btechcompanion.Experts;
import org.brinotra.mobile.models.btechcompanion.Questions;
import org.brinotra.mobile.models.btechcompanion.Webinar;
import org.brinotra.mobile.models.btechcompanion.WebinarVideoDetail;
import org.brinotra.mobile.models.btechcompanion.XpressBean;
import org.brinotra.mobile.views.BaseActivity;

public class BtechCareerXpressParser extends Parser{
    /**
     * Each key is a final field initialised with a string literal, which makes it a constant
     * variable in Java, so it can serve as a case label in the string switches below; changing a
     * value changes which JSON key is matched.
     */
    private final String XPRESS_ID = "xpress_id";
    private final String TITLE = "title";
    private final String DESCRIPTION = "description";
    private final String STATUS = "status";
    private final String START_TIME = "start_time";
    private final String END_TIME = "end_time";
    private final String EXPERTS = "experts";
    private final String EXPERT_NAME = "expert_name";
    private final String EXPERT_TITLE = "expert_title";
    private final String EXPERT_UID = "expert_uid";
    private final String EXPERT_DESCRIPTION = "expert_description";
    private final String EXPERT_IMAGE = "expert_image";
    private final String QUESTIONS = "questions";
    private final String QUESTION_ID = "question_id";
    private final String DESC = "desc";
    private final String CREATED_BY = "created_by";
    private final String CREATED = "created";
    private final String UPDATED = "updated";
    private final String ANS_COUNT = "ans_count";
    private final String ANSWERS = "answers";
    private final String ANSWER_ID = "answer_id";
    private final String USER_UID = "user_uid";
    private final String USER_NAME = "user_name";
    private final String USER_TITLE = "user_title";
    private final String USER_PICTURE = "user_picture";

    /**
     * TITLE, DESCRIPTION and STATUS are matched at several nesting levels, so one edit to them
     * affects the root object, the questions and the video detail alike.
     */
    private final String ID = "id";
    private final String CHAT_ENABLE = "chat_enable";
    private final String YOUTUBE_VIDEO_DETAILS = "youtube_video_details";
    private final String VIDEO_ID = "video_id";
    private final String THUMBNAILS = "thumbnails";
    private final String PUBLISHEDAT = "publishedAt";
    private final String VIEWCOUNT = "viewCount";
    private final String LIKECOUNT = "likeCount";
    private final String DISLIKECOUNT = "dislikeCount";
    private final String PRIVACYSTATUS = "privacyStatus";
    private final String CHANNELID="channelId";
    private final String CHANNELTITLE="channelTitle";

    /**
     * WEBINAR_START_TIME and WEBINAR_END_TIME are matched only inside the video detail object, not
     * on the webinar root.
     */
    private final String TOTAL_RECORD="total_record";
    private final String PER_PAGE_RECORD="per_page_record";
    private final String WEBINARS="webinars";
    private final String WEBINAR_START_TIME="webinar_start_time";
    private final String WEBINAR_END_TIME="webinar_end_time";

    /**
     * Sample JSON used by parseExpressData when no reader is given. Traced through that method,
     * "id" has no case there and is skipped, so xpress_id keeps its default. Title, description,
     * status, start_time and end_time are set, while chat_enable and the video object fall to the
     * default skip. Five Experts are built, and their null fields stay unset. A quoted uid such as
     * "3086714" is turned into 3086714 by nextInt.
     */
    private final String response = "{\n" +
            "\t\"id\": 2,\n" +
            "\t\"title\": \"Webinar2\",\n" +
            "\t\"description\": \"<p>Webinar2Webinar2</p>\",\n" +
            "\t\"status\": 1,\n" +
            "\t\"start_time\": 1509517800,\n" +
            "\t\"end_time\": 1512023400,\n" +
            "\t\"chat_enable\": 1,\n" +
            "\t\"experts\": [{\n" +
            "\t\t\t\"expert_uid\": \"3086714\",\n" +
            "\t\t\t\"expert_name\": \"Expert Alpha\",\n" +
            "\t\t\t\"expert_title\": null,\n" +
            "\t\t\t\"expert_description\": null,\n" +
            "\t\t\t\"expert_image\": null\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"expert_uid\": \"3035073\",\n" +
            "\t\t\t\"expert_name\": \"Expert Beta\",\n" +
            "\t\t\t\"expert_title\": null,\n" +
            "\t\t\t\"expert_description\": \"A postgraduate in Journalism and Mass Communication, I write on different aspects of medicine education at StudyHub. From providing basic information that aspirants need to expert insights on changing industry scenario, I write on everything that matters for medical aspirants. I am a firm believer that dreams can be fulfilled through perseverance, commitment, determination and above all a passion to sustain and achieve it.\",\n" +
            "\t\t\t\"expert_image\": \"https://www.portal.example/sites/default/files/pictures/2015/05/09/picture-3035073-1431155709.jpg\"\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"expert_uid\": \"3061928\",\n" +
            "\t\t\t\"expert_name\": \"Expert Gamma\",\n" +
            "\t\t\t\"expert_title\": null,\n" +
            "\t\t\t\"expert_description\": null,\n" +
            "\t\t\t\"expert_image\": null\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"expert_uid\": \"3230180\",\n" +
            "\t\t\t\"expert_name\": \"Expert Delta\",\n" +
            "\t\t\t\"expert_title\": \"expert_titleexpert_title\",\n" +
            "\t\t\t\"expert_description\": \"About UsAbout UsAbout UsAbout UsAbout UsAbout Us\",\n" +
            "\t\t\t\"expert_image\": \"https://www.portal.example/sites/default/files/pictures/picture-3230180-1511787967.png\"\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"expert_uid\": \"3721569\",\n" +
            "\t\t\t\"expert_name\": \"Expert Epsilon\",\n" +
            "\t\t\t\"expert_title\": null,\n" +
            "\t\t\t\"expert_description\": null,\n" +
            "\t\t\t\"expert_image\": \"https://www.portal.example/sites/default/files/pictures/picture-3721569-1446443084.jpg\"\n" +
            "\t\t}\n" +
            "\t],\n" +
            "\t\"youtube_video_details\": {\n" +
            "\t\t\"video_id\": \"zhBl5DiJmLg\",\n" +
            "\t\t\"title\": \"MAKE JOKE OF - SHARMA JI KE DOST\",\n" +
            "\t\t\"description\": \"HELLO FRIENDS …\\n\\nPresenting MAKE JOKE OF`s another video …here in this video there is a story about a guest and things happen to him… ENJOY !!!\\n\\nI know this video is very late …but please understand I am suffering from a major health issue. I am trying my best to upload a video every week.\\n\\nAND yes …..Thank you so much friends for 1M subscribers …I will always be working for your smile \\n\\n\\nKeep Loving \\nKeep Smiling \\nKeep Supporting\\n\\n=====================================================\\n\\nMusic by - http://audionautix.com/\\n\\n=====================================================\\n\\nIf you want to connect with MJO on other social networks …..\\nLinks are below:::\\n\\nINSTAGRAM:::  https://www.instagram.com/makejokeof\\n\\nFACEBOOK:::  https://www.facebook.com/makejokeof\\n\\nTWITTER:::  https://www.twitter.com/makejokeof\\n\\n=====================================================\",\n" +"\t\t\"thumbnails\": \"https://i.ytimg.com/vi/5ectFFbH2pA/mqdefault.jpg\",\n" +
            "\t\t\"publishedAt\": \"2017-11-14T16:30:01.000Z\",\n" +
            "\t\t\"viewCount\": null,\n" +
            "\t\t\"likeCount\": null,\n" +
            "\t\t\"dislikeCount\": null,\n" +
            "\t\t\"privacyStatus\": null,\n" +
            "\t\t\"channelId\": \"UCvgteBQjoaxE0bhFkpu8qAw\",\n" +
            "\t\t\"channelTitle\": \"Make Joke Of\"\n" +
            "\t}\n" +
            "}";
    /**
     * Replaced on each parseExpressData call and filled in place, so keys read before an exception
     * stay on the bean.
     */
    private XpressBean xpressBean;
    private Webinar webinar;
    /**
     * Assigned only when a non-null webinars value is read and never cleared, so a list from an
     * earlier call survives a response without that key.
     */
    private List<Webinar> webinarsList;
    /**
     * Like per_page_record, this keeps its previous value when the key is absent or null; the
     * setters let callers override either one.
     */
    private int total_record;
    private int per_page_record;

    public List<Webinar> getWebinarsList() {
        return webinarsList;
    }

    public int getTotal_record() {
        return total_record;
    }

    public void setTotal_record(int total_record) {
        this.total_record = total_record;
    }

    public int getPer_page_record() {
        return per_page_record;
    }

    public void setPer_page_record(int per_page_record) {
        this.per_page_record = per_page_record;
    }

    public Webinar getWebinar() {
        return webinar;
    }

    /**
     * Parses the xpress response from inReader, or from the embedded sample when inReader is null,
     * and stores the result in xpressBean. It returns 3 on IOException and 5 otherwise.
     */
    public int parseExpressData(BaseActivity baseActivity,Reader inReader) {
        Reader reader;
        // fall back to the bundled sample response when no input is given
        if(inReader==null)
        {
            // Wrapping the sample in a StringReader lets the rest of the method run the same way
            // for both sources.
            reader = new StringReader(response);
        }
        else
        {
            reader=inReader;
        }

        // The reader is closed in the finally block below, whichever way the method exits.
        JsonReader jr = new JsonReader(reader);
        try
        {
            // The bean exists before any token is read, so getXpressBean returns a partly filled
            // bean if parsing stops midway.
            xpressBean = new XpressBean();
            //open the root object of the json
            jr.beginObject();

            while (jr.hasNext())
            {
                //extract key from json
                String key = jr.nextName();
                // The null check must come before the switch, because nextString, nextInt and
                // nextLong throw IllegalStateException on a NULL token. Skipping the token leaves
                // that field at its default.
                if (jr.peek() == JsonToken.NULL)
                {
                    jr.skipValue();
                }
                else
                {
                    // A repeated key calls its setter again, so the last value in the JSON wins.
                    switch (key)
                    {

                        // nextInt accepts a number or a quoted numeric string. A fraction such as
                        // 2.5, or a value beyond int range, throws NumberFormatException, which is
                        // not caught here.
                        case XPRESS_ID:
                            xpressBean.setXpress_id(jr.nextInt());
                            break;
                        case TITLE:
                            //read the value as string
                            xpressBean.setTitle(jr.nextString());
                            break;
                        case DESCRIPTION:
                            //read the value as string
                            xpressBean.setDescription(jr.nextString());
                            break;
                        case STATUS:
                            xpressBean.setStatus(jr.nextInt());
                            break;

                        case START_TIME:
                            xpressBean.setStart_time(jr.nextLong());
                            break;

                        case END_TIME:
                            xpressBean.setEnd_time(jr.nextLong());
                            break;

                        // parseExpertData consumes the whole array, closing bracket included, so
                        // this loop continues at the next key.
                        case EXPERTS:
                            //call respective parser
                            xpressBean.setExperts(parseExpertData(jr));
                            break;

                        case QUESTIONS:
                            //call respective parser
                            xpressBean.setQuestions(parseQuestionData(jr));
                            break;

                        // skipValue consumes an entire nested object or array, so unknown keys
                        // never leave the reader out of step.
                        default:
                            jr.skipValue();
                            break;
                    }

                }
            }
            // Consume the token GSON.endObject
            jr.endObject();


        } catch (IOException e) {
            // Only IOException becomes code 3. Unchecked exceptions from mistyped values leave the
            // method after the finally block runs.
            e.printStackTrace();
            return 3;
        } finally {
            // Runs on normal completion, on the return 3 path and when an unchecked exception
            // propagates.
            closeJsonReader(jr);
        }

        // The bean is created before parsing starts, so a parse that completes returns 5.
        if(xpressBean!=null)
            return 5;
        else
            return 0;
    }

    /**
     * The reader must be positioned at an array value. The method returns one Experts per array
     * element in document order, and an empty array yields an empty list.
     */
    private List<Experts> parseExpertData(JsonReader jsonReader) throws IOException {

        List<Experts> listExperts = new ArrayList<>();
        Experts experts;
        //Array of experts is noticed here. So read Start of array json
        jsonReader.beginArray();

        while (jsonReader.hasNext())
        {
            experts = new Experts();
            // Every parsed expert gets view type 3, whatever its content.
            experts.setViewType(3);
            jsonReader.beginObject();
            while (jsonReader.hasNext())
            {
                //extract key from json
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.skipValue();
                }
                else
                {
                    switch (key)
                    {
                        case EXPERT_NAME:
                            //read the value as string
                            experts.setExpert_name(jsonReader.nextString());
                            break;

                        case EXPERT_TITLE:
                            //read the value as string
                            experts.setExpert_title(jsonReader.nextString());
                            break;

                        // A quoted uid such as "3035073" is parsed by nextInt into 3035073; a
                        // non-numeric string would throw NumberFormatException.
                        case EXPERT_UID:
                            experts.setExpert_uid(jsonReader.nextInt());
                            break;
                        case EXPERT_DESCRIPTION:
                            //read the value as string
                            experts.setExpert_description(jsonReader.nextString());

                            break;
                        case EXPERT_IMAGE:
                            //read the value as string
                            experts.setExpert_image(jsonReader.nextString());
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }

                }
            }
            // Consume the token GSON.endObject
            jsonReader.endObject();
            // The expert is added only after its object is fully consumed. An object whose values
            // are all null is still added, with every field at its default.
            listExperts.add(experts);
        }
        jsonReader.endArray();

        return listExperts;
    }

    /**
     * The reader must be positioned at the questions array. The method returns one Questions per
     * element, and each question may carry its own nested answers list.
     */
    private List<Questions> parseQuestionData(JsonReader jsonReader) throws IOException {
        List<Questions> listQuestions = new ArrayList<>();
        Questions questions;
        jsonReader.beginArray();

        while (jsonReader.hasNext())
        {
            questions = new Questions();
            jsonReader.beginObject();
            while (jsonReader.hasNext())
            {
                //extract key from json
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.skipValue();
                }
                else
                {
                    switch (key)
                    {
                        case QUESTION_ID:
                            questions.setQuestion_id(jsonReader.nextInt());
                            break;

                        case TITLE:
                            //read the value as string
                            questions.setTitle(jsonReader.nextString());
                            break;

                        case DESC:
                            //read the value as string
                            questions.setDesc(jsonReader.nextString());
                            break;
                        // created_by is read as a long, while question_id and ans_count are read
                        // as ints.
                        case CREATED_BY:
                            questions.setCreated_by(jsonReader.nextLong());
                            break;
                        case CREATED:
                            questions.setCreated(jsonReader.nextLong());
                            break;
                        case UPDATED:
                            questions.setUpdated(jsonReader.nextLong());
                            break;
                        case ANS_COUNT:
                            questions.setAns_count(jsonReader.nextInt());
                            break;

                        // The nested answers array is consumed here; ans_count is stored
                        // separately and is not compared with the list size.
                        case ANSWERS:
                            //call respective parser
                            questions.setAnswers(parseAnswerData(jsonReader));

                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }

                }
            }
            jsonReader.endObject();
            listQuestions.add(questions);
        }

        jsonReader.endArray();
        return listQuestions;
    }

    /**
     * The reader must be positioned at an answers array, and it is left just after that array's
     * closing bracket. This is the deepest level, so nothing more is delegated.
     */
    private List<Answers> parseAnswerData(JsonReader jsonReader) throws IOException {
        List<Answers> listAnswers = new ArrayList<>();
        Answers answers;

        //Array of answers is noticed here. So read Start of array json
        jsonReader.beginArray();

        while (jsonReader.hasNext())
        {
            answers = new Answers();
            jsonReader.beginObject();

            while (jsonReader.hasNext())
            {
                //extract key from json
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.skipValue();
                }
                else
                {
                    switch (key)
                    {
                        // DESC, CREATED, UPDATED and STATUS share their key strings with other
                        // levels; the answer switch decides which bean receives them.
                        case ANSWER_ID:
                            answers.setAnswer_id(jsonReader.nextInt());
                            break;

                        case DESC:
                            //read the value as string
                            answers.setDesc(jsonReader.nextString());
                            break;

                        case CREATED:
                            answers.setCreated(jsonReader.nextLong());
                            break;

                        case UPDATED:
                            answers.setUpdated(jsonReader.nextLong());
                            break;
                        case USER_UID:
                            answers.setUser_uid(jsonReader.nextInt());
                            break;
                        case USER_NAME:
                            //read the value as string
                            answers.setUser_name(jsonReader.nextString());
                            break;
                        case USER_TITLE:
                            //read the value as string
                            answers.setUser_title(jsonReader.nextString());
                            break;

                        case STATUS:
                            answers.setStatus(jsonReader.nextInt());
                            break;

                        case USER_PICTURE:
                            //read the value as string
                            answers.setUser_picture(jsonReader.nextString());
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }

                }
            }
            // Consume the token GSON.endObject
            jsonReader.endObject();
            listAnswers.add(answers);
        }
        // Closing the array returns control to parseQuestionData, whose loop resumes at the
        // question's next key.
        jsonReader.endArray();

        return listAnswers;
    }

    public XpressBean getXpressBean() {
        return xpressBean;
    }

    /**
     * Parses a single webinar object into the webinar field and returns 3 on IOException and 5
     * otherwise. Unlike parseExpressData, it has no fallback when the reader is null.
     */
    public int parseWebinarDetail(BaseActivity baseActivity, Reader reader) {
        JsonReader jr = new JsonReader(reader);
        try {
            // A fresh Webinar replaces the previous one, so getWebinar reflects only the latest
            // call, possibly partly filled if reading stopped.
            webinar = new Webinar();
            //open the root object of the json
            jr.beginObject();

            while (jr.hasNext()) {
                //extract key from json
                String key = jr.nextName();
                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                } else {
                    switch (key) {

                        case ID:
                            webinar.setId(jr.nextInt());
                            break;
                        case TITLE:
                            //read the value as string
                            webinar.setTitle(jr.nextString());
                            break;
                        case DESCRIPTION:
                            //read the value as string
                            webinar.setDescription(jr.nextString());
                            break;
                        case STATUS:
                            webinar.setStatus(jr.nextInt());
                            break;

                        case START_TIME:
                            webinar.setStart_time(jr.nextLong());
                            break;

                        case END_TIME:
                            webinar.setEnd_time(jr.nextLong());
                            break;
                        case CHAT_ENABLE:
                            webinar.setChat_enable(jr.nextInt());
                            break;

                        case EXPERTS:
                            //call respective parser
                            webinar.setExperts(parseExpertData(jr));
                            break;

                        // The video detail is a single nested object rather than an array, so
                        // parseVideoDetail reads one object and returns one bean.
                        case YOUTUBE_VIDEO_DETAILS:
                            //call respective parser
                            webinar.setWebinarVideoDetail(parseVideoDetail(jr));
                            break;

                        default:
                            jr.skipValue();
                            break;
                    }

                }
            }
            // Consume the token GSON.endObject
            jr.endObject();


        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {
            closeJsonReader(jr);
        }

        // The webinar is assigned before reading starts, so a completed parse returns 5.
        if (webinar != null)
            return 5;
        else
            return 0;

    }

    /**
     * Public so that any caller holding a reader positioned at an object can reuse it. The method
     * consumes the object through its closing brace.
     */
    public WebinarVideoDetail parseVideoDetail(JsonReader jsonReader) throws IOException {
        WebinarVideoDetail videoDetail;
        videoDetail = new WebinarVideoDetail();
        // Every video detail gets view type 1.
        videoDetail.setViewType(1);
        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            //extract key from json
            String key = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.skipValue();
            }
            else
            {
                switch (key)
                {
                    case VIDEO_ID:
                        //read the value as string
                        videoDetail.setVideo_id(jsonReader.nextString());
                        break;

                    case TITLE:
                        //read the value as string
                        videoDetail.setTitle(jsonReader.nextString());
                        break;

                    case DESCRIPTION:
                        //read the value as string
                        videoDetail.setDescription(jsonReader.nextString());
                        break;
                    case THUMBNAILS:
                        //read the value as string
                        videoDetail.setThumbnails(jsonReader.nextString());
                        break;
                    case PUBLISHEDAT:
                        //read the value as string
                        videoDetail.setPublishedAt(jsonReader.nextString());
                        break;
                    // Counts are read with nextString, which also accepts a number token and
                    // returns its text, so 1200 becomes "1200". The null counts in the sample are
                    // skipped and stay unset.
                    case VIEWCOUNT:
                        //read the value as string
                        videoDetail.setViewCount(jsonReader.nextString());
                        break;
                    case LIKECOUNT:
                        //read the value as string
                        videoDetail.setLikeCount(jsonReader.nextString());
                        break;
                    case DISLIKECOUNT:
                        //read the value as string
                        videoDetail.setDislikeCount(jsonReader.nextString());
                        break;
                    case PRIVACYSTATUS:
                        //read the value as string
                        videoDetail.setPrivacyStatus(jsonReader.nextString());
                        break;

                    case CHANNELID:
                        //read the value as string
                        videoDetail.setChannelId(jsonReader.nextString());
                        break;

                    case CHANNELTITLE:
                        //read the value as string
                        videoDetail.setChannelTitle(jsonReader.nextString());
                        break;

                    // The start and end times inside the video object are read as longs, separate
                    // from the webinar's own start_time and end_time.
                    case WEBINAR_START_TIME:
                        videoDetail.setStartTime(jsonReader.nextLong());
                        break;

                    case WEBINAR_END_TIME:
                        videoDetail.setEndTime(jsonReader.nextLong());
                        break;

                    default:
                        jsonReader.skipValue();
                        break;
                }

            }
        }
        // Consume the token GSON.endObject
        jsonReader.endObject();
        return videoDetail;
    }

    /**
     * Parses a paged webinar list into total_record, per_page_record and webinarsList. It returns
     * 5 for a non-empty list, 0 for an empty or missing one, and 3 on IOException.
     */
    public int parseWebinarListData(BaseActivity baseActivity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                //extract key from json
                String key = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (key) {
                        // A quoted numeric value such as "40" is also accepted by nextInt here and
                        // gives 40.
                        case TOTAL_RECORD:
                            total_record = jsonReader.nextInt();
                            break;

                        case PER_PAGE_RECORD:
                            per_page_record = jsonReader.nextInt();
                            break;
                        // The field is replaced by a newly built list; any list from an earlier
                        // call is dropped only when this key carries a non-null value.
                        case WEBINARS:
                            //call respective parser
                            webinarsList = parseWebinarItems(jsonReader);
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // An empty array gives 0 just like a missing key. For example, [] returns 0 and two
            // items return 5. The return happens inside try, so the finally block closes the
            // reader before the value reaches the caller.
            if (webinarsList != null) {
                if (webinarsList.isEmpty())
                    return 0;
                else
                    return 5;

            }else
                return 0;

        } catch (IOException e) {
            e.printStackTrace();
            // Here, as in the other parse methods, unchecked exceptions are not mapped to a code
            // and propagate after the finally block.
            return 3;
        } finally {
            closeJsonReader(jsonReader);
        }

    }

    /**
     * Builds a new list in a local variable that shadows the field, so the field changes only
     * through the caller's assignment. The reader must be positioned at the webinars array.
     */
    private List<Webinar> parseWebinarItems(final JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        List<Webinar> webinarsList = new ArrayList<>();
        Webinar webinar;
        while (jsonReader.hasNext()) {
            webinar = new Webinar();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                //extract key from json
                String key = jsonReader.nextName();
                // The same null-before-switch rule as in the other loops applies, because the
                // typed next calls throw on NULL.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                } else {
                    switch (key) {

                        case ID:
                            webinar.setId(jsonReader.nextInt());
                            break;
                        case TITLE:
                            webinar.setTitle(jsonReader.nextString());
                            break;
                        case DESCRIPTION:
                            webinar.setDescription(jsonReader.nextString());
                            break;
                        case STATUS:
                            webinar.setStatus(jsonReader.nextInt());
                            break;

                        case START_TIME:
                            webinar.setStart_time(jsonReader.nextLong());
                            break;

                        case END_TIME:
                            webinar.setEnd_time(jsonReader.nextLong());
                            break;
                        case CHAT_ENABLE:
                            webinar.setChat_enable(jsonReader.nextInt());
                            break;
                        // Experts are parsed per item. The item switch has no case for
                        // youtube_video_details, so list items never get a video detail and that
                        // object is skipped by default.
                        case EXPERTS:
                            webinar.setExperts(parseExpertData(jsonReader));
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Each item is added after its closing brace is consumed, keeping the order of the
            // JSON array.
            webinarsList.add(webinar);
        }
        jsonReader.endArray();
        return webinarsList;
    }
}
