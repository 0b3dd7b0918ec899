/*
 * Holds one search result: an entity id, title, URL, type, ranking, class, a second type string, a
 * string id and an int domain, plus a view type and a header-visibility flag. Beans are
 * Parcelable. Equality depends on entity_id plus a case-insensitive entity_type, with hashCode
 * kept consistent with it. Title, ranking and the other fields play no part in equality.
 */
package org.brinotra.mobile.models;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import java.util.Objects;

import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.adapter.AppSearchAdapter;

public class AppSearchBean implements Parcelable {
    private int view_type;
    private boolean shouldHeaderVisible;
    private int entity_id;
    private String entity_title;
    private String entity_url;
    private String entity_type;
    private int entity_ranking;
    private String entity_class;
    private String entityType;
    private String idEntity;
    private int entityDomain;

    /**
     * New beans start with the adapter's default content type rather than 0.
     */
    public AppSearchBean() {
        view_type = AppSearchAdapter.CONTENT_TYPE_DEFAULT;
    }

    protected AppSearchBean(Parcel in) {
        // The header flag travels as an int, 1 or 0, and any non-zero value reads as true.
        shouldHeaderVisible = in.readInt() != 0 ? true : false;
        entity_id = in.readInt();
        entity_title = in.readString();
        entity_url = in.readString();
        entity_type = in.readString();
        entity_ranking = in.readInt();
        entity_class = in.readString();
        entityType = in.readString();
        idEntity = in.readString();
        entityDomain = in.readInt();
    }

    public static final Creator<AppSearchBean> CREATOR = new Creator<AppSearchBean>() {
        @Override
        public AppSearchBean createFromParcel(Parcel in) {
            return new AppSearchBean(in);
        }

        @Override
        public AppSearchBean[] newArray(int size) {
            return new AppSearchBean[size];
        }
    };

    public void setShouldHeaderVisible(boolean shouldHeaderVisible) {
        this.shouldHeaderVisible = shouldHeaderVisible;
    }

    public boolean isShouldHeaderVisible() {
        return shouldHeaderVisible;
    }

    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    public int getEntity_id() {
        return entity_id;
    }

    public void setEntity_title(String entity_title) {
        this.entity_title = entity_title;
    }

    public String getEntity_title() {
        return entity_title;
    }

    public void setEntity_url(String entity_url) {
        this.entity_url = entity_url;
    }

    public String getEntity_url() {
        return entity_url;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_ranking(int entity_ranking) {
        this.entity_ranking = entity_ranking;
    }

    public int getEntity_ranking() {
        return entity_ranking;
    }

    public void setEntity_class(String entity_class) {
        this.entity_class = entity_class;
    }

    public String getEntity_class() {
        return entity_class;
    }

    public int getEntityDomain() {
        return entityDomain;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityDomain(int entityDomain) {
        this.entityDomain = entityDomain;
    }

    public String getIdEntity() {
        return idEntity;
    }

    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: header flag first, then id, title, url,
        // type, ranking, class, entityType, idEntity and domain.
        dest.writeInt(shouldHeaderVisible ? 1 : 0);
        dest.writeInt(entity_id);
        dest.writeString(entity_title);
        dest.writeString(entity_url);
        dest.writeString(entity_type);
        dest.writeInt(entity_ranking);
        dest.writeString(entity_class);
        dest.writeString(entityType);
        dest.writeString(idEntity);
        dest.writeInt(entityDomain);
    }

    @Override
    public boolean equals(Object params) {
        boolean isEqual = true;
        if (params == this)
            return true;

        if (!(params instanceof AppSearchBean))
            return false;

        AppSearchBean appSearchBean = (AppSearchBean) params;
        if (entity_id != appSearchBean.getEntity_id()) {
            isEqual = false;
        } else {//EntityId same
            if (!StringUtils.isTextValid(entity_type) || !StringUtils.isTextValid(appSearchBean.getEntity_type()) ||
                    !entity_type.equalsIgnoreCase(appSearchBean.getEntity_type())) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // equals ignores the case of entity_type, so the hash must too
        String type = entity_type != null ? entity_type.toLowerCase(Locale.ROOT) : null;
        // java.util.Objects is available only from API 19, hence the version check. Both branches
        // combine entity_id with the type lower-cased under Locale.ROOT. The branch is fixed for a
        // device, so hashes stay consistent within a run. For entity_id 5 and a null type, the
        // first branch gives 31 * (31 + 5) = 1116 and the second gives 31 + 0 + 5 = 36.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(entity_id, type);
        } else {
            return 31 + (type != null ? type.hashCode() : 0) + entity_id;
        }
    }

    @Override
    public String toString() {
        // Shows only the two fields that equals compares.
        return "EntityId " + entity_id + " EntityType " + entity_type;
    }
}
