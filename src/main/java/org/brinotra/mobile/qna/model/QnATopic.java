/*
 * Topic entry for the QnA list with an id, name, entity type and follow value. It reports view
 * type 1 to the list and can be passed between Android components as a Parcelable.
 */
package org.brinotra.mobile.qna.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QnATopic implements QnA<QnATopic> ,Parcelable{
    /**
     * Because it is static, the value belongs to the class and is never part of an instance or its
     * parcel.
     */
    public static final transient int VIEW_TYPE = 1;
    /**
     * follow is an int, not a boolean, so any value set is kept and parceled as it is.
     */
    private int id, follow;
    private String entityEtype, name;

    public QnATopic(){}

    protected QnATopic(Parcel in) {
        // Reads id, entityEtype, name and follow in the same order writeToParcel writes them;
        // changing one side alone scrambles the fields.
        id = in.readInt();
        entityEtype = in.readString();
        name = in.readString();
        follow = in.readInt();
    }

    public static final Creator<QnATopic> CREATOR = new Creator<QnATopic>() {
        @Override
        public QnATopic createFromParcel(Parcel in) {
            return new QnATopic(in);
        }

        @Override
        public QnATopic[] newArray(int size) {
            return new QnATopic[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEntityEtype() {
        return entityEtype;
    }

    public void setEntityEtype(String entityEtype) {
        this.entityEtype = entityEtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public QnATopic getBean() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(entityEtype);
        dest.writeString(name);
        dest.writeInt(follow);
    }
}
