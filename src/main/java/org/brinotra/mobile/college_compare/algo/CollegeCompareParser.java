/*
 * Parses two kinds of JSON response from a Reader with Gson's streaming JsonReader, and keeps the
 * results in fields that callers read back through the getters. parsePopularCompare fills a list
 * of college groups. parseCompareResult fills a list of per-college result beans and an insights
 * map. Both walk the top-level object key by key and pass each key to the inherited parseStatus
 * before their own switch. The private helpers parseCollege, parseBean and parseApprovalAccre each
 * consume exactly one JSON value, which keeps the shared reader in step.
 */
package org.brinotra.mobile.college_compare.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.college_compare.models.CollegeCompareBean;
import org.brinotra.mobile.college_compare.models.CollegeCompareResultBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Uses the inherited parseStatus, getKeyValueMap and closeJsonReader. It declares no constructor,
 * so each field stays null until the matching parse method reaches its key.
 */
public class CollegeCompareParser extends Parser {


  /**
   * Holds one inner list for each element of the searchResult array, and each inner list holds the
   * id/name pairs of one object. It is null if searchResult was never parsed.
   */
  private List<List<CollegeCompareBean>> compare_popular_list;
  /**
   * Holds the insights key/value pairs exactly as getKeyValueMap returned them. It is null until
   * an insights key is parsed.
   */
  private LinkedHashMap<String,String> insightMap;
  /**
   * Holds the result beans in response order, leaving out those whose college id is -1.
   */
  private List<CollegeCompareResultBean> compare_result_list;

  /**
   * Returns the field itself, so the result is null before any searchResult has been parsed.
   */
  public List<List<CollegeCompareBean>> getPopularCompareList() {
    return compare_popular_list;
  }

  public List<CollegeCompareResultBean> getCompare_result_list() {
    return compare_result_list;
  }

  /**
   * Returns the field itself, so the result is null until an insights key has been parsed.
   */
  public LinkedHashMap<String, String> getInsightMap() {
    return insightMap;
  }

