/*
 * Parses exam listing responses into beans and, for the main listing, records each exam's follow
 * state in the local database through AppDBAdapter. parseExamListResponse reads the exam_listing
 * array and the paging counters into examList. parseExamList reads a wrapped object holding paging
 * counters and a data array into mFeedList, using parseBean for each element. Both send every
 * top-level name through parseStatus first and stop with its result when that result is not 2.
 * Both derive totalPages from the inherited counters through getTotalPages, and the results are
 * read back through getExamList and getmFeedList.
 */
package org.brinotra.mobile.algo;

import android.content.Context;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ExamListBean;
import org.brinotra.mobile.models.ExamListingDataBean;
import org.brinotra.mobile.views.BaseActivity;

public class ExamListDataParser extends Parser {
    //API keys constants
    private static final String KEY_EXAM_ID = "id";
    /**
     * Keys read by parseBean at the top level of each data element.
     */
    private static final String KEY_EXAM_NAME = "exam_name";
    private static final String KEY_EXAM_SHORT_NAME = "exam_short_name";
    private static final String KEY_EXAM_FREQUENCY = "frequency";
    private static final String KEY_EXAM_LEVEL = "level";

    //Apply Now constants
    private static final String KEY_ADM_BUDDY = "adm_buddy";
    /**
     * Read only inside the adm_buddy object; an is_applied key at the top level of an element is
     * skipped.
     */
    private static final String KEY_IS_AAPLIED = "is_applied";
    private static final String KEY_LINK_TYPE = "link_type";
    private static final String KEY_FORM_ID = "form_id";
    private static final String KEY_MICRO_LINK = "micro_link";
    /**
     * Replaced by a new list at the start of every parseExamListResponse call, so it holds only
     * the latest response's exams, or a partial list when parsing stopped early.
     */
    private ArrayList<ExamListingDataBean> examList;
    private Context context;
    private AppDBAdapter dbAdapter;
    /**
     * Replaced only when a response has a non-null data array; otherwise the list from an earlier
     * call stays.
     */
    private List<ExamListBean> mFeedList;

    /**
     * The database adapter is fetched once here and then reused by every parseExamListResponse
     * call.
     */
    public ExamListDataParser(Context context) {
        this.context = context;
        dbAdapter = AppDBAdapter.getInstance(context);
    }

