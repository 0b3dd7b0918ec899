/*
 * Room record that Android can pass between components as a Parcelable. writeToParcel writes a
 * display name, friend uid, room id, domain, two timestamps and two flags in a fixed order. The
 * Parcel constructor reads them back in that same order, and CREATOR calls that constructor when a
 * parcel is unpacked. The getters and setters only read and replace the fields.
 */
package org.brinotra.mobile.expertchat.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoom implements Parcelable {
    private String display_name;
    private int friend_uid;
    private String room_id;
    private int domain;
    private long last_message_at;
    private long created_at;
    private boolean is_new_room;
    private boolean is_online;

    public ChatRoom() {}

    /**
     * Reads must follow the exact sequence and types used in writeToParcel. Swapping two reads,
     * for example the two longs, would silently exchange the timestamps.
     */
    protected ChatRoom(Parcel in) {
        display_name = in.readString();
        friend_uid = in.readInt();
        room_id = in.readString();
        domain = in.readInt();
        last_message_at = in.readLong();
        created_at = in.readLong();
        // Booleans travel as one byte each, and any nonzero byte reads back as true, matching the
        // 1 or 0 written below.
        is_new_room = in.readByte() != 0;
        is_online = in.readByte() != 0;
    }

    public String getDisplayName() {
        return display_name;
    }

    public void setDisplayName(String display_name) {
        this.display_name = display_name;
    }

    public int getFriendUid() {
        return friend_uid;
    }

    public void setFriendUid(int friend_uid) {
        this.friend_uid = friend_uid;
    }

    public String getRoomId() {
        return room_id;
    }

    public void setRoomId(String room_id) {
        this.room_id = room_id;
    }

    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    public long getLastMessageAt() {
        return last_message_at;
    }

    public void setLastMessageAt(long last_message_at) {
        this.last_message_at = last_message_at;
    }

    public long getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(long created_at) {
        this.created_at = created_at;
    }

    public boolean getIsNewRoom() {
        return is_new_room;
    }

    public void setIsNewRoom(boolean is_new_room) {
        this.is_new_room = is_new_room;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
        dest.writeInt(friend_uid);
        dest.writeString(room_id);
        dest.writeInt(domain);
        dest.writeLong(last_message_at);
        dest.writeLong(created_at);
        // Written as 1 for true and 0 for false, so the constructor's nonzero test restores the
        // flag.
        dest.writeByte((byte) (is_new_room ? 1 : 0));
        dest.writeByte((byte) (is_online ? 1 : 0));
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild ChatRoom objects and arrays
     * from a parcel, so it must stay public, static and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ChatRoom> CREATOR = new Parcelable.Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel in) {
            return new ChatRoom(in);
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
}
