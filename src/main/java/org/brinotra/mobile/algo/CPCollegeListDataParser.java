/*
 * Reads listing responses. parseCollegeList fills either a list of college beans or a list of
 * PsuBean entries plus their counters, and parseDownloadLink reads a single pdf link. Results are
 * kept in fields and read through getters after the parse call returns. The pagination values
 * totalRecord, perPageRecord and totalPages live in the parent Parser and are shared by both
 * listing branches, which also both write showResult and availableChance. A code of 2 from
 * parseStatus means continue, 5 means parsed, and 0 means a failure or a null value.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.CPCollegeListBean;
import org.brinotra.mobile.models.PsuBean;
import org.brinotra.mobile.util.ToolHelper;
import org.brinotra.mobile.views.BaseActivity;

public class CPCollegeListDataParser extends Parser {

	private final String TAG = CPCollegeListDataParser.class.getSimpleName();

	private static final String BEST_MATCH = "best_match";
	private static final String AVAILABLE_CHANCE = "available_chance";
	private static final String SHOW_RESULT = "show_results";
	private static final String COLLEGE_DATA = "college_data";
	private static final String COLLEGE_ID = "college_id";
	private static final String COLLEGE_LOGO = "college_logo";
	private static final String COLLEGE_NAME = "college_name";
	private static final String DEPARTMENT = "department";
	private static final String CHANCE = "chance";
	private static final String RATING = "rating";
	private static final String TOTAL_NO_REVIEWS = "total_no_reviews";
	private static final String FOLLOW_COUNT = "follow_count";
	private static final String COURSES_OFFERED = "courses_offered";
	private static final String PER_PAGE_RECORD = "per_page_record";
	private static final String IS_FOLLOW = "is_follow";
	private static final String MOST_PREFERRED = "most_preferred";
	private static final String BEST_MATCH_COUNT = "best_match_count";
	private static final String FREE_USER = "free_user";
	/**
	 * "vacancy" is read at two levels with different meanings: at the psu_listing level it fills
	 * totalVacancies, and inside each PSU item it is that item's own count.
	 */
	private final String TOTAL_VACANCIES = "vacancy";
	private final String IS_APPLIED = "is_applied";
	private final String APPLIED_ID = "applied_id";
	private final String LINK_TYPE = "link_type";
	private final String MICRO_LINK = "micro_link";

	/**
	 * Set by parseDownloadLink; it stays null if the response has no pdf key.
	 */
	private String pdfUrl;
	private int availableChance;
	private List<CPCollegeListBean> collegeData;
	private int showResult;
	private List<PsuBean> psuList;
	private int totalPsu;
	private int totalVacancies;


	public CPCollegeListDataParser() {
	}

	/**
	 * Returns 5 once the whole object is read, 0 on any exception or on a null top-level value, or
	 * otherwise the parent's status code. When clearPreferedLocation is true, reading
	 * best_match_count also resets the stored most-preferred branch and preferred location.
	 */
	public int parseCollegeList(BaseActivity activity, Reader reader,
			boolean clearPreferedBranch, boolean clearPreferedLocation) {
		JsonReader jsonReader = new JsonReader(reader);
		try {
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String name = jsonReader.nextName();
				// Every top-level name goes through the parent first, and a code other than 2 ends
				// the method with that code.
				int parseStatusReturnCode = super.parseStatus(activity, name, jsonReader);
				if (parseStatusReturnCode != 2) {
					return parseStatusReturnCode;
				}
				// A null top-level value stops the whole parse with 0 instead of being skipped, so
				// nothing after it is read and totalPages is not recalculated.
				if (jsonReader.peek() == JsonToken.NULL) {
					return 0;
				}
				if (name.equals("college_listing")) {

					jsonReader.beginObject();
					while (jsonReader.hasNext()) {
						switch (jsonReader.nextName()) {
							case SHOW_RESULT:
								showResult = jsonReader.nextInt();
								break;
							case AVAILABLE_CHANCE:
								availableChance = jsonReader.nextInt();
								break;
							case "total_record":
								totalRecord = jsonReader.nextInt();
								break;
							case PER_PAGE_RECORD:
								perPageRecord = jsonReader.nextInt();
								break;
							case BEST_MATCH_COUNT:
								// The count goes straight to ToolHelper storage for the activity
								// rather than to a field of this parser.
								ToolHelper.setBestMatchCollegeCount(activity, jsonReader.nextInt());
								if (clearPreferedLocation) {
									ToolHelper.setMostPreferedBrach("",
											activity);
									ToolHelper.setPreferedLocation(activity,
											"");
								}
								break;
							case COLLEGE_DATA:
								// Replaces any earlier list, so if college_data appears more than
								// once only the last array is kept.
								setCollegeData(parseColleges(jsonReader));
								break;
							case FREE_USER:
								// free_user is not used here, so its value is skipped.
								jsonReader.skipValue();
								break;
							default:
								jsonReader.skipValue();
								break;
						}
					}
					jsonReader.endObject();
				} else if (name.equals("psu_listing")) {
					jsonReader.beginObject();
					while (jsonReader.hasNext()) {
						switch (jsonReader.nextName()) {
							case SHOW_RESULT:
								showResult = jsonReader.nextInt();
								break;
							case AVAILABLE_CHANCE:
								availableChance = jsonReader.nextInt();
								break;
							case "total_record":
								totalRecord = jsonReader.nextInt();
								break;
							case PER_PAGE_RECORD:
								perPageRecord = jsonReader.nextInt();
								break;
							case "psu_jobs":
								// The same applies to PSU entries: the list from the last psu_jobs
								// key wins.
								psuList = getPsus(jsonReader);
								break;
							case "total_psu":
								totalPsu = jsonReader.nextInt();
								break;
							case TOTAL_VACANCIES:
								totalVacancies = jsonReader.nextInt();
								break;
							default:
								jsonReader.skipValue();
								break;
						}
					}

					jsonReader.endObject();
				}
			}
			jsonReader.endObject();
			// The guard means a missing or zero per_page_record leaves totalPages at its earlier
			// value instead of calling getTotalPages with a zero page size.
			if (perPageRecord > 0)
				totalPages = super.getTotalPages(perPageRecord, totalRecord);
			return 5;
		} catch (Exception e) {
			// malformed response is reported as a failure below
		} finally {
			super.closeJsonReader(jsonReader);
		}
		return 0;
	}

	/**
	 * Reads an array of college objects into beans in array order; an empty array gives an empty
	 * list, not null. Null fields are skipped and keep the bean's defaults.
	 */
	private List<CPCollegeListBean> parseColleges(JsonReader reader) throws
	                                                                 IOException {
		CPCollegeListBean item;
		List<CPCollegeListBean> collegeBeans = new ArrayList<CPCollegeListBean>();
		reader.beginArray();
		while (reader.hasNext()) {
			item = new CPCollegeListBean();
			reader.beginObject();
			while (reader.hasNext()) {
				String fieldName = reader.nextName();
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					continue;
				}
				switch (fieldName) {
					case IS_FOLLOW:
						// nextInt also parses a quoted numeric string, so "1" works. A non-numeric
						// string throws NumberFormatException, which makes parseCollegeList return
						// 0.
						item.setIsFollow(reader.nextInt());
						break;
					case BEST_MATCH:
						item.setBestMatch(reader.nextString());
						break;
					case RATING:
						item.setRating(reader.nextString());
						break;
					case COLLEGE_LOGO:
						item.setCollegeLogo(reader.nextString());
						break;
					case COLLEGE_ID:
						item.setCollegeId(reader.nextString());
						break;
					case COLLEGE_NAME:
						item.setCollegeName(reader.nextString());
						break;
					case COURSES_OFFERED:
						item.setCoursesOffered(reader.nextString());
						break;
					case DEPARTMENT:
						item.setDepartment(reader.nextString());
						break;
					case CHANCE:
						item.setChance(reader.nextString());
						break;
					case TOTAL_NO_REVIEWS:
						item.setTotalNoReviews(reader.nextInt());
						break;
					case FOLLOW_COUNT:
						item.setFollowCount(reader.nextInt());
						break;
					case MOST_PREFERRED:
						item.setMostPreferred(reader.nextString());
						break;
					case IS_APPLIED:
						item.setIsApplied(reader.nextInt());
						break;
					case APPLIED_ID:
						item.setAppliedId(reader.nextInt());
						break;
					case LINK_TYPE:
						item.setLinkType(reader.nextString());
						break;
					case MICRO_LINK:
						item.setMicroLink(reader.nextString());
						break;
					default:
						reader.skipValue();
						break;
				}
			}
			reader.endObject();
			// A bean is added only after its object closes. If any entry throws, the exception
			// leaves this method, so setCollegeData is never called and collegeData keeps its
			// earlier value.
			collegeBeans.add(item);
		}
		reader.endArray();
		return collegeBeans;
	}

	@Override
	public int getTotalPages() {
		return totalPages;
	}

	/**
	 * This public setter lets callers override the page count that parseCollegeList derives.
	 */
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public List<CPCollegeListBean> getCollegeData() {
		return collegeData;
	}

	private void setCollegeData(List<CPCollegeListBean> collegeData) {
		this.collegeData = collegeData;
	}

	public int getAvailableChance() {
		return availableChance;
	}

	/**
	 * As in parseCollegeList, a status code other than 2 returns here, and a code of 2 goes on to
	 * read the pdf key.
	 */
	public int parseDownloadLink(BaseActivity activity, Reader reader) {
		JsonReader jsonReader = new JsonReader(reader);
		try {
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String name = jsonReader.nextName();
				int parseStatusReturnCode = super.parseStatus(activity, name, jsonReader);
				if (parseStatusReturnCode != 2) {
					return parseStatusReturnCode;
				}
				// As in parseCollegeList, a null value ends parsing with 0 rather than being
				// skipped.
				if (jsonReader.peek() == JsonToken.NULL) {
					return 0;
				}
				// Keys other than pdf are skipped.
				if (name.equalsIgnoreCase("pdf")) {
					// The key match ignores case, so PDF or Pdf also sets pdfUrl, and a later
					// match overwrites an earlier one.
					pdfUrl = jsonReader.nextString();
				} else {
					jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			// Only IOException is caught below, unlike parseCollegeList, so an
			// IllegalStateException from nextString meeting an object or array under pdf reaches
			// the caller.
			return 5;
		} catch (IOException e) {
			// malformed response is reported as a failure below
		} finally {
			super.closeJsonReader(jsonReader);
		}
		return 0;
	}

	public int getShowResult() {
		return showResult;
	}


	/**
	 * Builds PsuBean entries the same way parseColleges builds college beans. Several keys map to
	 * setters with different names, such as message to the chance reason and application_date_msg
	 * to the valid score card text.
	 */
	private List<PsuBean> getPsus(JsonReader reader) throws IOException {
		PsuBean psuBean;
		List<PsuBean> psuBeans = new ArrayList<PsuBean>();
		reader.beginArray();
		while (reader.hasNext()) {
			psuBean = new PsuBean();
			reader.beginObject();
			while (reader.hasNext()) {
				String fieldName = reader.nextName();
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					continue;
				}
				switch (fieldName) {
					case "company_name":
						psuBean.setPsuName(reader.nextString());
						break;
					case "company_id":
						// company_id, vacancy, min_pay, max_pay and post_id are read as ints, so a
						// fractional value such as 12.5 makes nextInt throw NumberFormatException.
						psuBean.setPsuId(reader.nextInt());
						break;
					case "company_image":
						psuBean.setPsuLogo(reader.nextString());
						break;
					case "chance":
						psuBean.setChance(reader.nextString());
						break;
					case "message":
						psuBean.setChanceReason(reader.nextString());
						break;
					case "vacancy":
						psuBean.setTotalVacancies(reader.nextInt());
						break;
					case "min_pay":
						psuBean.setMinPayScale(reader.nextInt());
						break;
					case "max_pay":
						psuBean.setMaxPayScale(reader.nextInt());
						break;
					case "application_date_msg":
						psuBean.setValidScoreCard(reader.nextString());
						break;
					case "start_date":
						psuBean.setAppStartDate(reader.nextString());
						break;
					case "end_date":
						psuBean.setAppEndDate(reader.nextString());
						break;
					case "eligibility_criteria":
						psuBean.setEligibility(reader.nextString());
						break;
					case "job_name":
						psuBean.setPostName(reader.nextString());
						break;
					case "post_id":
						psuBean.setPostId(reader.nextInt());
						break;
					default:
						reader.skipValue();
						break;
				}
			}
			reader.endObject();
			psuBeans.add(psuBean);
		}
		reader.endArray();
		return psuBeans;
	}

	public List<PsuBean> getPsuList() {
		return psuList;
	}

	public int getTotalPsu() {
		return totalPsu;
	}

	public int getTotalVacancies() {
		return totalVacancies;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}


}