  /**
   * Returns a status code. This is the value from parseStatus whenever that value is not 2. It is
   * 0 when a top-level value is null, 3 on an IOException, and 2 once the whole object has been
   * read.
   */
  public int parsePopularCompare(BaseActivity activity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String tagName = jsonReader.nextName();
        // parseStatus sees every key before the switch, and only a result of 2 lets this key reach
        // the switch below.
        int status = super.parseStatus(activity, tagName, jsonReader);
        if(status != 2){
          return status;
        }else if(jsonReader.peek() == JsonToken.NULL){
          return 0;
        }

        switch (tagName) {
          case "searchResult" : {
            if(jsonReader.peek() == JsonToken.NULL){
              return 0;
            }
            // A new list is made here, so a second searchResult key would replace the groups from
            // the first rather than add to them.
            compare_popular_list = new ArrayList<>();
            jsonReader.beginArray();
            while (jsonReader.hasNext()){
              // Each array element must be an object, and parseCollege turns it into one inner
              // list.
              List<CollegeCompareBean> compareBeans = parseCollege(jsonReader);
              compare_popular_list.add(compareBeans);
            }
            jsonReader.endArray();
          }
          break;

          default: {
            // Unknown keys are skipped whole, so the reader ends up positioned at the next key.
            jsonReader.skipValue();
          }
        }

      }
      jsonReader.endObject();
    }catch (IOException e){
      // Any IOException ends the parse with 3, including malformed JSON, which JsonReader reports
      // as an IOException subclass. Fields already filled keep their values.
      return 3;
    }finally {
      // This runs on every exit path, including the early returns inside the loop, so the reader
      // is always closed.
      super.closeJsonReader(jsonReader);
    }
    return 2;
  }

  /**
   * Reads one object whose keys are college ids and whose values are names, and makes one bean per
   * non-null value in key order. For example, {"12":"Alpha","34":null,"56":"Beta"} gives two
   * beans, (12, Alpha) and (56, Beta). Each key's text becomes the id through Utils.getInt.
   */
  private List<CollegeCompareBean> parseCollege(JsonReader reader) throws IOException{

    reader.beginObject();
    List<CollegeCompareBean> compareBeans = new ArrayList<>();

    while (reader.hasNext()) {

      String key = reader.nextName();

      // Null values must be consumed with skipValue before continuing, because calling nextString
      // on a null token would throw.
      if(reader.peek() == JsonToken.NULL){
        reader.skipValue();
        continue;
      }

      // nextString also accepts a number token and returns its text.
      String value = reader.nextString();

      CollegeCompareBean bean = new CollegeCompareBean();
      bean.setCollege_id(Utils.getInt(key));
      bean.setCollege_name(value);
      compareBeans.add(bean);

    }
    reader.endObject();
    return compareBeans;
  }


  /**
   * Uses the same status scheme as parsePopularCompare, except when a top-level value is null. In
   * that case it returns 2 if the result field already holds a bean and 3 otherwise. For example,
   * {"result":[...],"insights":null} returns 2 when the array produced a bean. If insights comes
   * first, the result is 3, unless an earlier call on this parser left beans in the field.
   */
  public int parseCompareResult(BaseActivity activity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String tagName = jsonReader.nextName();
        int status = super.parseStatus(activity, tagName, jsonReader);
        if(status != 2){
          return status;
        }else if(jsonReader.peek() == JsonToken.NULL){
          if (compare_result_list != null && compare_result_list.size() > 0) {
            return 2;
          }
          return 3;
        }

        switch (tagName) {

          case "result" : {
            // The list is replaced at every result key, so beans from an earlier call on this
            // parser are dropped.
            compare_result_list = new ArrayList<>();
            jsonReader.beginArray();
            while (jsonReader.hasNext()){
              CollegeCompareResultBean bean = parseBean(jsonReader);
              // Beans whose college id is -1 are left out. Any other bean is kept, even if most of
              // its keys were absent or null.
              if(bean != null && bean.getCollege_id() != -1)
                compare_result_list.add(bean);

            }
            jsonReader.endArray();
          }
          break;

          case "insights" : {
            // getKeyValueMap reads the whole insights value, and its return value is stored as it
            // is, whether null or empty.
            insightMap = super.getKeyValueMap(jsonReader);
          }
          break;

          default: {
            jsonReader.skipValue();
          }
        }

      }
      jsonReader.endObject();
    }catch (IOException e){
      return 3;
    }finally {
      super.closeJsonReader(jsonReader);
    }
    return 2;
  }

  /**
   * Reads one college object into a new bean. Null values are skipped at every nesting level, so
   * the bean keeps its defaults for them. Each case consumes exactly one JSON value, through a
   * next call, a nested begin/end pair, or skipValue. Lists and maps are set on the bean only when
   * they are non-null and non-empty.
   */
  private CollegeCompareResultBean parseBean(JsonReader reader) throws IOException {

    CollegeCompareResultBean bean = new CollegeCompareResultBean();
    reader.beginObject();

    while(reader.hasNext()){

      String tagName = reader.nextName();
      if(reader.peek() == JsonToken.NULL){
        reader.skipValue();
        continue;
      }

      Utils.printLog("CCCCParse", tagName);

      switch (tagName){

        case "college_name" : {
          bean.setCollege_name(reader.nextString());
        }
        break;

        case "college_id" : {
          // nextInt accepts a number token or a string holding an integer. Any other value throws
          // NumberFormatException, which is not an IOException, so it passes out of
          // parseCompareResult to its caller.
          bean.setCollege_id(reader.nextInt());
        }
        break;

        case "domain_id" : {
          bean.setDomain_id(reader.nextInt());
        }
        break;

        case "course_id" : {
          bean.setCourse_id(reader.nextInt());
        }
        break;

        case "degree_id" : {
          bean.setDegree_id(reader.nextInt());
        }
        break;

        case "is_shortlist" : {
          bean.setShortlist(reader.nextInt());
        }
        break;

        // adm_buddy is a nested object whose four known keys fill the applied-form fields of the
        // bean. Other keys are skipped.
        case "adm_buddy" : {
          reader.beginObject();
          while (reader.hasNext()){
            String key = reader.nextName();

            if(reader.peek() == JsonToken.NULL){
              reader.skipValue();
              continue;
            }

            switch (key){

              case "form_id" : {
                bean.setApplied_form_id(reader.nextInt());
              }
              break;

              case "is_applied" : {
                bean.setIs_applied(reader.nextInt());
              }
              break;

              case "micro_link" : {
                bean.setApplied_micro_link(reader.nextString());
              }
              break;

              case "link_type" : {
                bean.setApplied_link_type(reader.nextString());
              }
              break;

              default: {
                reader.skipValue();
              }
              break;

            }

          }
          reader.endObject();
        }
        break;

        case "brochure_pdf_path" : {
          bean.setPdf_path(reader.nextString());
        }
        break;

        case "course_name" : {
          bean.setCourse_name(reader.nextString());
        }
        break;

        case "course_list" : {
          // course_list is consumed without being stored, and skipValue handles whatever shape it
          // has.
          reader.skipValue();
        }
        break;

        case "course_duration" : {
          bean.setCourse_duration(reader.nextInt());
        }
        break;

        // other_detail holds the college-level details. Most keys map straight to a setter. review
        // and keyDates are nested objects, and the approval, accreditation, email and phone keys
        // are arrays.
        case "other_detail" : {
          reader.beginObject();
          while(reader.hasNext()){
            String key = reader.nextName();

            if(reader.peek() == JsonToken.NULL){
              reader.skipValue();
              continue;
            }

            switch (key){

              case "entity_id" : {
                bean.setParent_entity_id(reader.nextInt());
              }
              break;

              case "review" : {
                // review is an object that supplies the rate and total of the bean.
                reader.beginObject();
                while (reader.hasNext()){
                  String name = reader.nextName();
                  // A null or non-numeric "rate" or "total" is skipped, so the bean keeps its
                  // default for it.
                  if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                  }

                  switch (name){

                    case "rate" : {
                      try {
                        bean.setRate(reader.nextDouble());
                      } catch (NumberFormatException e) {
                        reader.skipValue();
                      }
                    }
                    break;

                    case "total" : {
                      try {
                        bean.setTotal(reader.nextInt());
                      } catch (NumberFormatException e) {
                        reader.skipValue();
                      }
                    }
                    break;

                    default: {
                      reader.skipValue();
                    }

                  }

                }
                reader.endObject();
              }
              break;

              case "website_ur" : {
                bean.setWebsite_url(reader.nextString());
              }
              break;

              case "naac_cgpa" : {
                bean.setNaac_cgpa(reader.nextString());
              }
              break;

              case "facilities" : {
                // facilities is read as a string map and set only when it has entries, so an empty
                // object leaves the bean's facilities unchanged.
                LinkedHashMap<String,String> facilities = super.getKeyValueMap(reader);
                if(facilities != null && !facilities.isEmpty()){
                  bean.setFacilities(facilities);
                }
              }
              break;

              case "institute_type" : {
                bean.setInstitute_type(reader.nextString());
              }
              break;

              case "est_year" : {
                bean.setEstablishment_year(reader.nextInt());
              }
              break;

              case "student_count" : {
                bean.setTotal_students_enroll(reader.nextInt());
              }
              break;

              case "gender" : {
                bean.setGender(reader.nextString());
              }
              break;

              case "logo" : {
                bean.setColg_logo(reader.nextString());
              }
              break;

              case "ownership" : {
                bean.setOwnership(reader.nextString());
              }
              break;

              case "college_approval" : {
                // parseApprovalAccre returns null for an empty array, so these two checks together
                // cover the case with no entries.
                List<String> approvalList = parseApprovalAccre(reader);
                if(approvalList != null && !approvalList.isEmpty()){
                  bean.setCollege_approval_list(approvalList);
                }
              }
              break;

              case "college_accrediation" : {
                List<String> accreList = parseApprovalAccre(reader);
                if(accreList != null && !accreList.isEmpty()){
                  bean.setCollege_accre_list(accreList);
                }
              }
              break;

              // keyDates holds two string maps, avail and submit, and each is kept only when it is
              // non-empty. Other keys are skipped.
              case "keyDates" : {
                reader.beginObject();
                while(reader.hasNext()){

                  String keyDate = reader.nextName();

                  if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                  }

                  switch (keyDate){

                    case "avail" : {
                      LinkedHashMap<String, String> map = super.getKeyValueMap(reader);
                      if(map != null && !map.isEmpty()){
                        bean.setAvailDateMap(map);
                      }
                    }
                    break;

                    case "submit" : {
                      LinkedHashMap<String, String> map = super.getKeyValueMap(reader);
                      if(map != null && !map.isEmpty()){
                        bean.setSubmitDateMap(map);
                      }
                    }
                    break;

                    default: {
                      reader.skipValue();
                    }

                  }

                }
                reader.endObject();
              }
              break;

              case "campus_size" : {
                bean.setCampus_size(reader.nextString());
              }
              break;

              case "naac" : {
                bean.setNaac_grade(reader.nextString());
              }
              break;

              case "entity_ref" : {
                bean.setEntity_reference(reader.nextString());
              }
              break;

              case "entity_ref_url" : {
                // read but not used
                reader.nextString();
              }
              break;

              case "email" : {
                // The list is made on the first non-null element. So [null, null] leaves it null
                // and the bean's emails untouched, while ["a", null] gives a list with one
                // element.
                List<String> emailList = null;
                reader.beginArray();
                while(reader.hasNext()){

                  if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                  }

                  if(emailList == null){
                    emailList = new ArrayList<>();
                  }

                  emailList.add(reader.nextString());
                }

                reader.endArray();

                if(emailList != null && !emailList.isEmpty()){
                  bean.setEmails(emailList);
                }

              }
              break;

              case "phone" : {
                // Follows the same pattern as email: null elements are skipped, and the list is
                // set only when at least one phone was read.
                List<String> phoneList = null;
                reader.beginArray();
                while(reader.hasNext()){

                  if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                  }

                  if(phoneList == null){
                    phoneList = new ArrayList<>();
                  }

                  phoneList.add(reader.nextString());
                }

                reader.endArray();

                if(phoneList != null && !phoneList.isEmpty()){
                  bean.setPhone_numbers(phoneList);
                }

              }
              break;

              default: {
                reader.skipValue();
              }

            }


          }
          reader.endObject();
        }
        break;

        // course_detail fills the course-level fields. approval holds two string arrays, fees
        // holds a string map, and aicte_placement holds four string fields.
        case "course_detail" : {
          reader.beginObject();

          while(reader.hasNext()){

            String key = reader.nextName();

            Utils.printLog("CCCCParse parse detail", key);

            if(reader.peek() == JsonToken.NULL){
              reader.skipValue();
              continue;
            }

            switch (key){

              case "level" : {
                bean.setCourse_level(reader.nextInt());
              }
              break;

              case "mode" : {
                bean.setStudy_mode(reader.nextString());
              }
              break;

              case "approval" : {
                // approval is an object whose course_approval and course_accrediation arrays go
                // through parseApprovalAccre.
                reader.beginObject();
                while (reader.hasNext()){
                  String name = reader.nextName();
                  // Keys other than the two handled below are skipped by the default branch.
                  switch (name){

                    case "course_approval" : {
                      List<String> approvalList = parseApprovalAccre(reader);
                      if(approvalList != null && !approvalList.isEmpty()){
                        bean.setCourse_approval_list(approvalList);
                      }
                    }
                    break;

                    case "course_accrediation" : {
                      List<String> accreList = parseApprovalAccre(reader);
                      if(accreList != null && !accreList.isEmpty()){
                        bean.setCourse_accre_list(accreList);
                      }
                    }
                    break;

                    default: {
                      reader.skipValue();
                    }

                  }

                }
                reader.endObject();
              }
              break;

              case "seats" : {
                bean.setCourse_seats(reader.nextString());
              }
              break;

              case "eligibility" : {
                bean.setCourse_eligibility(reader.nextString());
              }
              break;

              case "fees" : {
                // fees becomes a key/value map, which is set only when it is non-empty.
                LinkedHashMap<String,String> feeMap = super.getKeyValueMap(reader);
                if(feeMap != null && !feeMap.isEmpty()){
                  bean.setCourse_fees_map(feeMap);
                }
              }
              break;

              case "aicte_placement" : {
                reader.beginObject();
                while (reader.hasNext()){
                  String name = reader.nextName();

                  if(reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                    continue;
                  }

                  // Keys other than year, intake, enrollment and placement are skipped by the
                  // default branch, in the same way as in the approval block.
                  switch (name){

                    case "year" : {
                      bean.setAicte_year(reader.nextString());
                    }
                    break;

                    case "intake" : {
                      bean.setAicte_intake(reader.nextString());
                    }
                    break;

                    case "enrollment" : {
                      bean.setAicte_enrolment(reader.nextString());
                    }
                    break;

                    case "placement" : {
                      bean.setAicte_placements(reader.nextString());
                    }
                    break;

                    default: {
                      reader.skipValue();
                    }

                  }

                }
                reader.endObject();
              }
              break;

              default: {
                reader.skipValue();
              }
              break;

            }

          }
          reader.endObject();
        }
        break;

        case "exam_detail" : {
          // exam_detail is an object keyed by exam id, where each non-null entry is an object with
          // name, type and cutoff. For example, {"7":{"name":"X","cutoff":92.5},"0":{"name":"Y"}}
          // yields one ExamBean with id 7 and cutoff 92.5, because id 0 fails the test for a
          // positive id.
          ArrayList<CollegeCompareResultBean.ExamBean> exam_list = new ArrayList<>();
          reader.beginObject();

          while (reader.hasNext()){
            String key = reader.nextName();

            if(reader.peek() == JsonToken.NULL){
              reader.skipValue();
              continue;
            }

            CollegeCompareResultBean.ExamBean bean1 = new CollegeCompareResultBean.ExamBean();
            // The key's text becomes the exam id through Utils.getInt.
            bean1.setExam_id(Utils.getInt(key));

            reader.beginObject();
            while (reader.hasNext()){
              String name = reader.nextName();

              if(reader.peek() == JsonToken.NULL){
                reader.skipValue();
                continue;
              }

              switch (name){

                case "name" : {
                  bean1.setExam_name(reader.nextString());
                }
                break;

                case "type" : {
                  bean1.setCutoff_type(reader.nextString());
                }
                break;

                case "cutoff" : {
                  // Here the cutoff is read as a double, while cutoff_detail reads it with
                  // nextInt.
                  bean1.setCutoff(reader.nextDouble());
                }
                break;

                default: {
                  reader.skipValue();
                }

              }

            }
            reader.endObject();
            // Only entries with a positive id are kept. A key that Utils.getInt turns into 0 or
            // less is dropped, but only after its object has been consumed.
            if(bean1.getExam_id() > 0){
              exam_list.add(bean1);
            }
          }

          reader.endObject();

          // If no entries were kept, intake_exams is left unset rather than being given an empty
          // list.
          if(!exam_list.isEmpty()){
            bean.setIntake_exams(exam_list);
          }

          Utils.printLog("PARSING_COMPARE", " list "+exam_list.toString());
        }
        break;

        case "cutoff_detail" : {
          // Has the same layout as exam_detail, but it builds CutoffBean entries and stores them
          // with setCutoff_list.
          ArrayList<CollegeCompareResultBean.CutoffBean> exam_list = new ArrayList<>();
          reader.beginObject();

          while (reader.hasNext()){
            String key = reader.nextName();

            if(reader.peek() == JsonToken.NULL){
              reader.skipValue();
              continue;
            }

            CollegeCompareResultBean.CutoffBean bean1 = new CollegeCompareResultBean.CutoffBean();
            bean1.setExam_id(Utils.getInt(key));

            reader.beginObject();
            while (reader.hasNext()){
              String name = reader.nextName();
              switch (name){

                case "name" : {
                  bean1.setExam_name(reader.nextString());
                }
                break;

                case "type" : {
                  bean1.setCutoff_type(reader.nextString());
                }
                break;

                case "cutoff" : {
                  // nextInt accepts an integer number or an integer string. A fractional cutoff
                  // such as 92.5 throws NumberFormatException.
                  bean1.setCutoff(reader.nextInt());
                }
                break;

                default: {
                  reader.skipValue();
                }

              }

            }
            reader.endObject();
            if(bean1.getExam_id() > 0){
              exam_list.add(bean1);
            }
          }

          reader.endObject();

          if(!exam_list.isEmpty()){
            bean.setCutoff_list(exam_list);
          }

          Utils.printLog("PARSING_COMPARE", " cut off list "+exam_list.toString());
        }
        break;

        case "ranking_detail" : {
          reader.beginObject();
          while (reader.hasNext()){
            String name = reader.nextName();

            if(reader.peek() == JsonToken.NULL){
              reader.skipValue();
              continue;
            }

            switch (name){

              // Both rank keys are read as text and converted with Utils.getInt. nextString
              // returns a number token's text, so a rank sent as a number and a rank sent as a
              // string take the same path.
              case "careers360 rank" : {
                bean.setRank(Utils.getInt(reader.nextString()));
              }
              break;

              case "rating" : {
                bean.setRating(reader.nextString());
              }
              break;

              case "rating_val" : {
                bean.setRating_val(reader.nextInt());
              }
              break;

              case "nirf rank" : {
                bean.setNirf_rank(Utils.getInt(reader.nextString()));
              }
              break;

              default: {
                reader.skipValue();
              }
            }

          }
          reader.endObject();
        }
        break;

        case "placement_detail" : {
          reader.beginObject();
          // pBean is created at the first non-null key, even one the switch ignores. It is
          // attached to the bean only after the loop.
          CollegeCompareResultBean.CollegePlacementBean pBean = null;
          while (reader.hasNext()){
            String name = reader.nextName();

            if(reader.peek() == JsonToken.NULL){
              reader.skipValue();
              continue;
            }

            if(pBean == null) {
              pBean = new CollegeCompareResultBean.CollegePlacementBean();
            }

            switch (name){

              case "avg_salary" : {
                pBean.setAverage_package(reader.nextString());
              }
              break;

              case "median_salary" : {
                pBean.setMedian_package(reader.nextString());
              }
              break;

              case "min_salary" : {
                pBean.setLowest_package(reader.nextString());
              }
              break;

              case "max_salary_inter" : {
                pBean.setHighest_internation_package(reader.nextString());
              }
              break;

              case "max_salary_dom" : {
                pBean.setHighest_package(reader.nextString());
              }
              break;

              case "companies" : {
                pBean.setTop_recruiter(reader.nextString());
              }
              break;

              case "student_count_hs" : {
                pBean.setPlacement_count(reader.nextString());
              }
              break;

              default: {
                reader.skipValue();
              }
            }

          }
          reader.endObject();

          // The placement bean is attached only when at least one of the six salary or recruiter
          // fields passes StringUtils.isTextValid. placement_count alone is not enough. For
          // example, {"student_count_hs":"200"} builds a pBean that is then dropped.
          if(pBean != null){
            if(StringUtils.isTextValid(pBean.getTop_recruiter())
                || StringUtils.isTextValid(pBean.getAverage_package()) || StringUtils.isTextValid(pBean.getHighest_internation_package())
                || StringUtils.isTextValid(pBean.getHighest_package()) || StringUtils.isTextValid(pBean.getMedian_package())
                || StringUtils.isTextValid(pBean.getLowest_package())){
              bean.setPlacementBean(pBean);
            }
          }

        }
        break;

        case "education_level" : {
          // education_level is read and discarded. Because nextInt needs an integer here, any
          // other non-null value throws instead of being skipped.
          reader.nextInt();

        }
        break;

        default: {
          // Unknown keys of the college object are skipped whole.
          reader.skipValue();
        }
        break;

      }

    }

    // Closes the college object so that the array loop of the caller moves on to the next element.
    reader.endObject();
    return bean;
  }

  /**
   * Reads a JSON array of strings and returns null for an empty array, or a list in array order
   * otherwise. Each element is read with nextString, so a number element comes back as its text.
   */
  private List<String> parseApprovalAccre(JsonReader reader) throws IOException {
    List<String> strings = null;
    reader.beginArray();
    while (reader.hasNext()){

      // The list is created at the first element, which is why an empty array returns null instead
      // of an empty list.
      if(strings == null){
        strings = new ArrayList<>();
      }

      String value = reader.nextString();
      strings.add(value);
    }
    reader.endArray();
    return strings;
  }

}
