/*
 * Streams a topic-view JSON response through Gson's JsonReader and keeps the topic details, paging
 * counts and a feed list in fields that the getters read after parsing. Question lists and
 * similar-topic blocks are handed to a QuestionDataParser built from the database adapter, and
 * getUpdateMessage forwards to that same helper. parseUpdatedTopics reads only the similar-topic
 * block into a single feed bean. In both parse methods, a parseStatus result other than 2 ends
 * parsing and is returned as is.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.models.RecommendedTopicBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * This class is used for parsing topic views and similar topics
 *
 */
public class TopicDataParser extends Parser {

	/**
	 * Built once per instance from the adapter; it parses the "data" and "similar_topic" values,
	 * and its update message is what getUpdateMessage returns.
	 */
	private QuestionDataParser questionDataParser;

	private static final String FOLLOWERS = "followers";
	private static final String QUESTIONS = "questions";
	private static final String STATUS = "status";
	private static final String TITLE = "title";

	/**
	 * The "data" key replaces this list outright, while "similar_topic" appends one bean to it. So
	 * a similar-topic bean read before "data" is dropped, and one read after it is added to the
	 * end of the question list.
	 */
	private ArrayList<QnAFeedBean> feedsList;

	/**
	 * Filled only by parseUpdatedTopics; parseTopicView never touches it.
	 */
	private QnAFeedBean qnAFeedBean;

	/**
	 * Stays null until a non-null "topic_view" value has been parsed.
	 */
	private RecommendedTopicBean topicBean;

	private final String TOPIC_VIEW = "topic_view";
	private final String DATA = "data";
	private final String KEY_SIMILAR_TOPICS = "similar_topic";

	public TopicDataParser(AppDBAdapter appDBAdapter) {
		questionDataParser = new QuestionDataParser(appDBAdapter);
	}

	public RecommendedTopicBean getTopicBean () {
		return topicBean;
	}

	/**
	 * This function parses the topic view json: topic details, question
	 * list and similar topics
	 *
	 * @param in
	 * @param baseActivity
	 * @param sourceType
	 * @return parsing status
	 */
	public int parseTopicView(Reader in, BaseActivity baseActivity,
			int sourceType) {
		// Every exit, including an early status return, passes through the finally block, which
		// closes this reader.
		JsonReader reader = new JsonReader(in);
		try {
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				// Status is checked for every key before its value is read. Any code other than 2
				// stops parsing at once.
				int status = super.parseStatus(baseActivity, name, reader);
				if (status != 2) {
					return status;
				}
				// Null values are skipped here so that nextInt or nextString is never called on a
				// JSON null, which JsonReader rejects.
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					continue;
				}
				switch (name) {
					case TOPIC_VIEW:
						topicBean = parseTopicBean(reader);
						break;
					case "total_record":
						totalRecord = reader.nextInt();
						break;
					case "per_page_record":
						perPageRecord = reader.nextInt();
						break;
					case KEY_SIMILAR_TOPICS: {
						// The images flag is always true on this path.
						QnAFeedBean bean = questionDataParser.parseRecommendationTopic(reader, true);
						if (feedsList == null) {
							feedsList = new ArrayList<>();
						}
						feedsList.add(bean);
					} break;
					case DATA:
						feedsList = questionDataParser.parseQuestionsList(reader);
						break;
					default:
						reader.skipValue();
						break;
				}
			}
			return 2;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			super.closeJsonReader(reader);
		}
		// Reached only after an IOException, so a read failure reports 0.
		return 0;
	}

	/**
	 * Expects the reader to sit at the start of the topic object and consumes it through its
	 * closing brace. Null or unknown fields leave the bean's defaults in place.
	 */
	private RecommendedTopicBean parseTopicBean(JsonReader reader) throws IOException{
		reader.beginObject();
		RecommendedTopicBean bean = new RecommendedTopicBean();
		while(reader.hasNext()){
			String name = reader.nextName();
			if (reader.peek() == JsonToken.NULL) {
				reader.skipValue();
				continue;
			}
			switch (name) {
				case QUESTIONS:
					bean.setQuestionCount(reader.nextInt());
					break;
				case "nid":
					bean.setTopicNid(reader.nextString());
					break;
				case TITLE:
					bean.setTopicName(reader.nextString());
					break;
				case "is_followed":
					bean.setIsFollowed(reader.nextInt());
					break;
				case "views":
					bean.setViewsCount(reader.nextInt());
					break;
				case FOLLOWERS:
					bean.setFollowerCount(reader.nextInt());
					break;
				case STATUS:
					bean.setStatus(reader.nextInt());
					break;
				default:
					reader.skipValue();
					break;
			}
		}
		reader.endObject();
		return bean;
	}

	@Override
	public String getUpdateMessage() {
		return questionDataParser.getUpdateMessage();
	}

	public ArrayList<QnAFeedBean> getFeedList() {
		return feedsList;
	}

	/**
	 * Both branches round down: TopicQAListFragment asks for pages while pageNo - 1 < totalPages,
	 * one page past this count, so a partial last page is still loaded.
	 */
	@Override
	public int getTotalPages() {
		// Example: 25 records at 10 per page gives 25 / 10 = 2. A perPageRecord of 0 makes the
		// modulo throw ArithmeticException.
		if (totalRecord % perPageRecord == 0) {
			return totalRecord / perPageRecord;
		} else {
			return totalRecord / perPageRecord;
		}
	}


	public int getTotalRecords() {
		return totalRecord;
	}

	/**
	 * Returns 5 only when the parsed bean has a non-empty recommended-topic list. It returns 0
	 * when that list is empty or missing, on a null value, or on an IOException.
	 */
	public int parseUpdatedTopics(BaseActivity baseActivity, Reader in, boolean images) {
		JsonReader reader = new JsonReader(in);
		try {
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				int status = super.parseStatus(baseActivity, name, reader);
				if (status != 2) {
					return status;
				}
				// Unlike parseTopicView, a null value for any key ends parsing here with 0 instead
				// of being skipped.
				if (reader.peek() == JsonToken.NULL) {
					return 0;
				}
				if (name.equalsIgnoreCase(KEY_SIMILAR_TOPICS)) {
					// The key is matched ignoring case. The caller's images flag goes straight to
					// the question parser.
					qnAFeedBean = questionDataParser.parseRecommendationTopic(reader, images);
				}

			}
			reader.endObject();
			if  (qnAFeedBean != null && qnAFeedBean.getRecommendedTopicList() != null &&
					!qnAFeedBean.getRecommendedTopicList().isEmpty()) {
				return 5;
			}
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		} finally {
			super.closeJsonReader(reader);
		}
	}

	/**
	 * Holds the bean from the last parseUpdatedTopics call, or null if no similar-topic block was
	 * read.
	 */
	public QnAFeedBean getQnAFeedBean() {
		return qnAFeedBean;
	}
}
