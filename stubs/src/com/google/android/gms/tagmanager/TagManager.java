// Stand-in for Google Tag Manager's TagManager (the v4 container API): one per app; loads a container from
// the bundled raw resource it is given (a JSON object) and keeps a data layer.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class TagManager {
    private static TagManager sInstance;
    private final Context mContext;
    private final DataLayer mDataLayer = new DataLayer();
    private boolean mVerboseLoggingEnabled;

    private TagManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized TagManager getInstance(Context context) {
        if (sInstance == null) sInstance = new TagManager(context);
        return sInstance;
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        mVerboseLoggingEnabled = enabled;
    }

    /** No saved or network container exists here, so the bundled one is loaded; one that cannot be read fails. */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        JSONObject values;
        Status status = Status.RESULT_SUCCESS;
        try (InputStream in = mContext.getResources().openRawResource(defaultContainerResourceId)) {
            values = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            values = new JSONObject();
            status = Status.RESULT_INTERNAL_ERROR;
        }
        // The result is ready at once, whereas GTM resolves it later.
        return PendingResults.immediatePendingResult(new ContainerHolder(new Container(containerId, values), status));
    }
}
