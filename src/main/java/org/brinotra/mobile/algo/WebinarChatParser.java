/*
 * Parses a webinar chat JSON payload into a list of WebinarChat objects and keeps running bounds
 * on the message IDs it sees. The constructor seeds the lowest and highest question and answer
 * IDs, parseChat widens them as it reads each chat, and the getters expose the updated bounds
 * after parsing. A chat's nested "question" object is parsed by parseQuestion into its own
 * WebinarChat, which does not affect the bounds.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.models.btechcompanion.WebinarChat;

public class WebinarChatParser extends Parser {

	private List<WebinarChat> webinarChats;
	private String webinarId;
	/**
	 * Top holds the lowest and bottom the highest answer message ID seen. A top value of 0 means
	 * no ID has been recorded yet.
	 */
	private int topAnswerId, bottomAnswerId;
	private int topQuestionId, bottomQuestionId;

	public WebinarChatParser(int topAnswerId, int bottomAnswerId,
			int topQuestionId, int bottomQuestionId) {
		super();
		this.topAnswerId = topAnswerId;
		this.bottomAnswerId = bottomAnswerId;
		this.topQuestionId = topQuestionId;
		this.bottomQuestionId = bottomQuestionId;
	}

	public List<WebinarChat> getWebinarChats() {
		return webinarChats;
	}

	public String getWebinarId() {
		return webinarId;
	}

	public int getTopAnswerId() {
		return topAnswerId;
	}

	public int getBottomAnswerId() {
		return bottomAnswerId;
	}

	public int getTopQuestionId() {
		return topQuestionId;
	}

	public int getBottomQuestionId() {
		return bottomQuestionId;
	}

	/**
	 * Returns 5 when at least one chat was parsed and 0 when "chats" is absent, null or empty. An
	 * IOException returns 3. The reader is closed on every exit.
	 */
	public int parseExpressData(Reader in) {
		JsonReader reader = new JsonReader(in);
		try {
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					continue;
				}
				switch (name) {
					case "webinar_id":
						webinarId = reader.nextString();
						break;
					case "chats":
						webinarChats = parseChat(reader);
						break;
					default:
						reader.skipValue();
						break;
				}
			}
			reader.endObject();
			if (webinarChats != null && !webinarChats.isEmpty()) {
				return 5;
			} else {
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 3;
		} finally {
			super.closeJsonReader(reader);
		}
	}

	/**
	 * Expects an array of chat objects. Every object is added to the result even when some of its
	 * fields are missing or null.
	 */
	private List<WebinarChat> parseChat(JsonReader reader) throws IOException {
		List<WebinarChat> webinarChats = new ArrayList<>();
		reader.beginArray();
		while (reader.hasNext()) {
			WebinarChat webinarChat = new WebinarChat();
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					continue;
				}
				switch (name) {
					case "message_id":
						// The ID arrives as a JSON string and is converted here. A non-numeric
						// value throws NumberFormatException, which the IOException handler in
						// parseExpressData does not catch.
						webinarChat.setMessageId(Integer.parseInt(reader
								.nextString()));
						break;
					case "user_id":
						webinarChat.setUserId(reader.nextString());
						break;
					case "user_name":
						webinarChat.setUserName(reader.nextString());
						break;
					case "user_picture":
						webinarChat.setUserPicture(reader.nextString());
						break;
					case "message_type":
						webinarChat.setMessageType(reader.nextString());
						break;
					case "message":
						webinarChat.setMessage(reader.nextString());
						break;
					case "created":
						webinarChat.setCreated(reader.nextLong());
						break;
					case "question":
						webinarChat.setQuestion(parseQuestion(reader));
						break;
					default:
						reader.skipValue();
						break;
				}
			}
			webinarChats.add(webinarChat);
			// Only message types "question" and "answer", matched ignoring case, move the bounds.
			// Other types and a missing type leave them unchanged.
			if (webinarChat.getMessageType() != null) {
				if (webinarChat.getMessageType().equalsIgnoreCase("question")) {
					// Because 0 counts as unset, the first ID always replaces it. Example:
					// starting from top 0 and bottom 0, question IDs 7 then 4 give top 7 then 4,
					// and bottom 7.
					if (webinarChat.getMessageId() < this.topQuestionId
							|| this.topQuestionId == 0) {
						this.topQuestionId = webinarChat.getMessageId();
					}
					// Bottom only ever grows, so it keeps the highest ID across this parse and any
					// seed value passed to the constructor.
					if (webinarChat.getMessageId() > this.bottomQuestionId) {
						this.bottomQuestionId = webinarChat.getMessageId();
					}
				} else if (webinarChat.getMessageType().equalsIgnoreCase(
						"answer")) {
					if (webinarChat.getMessageId() < this.topAnswerId
							|| this.topAnswerId == 0) {
						this.topAnswerId = webinarChat.getMessageId();
					}
					if (webinarChat.getMessageId() > this.bottomAnswerId) {
						this.bottomAnswerId = webinarChat.getMessageId();
					}
				}
			}
			reader.endObject();
		}
		reader.endArray();
		return webinarChats;
	}

	/**
	 * Reads the same fields as a chat except "message_type" and "question", so a nested question
	 * never carries its own type or sub-question.
	 */
	private WebinarChat parseQuestion(JsonReader reader) throws IOException {
		WebinarChat webinarChat = new WebinarChat();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (reader.peek() == JsonToken.NULL) {
				reader.skipValue();
				continue;
			}
			switch (name) {
				case "message_id":
					webinarChat.setMessageId(Integer.parseInt(reader
							.nextString()));
					break;
				case "user_id":
					webinarChat.setUserId(reader.nextString());
					break;
				case "user_name":
					webinarChat.setUserName(reader.nextString());
					break;
				case "user_picture":
					webinarChat.setUserPicture(reader.nextString());
					break;
				case "message":
					webinarChat.setMessage(reader.nextString());
					break;
				case "created":
					webinarChat.setCreated(reader.nextLong());
					break;
				default:
					reader.skipValue();
					break;
			}
		}
		reader.endObject();
		return webinarChat;
	}

}
