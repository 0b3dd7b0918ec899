/*
 * Parses two kinds of best-fit college responses into beans that the constructor creates once and
 * that later calls reuse: a paged college listing into a BestFitCollegeListBean and an insight
 * summary into a BestFitCollegeInsightBean. Both parse methods walk the top-level keys through the
 * inherited parseStatus and return its value whenever it differs from the BEGIN_OBJECT ordinal.
 * They return 0 on a null top-level value or a caught exception, and return the STRING token
 * ordinal when the object is read to its end. While the listing is read, each college's follow
 * state is also written through the AppDBAdapter obtained in the constructor.
 */
package org.brinotra.mobile.algo;

import android.app.Activity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.BestFitCollegeDetailsBean;
import org.brinotra.mobile.models.BestFitCollegeInsightBean;
import org.brinotra.mobile.models.BestFitCollegeListBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * <h1>{@link BestFitCollegeListParser}</h1>
 * Used to parse Best fit colleges list json response. It parses the json
 * through {@link JsonReader} and stores the values into a
 * {@link BestFitCollegeListBean}.
 * 
 */
public class BestFitCollegeListParser extends Parser {

	private static final String LOG_TAG = "BestFitCollegeListParser";
	private final String NID = "nid";
	private final String COLLEGE_LIST = "college_listing";
	private final String TOTAL_RECORD = "total_record";
	private final String PER_PAGE_RECORD = "per_page_record";
	private final String COLLEGE_DATA = "college_data";
	private final String COLLEGE_IMG = "college_img";
	private final String COLG_NAME = "college_name";
	private final String RATING = "rating";
	private final String LOCATION = "location";
	public static final String IS_FOLLOWED = "is_followed";
	private final String FOLLOW_COUNT = "follow_count";
	private final String ESTABLISHMENT_YEAR = "establishment_year";
	private final String OWNERSHIP = "ownership";
	private final String TOTAL_COURSES = "total_courses";
	private final String EXAM_INTAKE = "exam_intake";
	private final String IS_APPLIED = "is_applied";
	private final String REVIEW_COUNT = "review_count";
	private final String IS_FEATURED = "is_featured";
	private final String COURSE = "course";
	private final String LINK_TYPE = "link_type";
	private final String MICRO_LINK = "micro_link";
	private final String APPLIED_ID = "applied_id";
	private static final String INSIGHT = "insight";

	private static final String MATCHED_SEATS = "matched_seats";
	private static final String PREFERED_COURSES = "prefered_courses";
	private static final String PREFERED_EXAM = "prefered_exam";
	private static final String PREFERED_LOC = "prefered_loc";
	private static final String QUALITY_INDEX = "quality_index";

	private String updateMessage;
	private BestFitCollegeListBean bestFitCollegeListBean;
	private BestFitCollegeInsightBean bestFitCollegeInsightBean;
	/**
	 * Kept from the constructor and used once per parsed college to record its follow entry.
	 */
	private AppDBAdapter appDBAdapter;

	@Override
	public String getUpdateMessage() {
		return updateMessage;
	}

