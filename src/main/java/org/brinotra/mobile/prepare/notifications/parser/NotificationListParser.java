/*
 * Streams the reply with Gson's JsonReader. parseSyllabusList opens and closes the reader.
 * parseObject walks an object's keys, runs the inherited status check on each and recurses into a
 * "data" object. parseNotifications turns a "notifications" array into Notifications items.
 */
package org.brinotra.mobile.prepare.notifications.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.prepare.notifications.model.Notifications;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Reads the learn notifications reply: a "notifications" array of {title, body}, at the top level
 * or inside "data".
 */
public class NotificationListParser extends Parser {

    private static final String DATA = "data";
    private static final String NOTIFICATIONS = "notifications";
    private static final String TITLE = "title";
    private static final String BODY = "body";

    /**
     * If both the top level and data hold a notifications array, the one that comes later in the
     * stream is kept.
     */
    private List<Notifications> notificationsList;

    /**
     * Null until a "notifications" array has been read.
     */
    public List<Notifications> getNotificationsList() {
        return notificationsList;
    }

    /**
     * Returns 5 when the whole object was read, 0 on an IO error, or the non-2 code of the status
     * check.
     */
    public int parseSyllabusList(BaseActivity baseActivity, Reader in) {
        JsonReader reader = new JsonReader(in);
        try {
            return parseObject(baseActivity, reader);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
    }

    /**
     * Used for the top level and again for data, so the status check also runs on the keys inside
     * data.
     */
    private int parseObject(BaseActivity baseActivity, JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            int status = super.parseStatus(baseActivity, name, reader);
            if (status != 2)
                return status;

            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else if (name.equals(DATA) && reader.peek() == JsonToken.BEGIN_OBJECT) {
                // The nested call consumes data's closing brace. Any result other than 5, such as
                // a status code from an inner key, is passed straight up.
                status = parseObject(baseActivity, reader);
                if (status != 5)
                    return status;
            } else if (name.equals(NOTIFICATIONS)) {
                notificationsList = parseNotifications(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return 5;
    }

    private List<Notifications> parseNotifications(JsonReader reader) throws IOException {
        // An empty array yields an empty list, not null, so a null getter result means no array
        // was read at all.
        List<Notifications> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Each element gets a fresh item. A missing or null title or body leaves that field
            // null: {"title":"A","body":null} gives title "A" and body null.
            Notifications notifications = new Notifications();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL)
                    reader.skipValue();
                else if (name.equals(TITLE))
                    notifications.setTitle(reader.nextString());
                else if (name.equals(BODY))
                    notifications.setBody(reader.nextString());
                else
                    reader.skipValue();
            }
            reader.endObject();
            list.add(notifications);
        }
        reader.endArray();
        return list;
    }
}
