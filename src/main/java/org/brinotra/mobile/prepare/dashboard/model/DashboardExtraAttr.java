/*
 * Mutable holder for a single JSONObject; it is not Parcelable, so it cannot be written to a
 * Parcel as is.
 */
package org.brinotra.mobile.prepare.dashboard.model;

import org.json.JSONObject;

public class DashboardExtraAttr {
    private JSONObject progressBarJsonObject;

    public JSONObject getProgressBarJsonObject() {
        return progressBarJsonObject;
    }

    public void setProgressBarJsonObject(JSONObject progressBarJsonObject) {
        this.progressBarJsonObject = progressBarJsonObject;
    }
}
