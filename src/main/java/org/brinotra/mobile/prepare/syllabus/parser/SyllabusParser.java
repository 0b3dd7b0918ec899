/*
 * Reads the syllabus response as a stream with Gson's JsonReader and turns it into a list of
 * Syllabus subjects, each holding its Chapter list. parseSyllabusList walks the top-level object
 * and hands every key to the inherited parseStatus check. It then descends through parseSyllabus,
 * parseSubjects, parseChapters and parseChapter, each consuming exactly its own array or object,
 * so the reader is left at the next sibling token. Results are kept in the result and syllabusList
 * fields and read back through the getters once parsing returns.
 */
package org.brinotra.mobile.prepare.syllabus.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.prepare.syllabus.model.Chapter;
import org.brinotra.mobile.prepare.syllabus.model.Syllabus;
import org.brinotra.mobile.views.BaseActivity;

public class SyllabusParser extends Parser {

  /**
   * Stays false if the result key is absent or null.
   */
  private boolean result;
  /**
   * Stays null when no syllabus array is read, so callers must check it before use, as
   * SyllabusActivity does.
   */
  private List<Syllabus> syllabusList;

  private static final String SUBJECT_ID = "id";
  private static final String SUBJECT_IMAGE = "image";
  private static final String SUBJECT_NAME = "name";
  private static final String DATA = "data";
  private static final String RESULT = "result";
  private static final String STATUS = "status";
  private static final String SYLLABUS = "syllabus";
  private static final String CHAPTER = "chapter";

  /**
   * These keys repeat the subject keys' names without clashing, because each object level is
   * matched by its own switch.
   */
  private static final String CHAPTER_ID = "id";
  private static final String CHAPTER_NAME = "name";
  private static final String IS_AI_AVAILABLE = "is_ai_available";
  private static final String CHAPTER_EXAM_ID = "chapter_exam_id";
  private static final String WEB_URL = "web_url";
  private static final String PAGE_NUMBER = "page_number";
  private static final String START_DATE = "start_date";


  public boolean isResult() {
    return result;
  }


  public List<Syllabus> getSyllabusList() {
    return syllabusList;
  }

  /**
   * Returns 5 after the stream is consumed and 0 when the reader throws an IOException, which is
   * how Gson reports malformed JSON. It returns any code other than 2 from parseStatus unchanged.
   * The finally block closes the reader on every one of these paths.
   */
  public int parseSyllabusList(BaseActivity baseActivity, Reader reader) {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();

        // 2 means the status check passed and parsing may continue
        int tokenStatus = super.parseStatus(baseActivity, name, jsonReader);
        if (tokenStatus != 2) {
          return tokenStatus;
        }
        // Null values are skipped so that nextBoolean or a nested parser never meets a NULL token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (name) {
          case RESULT:
            result = jsonReader.nextBoolean();
            break;

          case DATA:
            // Entering data without a loop of its own lets its members, such as syllabus, be
            // matched by this same loop and switch, so parseStatus also sees each key inside data.
            jsonReader.beginObject();
            break;


          case SYLLABUS:
            syllabusList = parseSyllabus(jsonReader);
            break;

          default:
            jsonReader.skipValue();
            break;
        }
      }

      jsonReader.endObject();
      return 5;
    } catch (IOException e) {
      e.printStackTrace();
      return 0;
    } finally {
      super.closeJsonReader(jsonReader);
    }
  }


  /**
   * Builds one Syllabus per array element; an empty array gives an empty list, not null.
   */
  private List<Syllabus> parseSyllabus(JsonReader jsonReader) throws IOException {

    List<Syllabus> list = new ArrayList<>();

    jsonReader.beginArray();

    while (jsonReader.hasNext()) {
      list.add(parseSubjects(jsonReader));
    }
    jsonReader.endArray();
    return list;
  }


  /**
   * Missing or null keys leave the Syllabus fields at their defaults, and unknown keys are skipped
   * whole, nested values included.
   */
  private Syllabus parseSubjects(JsonReader jsonReader) throws IOException {

    jsonReader.beginObject();

    Syllabus syllabus = new Syllabus();

    while (jsonReader.hasNext()) {
      String subName = jsonReader.nextName();

      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.skipValue();
        continue;
      }

      switch (subName) {
        case SUBJECT_ID:
          syllabus.setSubId(jsonReader.nextInt());
          break;

        case SUBJECT_NAME:
          syllabus.setSubName(jsonReader.nextString());
          break;

        case SUBJECT_IMAGE:
          syllabus.setSubImg(jsonReader.nextString());
          break;

        case CHAPTER:
          // The whole chapter array is consumed here, so the reader comes back at the subject's
          // next key.
          syllabus.setChaptersList(parseChapters(jsonReader));
          break;

        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();

    return syllabus;
  }

  private List<Chapter> parseChapters(JsonReader jsonReader) throws IOException {

    List<Chapter> chapters = new ArrayList<>();
    jsonReader.beginArray();

    while (jsonReader.hasNext()) {
      chapters.add(parseChapter(jsonReader));
    }
    jsonReader.endArray();

    return chapters;

  }

  /**
   * Follows the same pattern as parseSubjects for a single chapter; here status is an ordinary
   * per-chapter integer, read by this switch.
   */
  private Chapter parseChapter(JsonReader jsonReader) throws IOException {
    jsonReader.beginObject();
    Chapter chapter = new Chapter();
    while (jsonReader.hasNext()) {
      String subName = jsonReader.nextName();

      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.skipValue();
        continue;
      }

      switch (subName) {
        case CHAPTER_ID:
          chapter.setChapterId(jsonReader.nextInt());
          break;

        case CHAPTER_NAME:
          chapter.setChapterName(jsonReader.nextString());
          break;

        case IS_AI_AVAILABLE:
          chapter.setAIAvailable(jsonReader.nextBoolean());
          break;

        case CHAPTER_EXAM_ID:
          chapter.setChapterExamId(jsonReader.nextInt());
          break;

        case WEB_URL:
          chapter.setWebUrl(jsonReader.nextString());
          break;

        case PAGE_NUMBER:
          chapter.setPage_number(jsonReader.nextInt());
          break;

        case STATUS:
          chapter.setStatus(jsonReader.nextInt());
          break;

        case START_DATE:
          chapter.setStart_date(jsonReader.nextString());
          break;

        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();

    return chapter;
  }
}
