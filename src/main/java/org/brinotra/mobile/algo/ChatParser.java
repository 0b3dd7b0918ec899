/*
 * Turns two streamed JSON chat responses into models held on the parser. parseRoom builds a
 * ChatRoom, and parseChatHistory builds an ordered set of messages interleaved with date cards.
 * Both read the top-level object with a Gson JsonReader and pass each key to the inherited
 * parseStatus first, returning its result when that is not 2. Each returns 0 on a null top-level
 * value, 5 after a full read and 3 on an IOException. parseChatHistory hands the message array to
 * parseMessages, which marks the current user's own messages and uses insertDateCard to put a date
 * entry before each message it keeps.
 */
package org.brinotra.mobile.algo;

import android.app.Activity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashSet;
import java.util.Set;

import org.brinotra.mobile.expertchat.models.BaseMessage;
import org.brinotra.mobile.expertchat.models.ChatRoom;
import org.brinotra.mobile.expertchat.models.DateGroup;
import org.brinotra.mobile.expertchat.models.Message;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Parser for Chat Room and Chat History.
 *
 */
public class ChatParser extends Parser {
    /**
     * Replaced by a new instance on each parseRoom call, so any field absent from the response
     * keeps the ChatRoom default.
     */
    private ChatRoom chatRoom;
    /**
     * Set only when a history response contains a non-null result key; otherwise the earlier value
     * remains.
     */
    private boolean result;
    /**
     * Holds date cards and messages in insertion order, as built by parseMessages.
     */
    private Set<BaseMessage> messagesList;

    public ChatRoom getChatRoom() {
        return chatRoom;
    }
    public boolean isResult() {
        return result;
    }
    public Set<BaseMessage> getMessagesList() {
        return messagesList;
    }


    /**
     * Parses the Chat Room Response
     *
     * @param jsonReader Reader instance
     */
    public int parseRoom(BaseActivity baseActivity, Reader jsonReader) {
        JsonReader parser = new JsonReader(jsonReader);
        int status;
        try {

            parser.beginObject();
            // Created before the loop, so an early return leaves a partly filled room behind for
            // getChatRoom.
            chatRoom = new ChatRoom();

            while (parser.hasNext()) {
                String key = parser.nextName();
                status = super.parseStatus(baseActivity, key, parser);
                if (status != 2)
                    return status;


                // A nested null is skipped, but a null at the top level aborts the whole parse
                // with 0, even for a key that would otherwise be skipped.
                if ((parser.peek() == JsonToken.NULL)) {
                    return 0;
                }

                switch (key) {
                    case "room_id": {
                        chatRoom.setRoomId(parser.nextString());
                        break;
                    }
                    case "friend_uid": {
                        chatRoom.setFriendUid(parser.nextInt());
                        break;
                    }
                    case "last_message_at": {
                        chatRoom.setLastMessageAt(parser.nextLong());
                        break;
                    }
                    case "created_at": {
                        chatRoom.setCreatedAt(parser.nextLong());
                        break;
                    }
                    case "display_name": {
                        chatRoom.setDisplayName(parser.nextString());
                        break;
                    }
                    case "is_new_room": {
                        chatRoom.setIsNewRoom(parser.nextBoolean());
                        break;
                    }
                    case "domain": {
                        chatRoom.setDomain(parser.nextInt());
                        break;
                    }
                    case "is_online":{
                        chatRoom.setIs_online(parser.nextBoolean());
                        break;
                    }

                    // Unknown keys are consumed so the reader stays positioned at the next name.
                    default: {
                        parser.skipValue();
                    }


                }


            }

            parser.endObject();

            return 5;

        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        }
        finally {
            super.closeJsonReader(parser);
        }
    }

