/*
 * Feed item that holds the top contributors as a list of Item entries. Its view type is always
 * VIEW_TYPE, and getBean returns the object itself, so a feed adapter can handle it through QnA
 * like any other row. Each Item carries one contributor's name, user id, image URL and a count of
 * questions they answered.
 */
package org.brinotra.mobile.qna.model;

import java.util.List;

/**
 * Feed item holding the top contributors, shown as one list row of view type 5.
 */
public class Contributors implements QnA<Contributors> {
    /**
     * Static, so it belongs to the class and is never part of an instance's state; transient has
     * no further effect on a static field.
     */
    public static final transient int VIEW_TYPE = 5;
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public Contributors getBean() {
        return this;
    }

    /**
     * Nested bean for one contributor, filled through its setters. The user id can be set but has
     * no getter in this class.
     */
    public static class Item {
        private int answeredOnQuestions, userId;
        private String name, userImageUrl;

        public int getAnsweredOnQuestions() {
            return answeredOnQuestions;
        }

        public void setAnsweredOnQuestions(int answeredOnQuestions) {
            this.answeredOnQuestions = answeredOnQuestions;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }
    }
}
