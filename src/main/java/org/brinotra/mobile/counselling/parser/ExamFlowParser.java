/*
 * Reads exam-flow JSON responses from a Reader with Gson's streaming JsonReader and stores the
 * results in fields that the getters return afterwards. Each parse method walks the top-level
 * object and first passes every field name to the inherited parseStatus. Any code other than 2
 * ends the method with that code; otherwise null values are skipped and known keys are read. The
 * getters return null until a call has parsed the matching key.
 */
package org.brinotra.mobile.counselling.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.views.BaseActivity;

public class ExamFlowParser extends Parser {

	private static final String KEY_EXAM_DATES = "exam_dates";
	private static final String KEY_TENTATIVE_DATE = "tentative_date";
	private String tentativeDate;
	private ArrayList<LinkedHashMap<String ,String>> impDateList;
	private ArrayList<ArrayList<String>> dateList;

	public String getTentativeDate() {
		return tentativeDate;
	}

	public ArrayList<LinkedHashMap<String ,String>> getImportantDates() {
		return impDateList;
	}

	public int parseImportantDates(BaseActivity act,Reader reader){
		JsonReader jsonReader = new JsonReader(reader);
		try{
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String fieldName = jsonReader.nextName();

				int statusCode = super.parseStatus(act,fieldName, jsonReader);
				// A code other than 2 stops parsing at once, so fields after this one are left
				// unread.
				if (statusCode != 2) {
					return statusCode;
				}
				if(jsonReader.peek() == JsonToken.NULL){
					jsonReader.skipValue();
					continue;
				}

				switch (fieldName) {
					case KEY_TENTATIVE_DATE:
						tentativeDate = jsonReader.nextString();
						break;

					case KEY_EXAM_DATES:
						// The list is built locally and stored in the field only after the whole
						// array is read, so an IOException partway through leaves the earlier list
						// in place.
						ArrayList<LinkedHashMap<String ,String>> impDateList = new ArrayList<>();
						jsonReader.beginArray();
						while (jsonReader.hasNext()){
							LinkedHashMap<String ,String> innerMap = new LinkedHashMap<>();

							jsonReader.beginObject();
							while (jsonReader.hasNext()){
								String key = jsonReader.nextName();
								if(jsonReader.peek() == JsonToken.NULL){
									jsonReader.skipValue();
									continue;
								}
								// nextString also accepts numbers as text, but a nested object or
								// array here throws IllegalStateException, which the IOException
								// catch does not handle.
								String value = jsonReader.nextString();
								innerMap.put(key,value);
							}
							jsonReader.endObject();
							impDateList.add(innerMap);
						}
						jsonReader.endArray();
						this.impDateList = impDateList;
						break;

					default:
						JsonToken next = jsonReader.peek();
						// The value is skipped only if the reader is still on one; if something
						// earlier already consumed it, the next token is a name or the end of the
						// object.
						if (next != JsonToken.NAME && next != JsonToken.END_OBJECT) {
							jsonReader.skipValue();
						}
						break;
				}

			}

			return 2;

		}catch(IOException ex){
			ex.printStackTrace();
			return 0;
		}
	}

	public ArrayList<ArrayList<String>> getDateList() {
		return dateList;
	}


	public int parseDates(BaseActivity act, Reader reader){
		JsonReader jsonReader = new JsonReader(reader);
		try{
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String fieldName = jsonReader.nextName();

				int statusCode = super.parseStatus(act,fieldName, jsonReader);
				if (statusCode != 2) {
					return statusCode;
				}
				if(jsonReader.peek() == JsonToken.NULL){
					jsonReader.skipValue();
					continue;
				}

				switch (fieldName) {
					case "dates":
						dateList = new ExamViewDataParser().parseDateBlock(jsonReader);
						break;

					default:
						JsonToken next = jsonReader.peek();
						if (next != JsonToken.NAME && next != JsonToken.END_OBJECT) {
							jsonReader.skipValue();
						}
						break;
				}

			}
			jsonReader.close();
			return 2;
		}catch(IOException ex){
			ex.printStackTrace();
			// A read failure returns 3 here, while parseImportantDates returns 0 in the same case.
			return 3;
		}finally{
			super.closeJsonReader(jsonReader);
		}
	}
}