    /**
     * Parses the Chat History Response
     *
     * @param jsonReader Reader instance
     */
    public int parseChatHistory(BaseActivity baseActivity, Reader jsonReader) {
        JsonReader parser = new JsonReader(jsonReader);
        int status;
        // Messages are parsed the moment data is reached. So a media_url only prefixes their urls
        // if it comes before data in the response; otherwise this empty default is used.
        String media_url = "";
        try {
            // Reset first, so a response without messages leaves an empty set rather than the
            // previous result.
            messagesList = new LinkedHashSet<>();
            parser.beginObject();
            while (parser.hasNext()) {
                String key = parser.nextName();
                status = super.parseStatus(baseActivity, key, parser);
                if (status != 2)
                    return status;


                if (parser.peek() == JsonToken.NULL) {
                    return 0;
                }

                switch (key) {
                    case "result":
                        result = parser.nextBoolean();
                        break;
                    case "data":
                        parser.beginObject();
                        while (parser.hasNext()) {
                            String key2 = parser.nextName();
                            if (parser.peek() == JsonToken.NULL) {
                                parser.skipValue();
                                continue;
                            }
                            switch (key2) {
                                case "messages":
                                    messagesList = parseMessages(parser, baseActivity, media_url);
                                    break;
                                default:
                                    parser.skipValue();

                            }

                        }


                        parser.endObject();
                        break;
                    case "media_url":
                        media_url = parser.nextString();
                        break;

                    default: {
                        parser.skipValue();
                    }


                }


            }

            parser.endObject();

            return 5;

        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        }
        finally {
            super.closeJsonReader(parser);
        }
    }


    private Set<BaseMessage> parseMessages(JsonReader parser, BaseActivity baseActivity, String mediaUrl) throws IOException {

        // The stored uid as text, "0" when none is saved, compared with each message's sender.
        String current_user_id = "" + PreferenceUtils.getInstance(baseActivity).getInt("uid", 0);

        parser.beginArray();
        Set<BaseMessage> messagesList = new LinkedHashSet<>();

        while (parser.hasNext()) {
            // Reset for each message. When the sender is missing or blank, viewType is never
            // passed to the builder.
            int viewType = 2;
            Message.Builder builder = new Message.Builder(1);
            parser.beginObject();
            while (parser.hasNext()) {
                String key = parser.nextName();

                if (parser.peek() == JsonToken.NULL) {
                    parser.skipValue();
                    continue;
                }

                switch (key) {
                    case "received_at":
                        builder.receivedAt(parser.nextLong());
                        break;
                    case "_id":
                        builder.id(parser.nextString());
                        break;

                    case "url":
                        String url = parser.nextString();
                        // Example: mediaUrl "media/" and url "a.png" give "media/a.png". An empty
                        // url is passed on unchanged.
                        if(url != null && !url.equalsIgnoreCase("")) {
                            url = mediaUrl + url;
                            builder.url(url);
                        }
                        else
                            builder.url(url);
                        break;
                    case "receiver":
                        builder.receiver(parser.nextString());
                        break;
                    case "type":
                        builder.type(parser.nextString());
                        break;
                    case "status":
                        builder.status(parser.nextInt());
                        break;
                    case "sender":
                        String sender = parser.nextString();
                        if (sender != null && sender.trim().length() != 0) {
                            // own messages get view type 1, others 2
                            if (sender.equals(current_user_id))
                                viewType = 1;
                            builder.viewType(viewType);
                        }


                        builder.sender(sender);
                        break;
                    case "created_at":
                        builder.createdAt(parser.nextLong());
                        break;
                    case "message":
                        builder.message(parser.nextString());
                        break;

                    default:
                        parser.skipValue();
                        break;

                }
            }

            parser.endObject();

            final Message message = builder.build();
            // The types file/image and file/pdf get false here, and every other type gets true.
            message.setViewTypeParent(!(message.getType().equalsIgnoreCase("file/image") || message.getType().equalsIgnoreCase("file/pdf")));
            // FIRST_CHAT entries are dropped. Every other message is added right after a date card
            // built from its creation time, so cards and messages alternate.
            if(!message.getType().equalsIgnoreCase("FIRST_CHAT")) {
                messagesList.add(insertDateCard(message.getCreatedAt(), baseActivity));
                messagesList.add(message);
            }

        }

        parser.endArray();

        return messagesList;
    }


    /**
     * Wraps a timestamp as a date entry with view type 4 and the text from DateUtils' chat
     * formatting, marked as a parent view.
     */
    private BaseMessage insertDateCard(long timeInMillis, Activity activity) {
        DateGroup dateCard = new DateGroup();
        dateCard.setDateInMilli(timeInMillis);


        dateCard.setDateText(DateUtils.getFormattedDateForChat(activity, timeInMillis));
        dateCard.setViewType(4);
        dateCard.setViewTypeParent(true);

        return dateCard;
    }
}
