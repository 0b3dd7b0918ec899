/*
 * Chat message value object whose fields can be set only through the nested Builder, since the
 * constructor is private. The Builder owns one Message from the start, each setter writes straight
 * into it, and build() returns that same object rather than a copy.
 */
package org.brinotra.mobile.expertchat.models;

/**
 * One chat message, built by ChatParser through the Builder; the builder's view type stands until
 * a sender sets another.
 */
public class Message extends BaseMessage {

    private String id;
    private String url;
    private String receiver;
    private String sender;
    private String type;
    private String message;
    private int status;
    private long createdAt;
    private long receivedAt;

    /**
     * Private, so a Message can only come from Builder.
     */
    private Message() {
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public static class Builder {

        /**
         * One Message per builder: calls made after build() still change the message already
         * handed out, and a second build() returns the same object.
         */
        private final Message message = new Message();

        /**
         * The view type is set as soon as the builder is made, so every built message has one even
         * if viewType() is never called.
         */
        public Builder(int viewType) {
            message.setViewType(viewType);
        }

        public Builder id(String id) {
            message.id = id;
            return this;
        }

        public Builder url(String url) {
            message.url = url;
            return this;
        }

        public Builder receiver(String receiver) {
            message.receiver = receiver;
            return this;
        }

        public Builder sender(String sender) {
            message.sender = sender;
            return this;
        }

        public Builder type(String type) {
            message.type = type;
            return this;
        }

        public Builder message(String text) {
            message.message = text;
            return this;
        }

        public Builder status(int status) {
            message.status = status;
            return this;
        }

        /**
         * Replaces whatever view type was set before; the last call wins.
         */
        public Builder viewType(int viewType) {
            message.setViewType(viewType);
            return this;
        }

        public Builder createdAt(long createdAt) {
            message.createdAt = createdAt;
            return this;
        }

        public Builder receivedAt(long receivedAt) {
            message.receivedAt = receivedAt;
            return this;
        }

        public Message build() {
            return message;
        }
    }
}
