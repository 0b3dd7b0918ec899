/*
 * Holds one keyword search hit (question text, message, keyword, entity id and type, tagged text)
 * and lets it be passed through an Android Parcel. The parcel order is fixed by writeToParcel and
 * the protected constructor, not by the order the fields are declared in, so those two methods
 * must always change together.
 */
package org.brinotra.mobile.qna.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchQuestionKeyword implements Parcelable{


    private int id;
    private String question;
    private String message;
    private String keyword;
    private int entity_id;
    private String tagged;

    public String getTagged() {
        return tagged;
    }

    public void setTagged(String tagged) {
        this.tagged = tagged;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Declared below the other fields, but written and read fifth in the parcel, between keyword
     * and tagged.
     */
    private String entityType;

    public int getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    public static Creator<SearchQuestionKeyword> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<SearchQuestionKeyword> CREATOR = new Creator<SearchQuestionKeyword>() {
        @Override
        public SearchQuestionKeyword createFromParcel(Parcel in) {
            return new SearchQuestionKeyword(in);
        }

        @Override
        public SearchQuestionKeyword[] newArray(int size) {
            return new SearchQuestionKeyword[size];
        }
    };

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Mirrors writeToParcel: id, question, message, keyword, entityType, tagged, then entity_id.
     * entity_id comes last even though it is declared earlier, so matching this sequence matters
     * more than matching the field list.
     */
    protected SearchQuestionKeyword(Parcel in) {
        id = in.readInt();
        question = in.readString();
        message = in.readString();
        keyword = in.readString();
        entityType = in.readString();
        tagged = in.readString();
        entity_id = in.readInt();
    }

    /**
     * The no-argument constructor leaves every field at its default, 0 or null, for callers that
     * fill the bean through the setters.
     */
    public SearchQuestionKeyword() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeString(message);
        dest.writeString(keyword);
        dest.writeString(entityType);
        dest.writeString(tagged);
        dest.writeInt(entity_id);
    }
}