	public void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}

	/**
	 * Both beans are created here so the parse methods can fill them directly; later parses write
	 * into the same instances.
	 */
	public BestFitCollegeListParser(Activity activity) {
		this.bestFitCollegeListBean = new BestFitCollegeListBean();
		this.bestFitCollegeInsightBean = new BestFitCollegeInsightBean();
		this.appDBAdapter = AppDBAdapter.getInstance(activity);
	}
	/**
	 * <h1>getCollegeList</h1>
	 * This method is used to get list of college conforms with input details.
	 * @return {@link BestFitCollegeListBean} which contains informations of colleges.
	 */
	public BestFitCollegeListBean getCollegeList() {
		// This method never returns null, because a missing bean is replaced by an empty one.
		if (bestFitCollegeListBean == null)
			bestFitCollegeListBean = new BestFitCollegeListBean();
		return bestFitCollegeListBean;
	}
	/**
	 * <h1>parseCollegeListJson</h1>
	 * This method is used to parse college list json.
	 * @param jsonFromServer which contains college details. 
	 * @param baseActivity Reference of {@link BaseActivity}.
	 * @return int value which represents status. For e.g. 5 represents success, 0 represents failure,etc.
	 */
	public int parseCollegeListJson(Reader jsonFromServer, BaseActivity baseActivity)
	{
		// The finally block closes this reader on every exit, including the early returns inside
		// the loop.
		JsonReader reader = new JsonReader(jsonFromServer);
		try {
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				int status = super.parseStatus(baseActivity, name, reader);
				if(status != JsonToken.BEGIN_OBJECT.ordinal()) return status;
				// Any null top-level value ends the parse with 0 right away, before any later keys
				// are read.
				if(reader.peek() == JsonToken.NULL)
					return 0;
				// This top-level key match is case-sensitive, unlike the matches on the keys
				// nested inside it.
				if (name.equals(COLLEGE_LIST)) {
					reader.beginObject();
					while (reader.hasNext()) {
                        String nameOuter = reader.nextName();
						// Keys inside the listing are matched case-insensitively. Unknown keys in
						// this object are skipped.
						if (nameOuter.equalsIgnoreCase(TOTAL_RECORD)) {
                            // total_record and per_page_record are read with nextInt, which
                            // accepts a JSON number or a numeric string.
                            bestFitCollegeListBean.setTotalRecord(reader.nextInt());
						} else if (nameOuter.equalsIgnoreCase(PER_PAGE_RECORD)) {
                            bestFitCollegeListBean.setPerPageRecord(reader.nextInt());
						} else if (nameOuter.equalsIgnoreCase(COLLEGE_DATA)) {
							// A fresh list is attached to the bean before it is filled, replacing
							// any list from an earlier parse. Each college bean is likewise added
							// before its fields are read, so a college object cut short by an
							// error still stays in the list.
							ArrayList<BestFitCollegeDetailsBean> bestFitCollegeDetailsList = new ArrayList<BestFitCollegeDetailsBean>();
                            bestFitCollegeListBean.setBestFitCollegeDetailsList(bestFitCollegeDetailsList);
							BestFitCollegeDetailsBean bestFitCollegeDetailsBean;
							reader.beginArray();
							while (reader.hasNext()) {
								bestFitCollegeDetailsBean = new BestFitCollegeDetailsBean();
								bestFitCollegeDetailsList.add(bestFitCollegeDetailsBean);
								String nameInner;
								reader.beginObject();
								while (reader.hasNext()) {
                                    nameInner = reader.nextName();
									// Null values are skipped, so the bean keeps its default for
									// that field and the database call below sees that default.
									if(reader.peek() == JsonToken.NULL) {
										reader.skipValue();
										continue;
									}
									if (nameInner.equalsIgnoreCase(NID)) {
										bestFitCollegeDetailsBean.setNid(reader.nextString());
									} else if (nameInner
											.equalsIgnoreCase(COLG_NAME)) {
										bestFitCollegeDetailsBean.setColgName(reader.nextString());
									} else if (nameInner
											.equalsIgnoreCase(COLLEGE_IMG)) {
										bestFitCollegeDetailsBean.setImgUrl(reader.nextString());
									} else if (nameInner
                                            .equalsIgnoreCase(RATING)) {
                                        // The rating arrives as a string and goes through
                                        // Float.parseFloat. Text that is not a number throws
                                        // NumberFormatException, which ends the parse with 0.
                                        bestFitCollegeDetailsBean.setRating(Float.parseFloat(reader.nextString()));
									} else if (nameInner
											.equalsIgnoreCase(FOLLOW_COUNT)) {
                                        bestFitCollegeDetailsBean.setFollowCount(reader.nextInt());
									} else if (nameInner
											.equalsIgnoreCase(IS_FOLLOWED)) {
                                        bestFitCollegeDetailsBean.setIsFollowed(reader.nextInt());
									}
									else if (nameInner
											.equalsIgnoreCase(LOCATION)) {
                                        bestFitCollegeDetailsBean.setLocation(reader.nextString());
									} else if (nameInner.equalsIgnoreCase(ESTABLISHMENT_YEAR)) {
                                        bestFitCollegeDetailsBean.setEstablishmentYear(reader.nextString());
									} else if (nameInner
											.equalsIgnoreCase(OWNERSHIP)) {
                                        bestFitCollegeDetailsBean.setOwnership(reader.nextString());
									} else if (nameInner
											.equalsIgnoreCase(TOTAL_COURSES)) {
                                        bestFitCollegeDetailsBean.setTotalCourses(reader.nextInt());
									} else if (nameInner
											.equalsIgnoreCase(EXAM_INTAKE)) {
                                        bestFitCollegeDetailsBean.setExamIntakes(reader.nextString());
									} else if (nameInner
											.equalsIgnoreCase(IS_APPLIED)) {
                                        bestFitCollegeDetailsBean.setIsApplied(reader.nextInt());
									} else if (nameInner
											.equalsIgnoreCase(REVIEW_COUNT)) {
                                        bestFitCollegeDetailsBean.setReviewCount(reader.nextInt());
									} else if (nameInner
											.equalsIgnoreCase(IS_FEATURED)) {
                                        bestFitCollegeDetailsBean.setIsFeatured(reader.nextInt());
									} else if (nameInner
											.equalsIgnoreCase(COURSE)) {
                                        bestFitCollegeDetailsBean.setCourse(reader.nextString());
									} else if (nameInner
											.equalsIgnoreCase(LINK_TYPE)) {
                                        bestFitCollegeDetailsBean.setLinkType(reader.nextString());
									} else if (nameInner
											.equalsIgnoreCase(MICRO_LINK)) {
                                        bestFitCollegeDetailsBean.setMicroLink(reader.nextString());
									}
									else if (nameInner
											.equalsIgnoreCase(APPLIED_ID)) {
                                        bestFitCollegeDetailsBean.setAppliedId(reader.nextInt());
									} else if (nameInner.equals("contact")) {
                                        bestFitCollegeDetailsBean.setPhoneList(reader.nextString());
									} else if (nameInner.equals("email")) {
                                        bestFitCollegeDetailsBean.setEmailList(reader.nextString());
									} else if (nameInner.equals("website")) {
                                        bestFitCollegeDetailsBean.setWebUrlList(reader.nextString());
									} else if (nameInner.equals("isActive")) {
                                        // isActive and isContactShow are read as JSON booleans
                                        // with nextBoolean, whereas the other flags above arrive
                                        // as integers.
                                        bestFitCollegeDetailsBean.setGetContactActive(reader.nextBoolean());
									} else if (nameInner.equals("isContactShow")) {
                                        bestFitCollegeDetailsBean.setContactShow(reader.nextBoolean());
									}
									else {
										reader.skipValue();
									}
								}
								reader.endObject();
								// Runs once per college after its object closes, so nid, follow
								// count and followed flag all come from that object, or from the
								// bean's defaults when a key was absent or null.
								appDBAdapter.makeFollowEntryInDb(bestFitCollegeDetailsBean.getNid(), bestFitCollegeDetailsBean.getFollowCount(), bestFitCollegeDetailsBean.getIsFollowed());
							}
							reader.endArray();
						} else {
							reader.skipValue();
						}
					}
					reader.endObject();
				}
			}
			reader.endObject();
			return JsonToken.STRING.ordinal();
		} catch (IOException | NumberFormatException e) {
            e.printStackTrace();
		} finally {
			super.closeJsonReader(reader);
		}
		return 0;
	}

	/**
	 * Returns the same insight bean on every call; each of its maps is set only when the matching
	 * key was parsed.
	 */
	public BestFitCollegeInsightBean getCollegeInsight() {
		return bestFitCollegeInsightBean;
	}
	/**
	 * Fills the insight bean from the object under the insight key, which is matched
	 * case-sensitively, while that object's own keys are matched ignoring case. matched_seats is
	 * read as a string. Each of the other four known keys holds a flat object of string pairs that
	 * is copied into a new LinkedHashMap, keeping the server's key order. Only IOException is
	 * caught here.
	 */
	public int parseCollegeInsightJson(Reader jsonFromServer, BaseActivity baseActivity)
	{
		JsonReader reader = new JsonReader(jsonFromServer);
		try {

			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				int status = super.parseStatus(baseActivity, name, reader);
				if(status != JsonToken.BEGIN_OBJECT.ordinal()) return status;
                if (reader.peek() == JsonToken.NULL) {
                    // The reader is closed here before returning 0, and the finally block closes
                    // it again.
                    reader.close();
                    return 0;
                }
                if (name.equals(INSIGHT)) {
					reader.beginObject();
					while (reader.hasNext()) {
						String nameOuter = reader.nextName();
						// Null values inside the insight object are skipped, so that part of the
						// bean stays as it was.
						if(reader.peek() == JsonToken.NULL) {
							reader.skipValue();
							continue;
						}
						if (nameOuter.equalsIgnoreCase(MATCHED_SEATS)) {
							bestFitCollegeInsightBean
									.setMatchedSeats(reader.nextString());
						} else if (nameOuter
								.equalsIgnoreCase(PREFERED_COURSES)) {
							// The map is attached before it is filled and replaces any earlier
							// map. A repeated key inside it keeps only the last value, and numeric
							// values come back from nextString as their text.
							LinkedHashMap<String, String> preferedCoursesMap = new LinkedHashMap<String, String>();
							bestFitCollegeInsightBean
									.setPreferedCoursesMap(preferedCoursesMap);
							reader.beginObject();
							while (reader.hasNext()) {
								String preferedCourses = reader.nextName();
								String value = reader.nextString();
								preferedCoursesMap.put(preferedCourses, value);
							}
							reader.endObject();
						} else if (nameOuter.equalsIgnoreCase(PREFERED_EXAM)) {
							LinkedHashMap<String, String> preferedExamsMap = new LinkedHashMap<String, String>();
							bestFitCollegeInsightBean
									.setPreferedExamMap(preferedExamsMap);
							reader.beginObject();
							while (reader.hasNext()) {
								String preferedExam = reader.nextName();
								String value = reader.nextString();
								preferedExamsMap.put(preferedExam, value);
							}
							reader.endObject();
						} else if (nameOuter.equalsIgnoreCase(PREFERED_LOC)) {
							LinkedHashMap<String, String> preferedLocMap = new LinkedHashMap<String, String>();
							bestFitCollegeInsightBean
									.setPreferedLocMap(preferedLocMap);
							reader.beginObject();
							while (reader.hasNext()) {
								String key = reader.nextName();
								String value = reader.nextString();
								preferedLocMap.put(key, value);
							}
							reader.endObject();
						} else if (nameOuter.equalsIgnoreCase(QUALITY_INDEX)) {
							LinkedHashMap<String, String> qualityIndexMap = new LinkedHashMap<String, String>();
							bestFitCollegeInsightBean
									.setQualityIndexMap(qualityIndexMap);
							reader.beginObject();
							while (reader.hasNext()) {
								String key = reader.nextName();
								String value = reader.nextString();
								qualityIndexMap.put(key, value);
							}
							reader.endObject();
						}
						else {
							// Keys other than the five known ones are skipped along with their
							// whole value.
							reader.skipValue();
						}
					}
					reader.endObject();
				}
			}
			// The outer endObject checks that the whole response object closed before success is
			// reported.
			reader.endObject();
			return JsonToken.STRING.ordinal();
		} catch (IOException e) {
            e.printStackTrace();
		} finally {
			super.closeJsonReader(reader);
		}
		return 0;
	}

}