    public int parseExamListResponse(BaseActivity screen, Reader in, boolean headsUp, boolean isRetry) {
        int status = 0;
        examList = new ArrayList<>();
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            String entityName;
            while (reader.hasNext()) {
                entityName = reader.nextName();
                status = super.parseStatus(screen, entityName, reader);
                if (status != 2) {
                    return status;
                }
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (entityName) {
                    case "update":
                        // update and update_message end the whole parse at once with the parent's
                        // result and leave later keys unread. Exams read before them stay in
                        // examList, and totalPages is not recomputed.
                        status = super.parseStatusOfQnA(screen, reader);
                        return status;
                    case "update_message":
                        status = super.parseUpdateMessage(screen, reader);
                        return status;
                    // totalRecord and perPageRecord may arrive in any order, because totalPages is
                    // derived from both only after the whole object has been read.
                    case "total_records":
                        totalRecord = reader.nextInt();
                        break;
                    case "per_page_record":
                        perPageRecord = reader.nextInt();
                        break;
                    case "exam_listing":

                        // Each element must be an object; its keys are read in any order, and null
                        // or unknown ones are skipped.
                        reader.beginArray();
                        while (reader.hasNext()) {
                            ExamListingDataBean exam = new ExamListingDataBean();
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String arrayObjectName = reader.nextName();
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.skipValue();
                                    continue;
                                }
                                switch (arrayObjectName) {
                                    case "exam_name": {
                                        exam.setExamName(reader.nextString());
                                        break;
                                    }
                                    case "exam_fullname": {
                                        exam.setExamFullName(reader.nextString());
                                        break;
                                    }
                                    case "exam_nid": {
                                        // exam_nid fills the id used for the database entry below,
                                        // unlike parseBean, which takes its id from the "id" key.
                                        exam.setExamID(reader.nextInt());
                                        break;
                                    }
                                    case "exam_img":
                                        exam.setExam_image_url(reader.nextString());
                                        break;
                                    case "competition_type":
                                        exam.setCompetitionType(reader.nextString());
                                        break;
                                    case "followerCount": {
                                        exam.setFollowerCount(reader.nextInt());
                                        break;
                                    }
                                    case "is_followed": {
                                        exam.setIsfollowed(reader.nextInt());
                                        break;
                                    }
                                    case "exam_category_name":
                                        exam.setExamCategory(reader.nextString());
                                        break;
                                    case "format":
                                        exam.setExamFormat(reader.nextString());
                                        break;
                                    case "exam_mode":
                                        exam.setExamMode(reader.nextString());
                                        break;
                                    case "applied_id":
                                        exam.setAppliedId(reader.nextInt());
                                        break;
                                    case "is_applied":
                                        exam.setIsApplied(reader.nextInt());
                                        break;
                                    case "link_type":
                                        exam.setLinkType(reader.nextString());
                                        break;
                                    case "micro_link":
                                        exam.setMicroLink(reader.nextString());
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            reader.endObject();

                            // Each exam with an id of zero or more writes its follower count and
                            // followed flag to the database under the id as a string, so exam 34
                            // is stored under "34". The write happens before the exam is added to
                            // examList.
                            if (exam.getExamID() >= 0) {
                                String follower_id = exam.getExamID() + "";
                                dbAdapter.makeFollowEntryInDb(follower_id, exam.getFollowerCount(), exam.getIsfollowed());
                            }
                            examList.add(exam);
                        }
                        reader.endArray();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }


            }
            reader.endObject();
            totalPages = super.getTotalPages(perPageRecord, totalRecord);
            // A return of 5 means the whole object was read; an empty or absent exam_listing still
            // gives 5.
            return 5;
        } catch (Exception exce) {
            exce.printStackTrace();
            return 0;

        } finally {
            super.closeJsonReader(reader);
        }

    }

    public ArrayList<ExamListingDataBean> getExamList() {
        return examList;
    }


    public int parseExamList(BaseActivity screen, Reader in) {
        int status = 0;
        //Create and Initialize JSON Reader
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String entityName = reader.nextName();
                status = super.parseStatus(screen, entityName, reader);
                if (status != 2) {
                    return status;
                }
                // A null value after parseStatus returns 2 ends the parse with 2 before any
                // wrapped object is read, and mFeedList is left as it was.
                if (reader.peek() == JsonToken.NULL) {
                    return 2;
                }

                // Each accepted top-level name must hold an object containing the paging counters
                // and the data array.
                reader.beginObject();
                while (reader.hasNext()) {
                    String keyEntityName = reader.nextName();
                    // An unknown key has its value skipped by the default branch.
                    switch (keyEntityName) {
                        case "total_records":
                            totalRecord = reader.nextInt();
                            break;
                        case "per_page_record":
                            perPageRecord = reader.nextInt();
                            // totalPages computed here uses whatever totalRecord holds at this
                            // moment, which is the earlier value if total_records comes later. The
                            // final recomputation after the loop runs only when the list is
                            // non-empty.
                            totalPages = super.getTotalPages(perPageRecord, totalRecord);
                            break;
                        case "data":
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                // continue resumes the inner key loop, moving to the next key of
                                // the wrapped object.
                                continue;
                            }
                            mFeedList = new ArrayList<>();
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ExamListBean topExam = this.parseBean(reader);
                                if (topExam != null) {
                                    mFeedList.add(topExam);
                                }
                            }
                            reader.endArray();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
            }
            reader.endObject();

            // Gives 0 when the data list is absent, null or empty, even if the paging counters
            // were read. Gives 2 when at least one bean was read, and the catch below gives 3 on
            // an IOException.
            if (mFeedList == null || mFeedList.isEmpty()) {
                status = 0;
            } else {
                totalPages = super.getTotalPages(perPageRecord, totalRecord);
                status = 2;
            }
        } catch (IOException ie) {
            ie.printStackTrace();
            status = 3;
        } finally {
            super.closeJsonReader(reader);
        }

        return status;
    }

    /**
     * Reads one data element into a new ExamListBean and needs the reader positioned at the start
     * of an object. Null or unknown keys are skipped, so the bean can come back with only some
     * fields set.
     */
    private ExamListBean parseBean(JsonReader reader) throws IOException {
        ExamListBean bean = new ExamListBean();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case KEY_ADM_BUDDY:
                    // The adm_buddy value must be an object; any other token makes beginObject
                    // throw IllegalStateException, which parseExamList does not catch.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String title = reader.nextName();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        switch (title) {
                            case KEY_LINK_TYPE:
                                bean.setApplied_link_type(reader.nextString());
                                break;
                            case KEY_FORM_ID:
                                bean.setApplied_form_id(reader.nextInt());
                                break;
                            case KEY_IS_AAPLIED:
                                bean.setIs_applied(reader.nextInt());
                                break;
                            case KEY_MICRO_LINK:
                                bean.setApplied_micro_link(reader.nextString());
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case KEY_EXAM_SHORT_NAME:
                    bean.setExamShortName(reader.nextString());
                    break;
                case KEY_EXAM_NAME:
                    bean.setExamName(reader.nextString());
                    break;
                case KEY_EXAM_ID:
                    bean.setExamNid(reader.nextInt());
                    break;
                case KEY_EXAM_LEVEL:
                    bean.setExamLevel(reader.nextString());
                    break;
                case KEY_EXAM_FREQUENCY:
                    bean.setExamFreq_of_conduct(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return bean;

    }
    /**
     * Null until a response with a non-null data array has been parsed.
     */
    public List<ExamListBean> getmFeedList() {
        return mFeedList;
    }
}
