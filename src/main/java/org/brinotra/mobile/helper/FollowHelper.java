/*
 * Sends follow requests for topics and nodes through a FollowPresenter and relays each outcome to
 * whichever listener the chosen constructor set. A topic already followed in the local database is
 * answered at once from storage, with no request sent. A node request is skipped while the node's
 * is-selected flag is set; the flag is set before sending and cleared on the response. While a
 * request is in flight the helper is registered for application lifecycle callbacks: it hides the
 * dialog on pause, and tears down when its own activity is destroyed. Call the setters before
 * followTopic or followNode, because the response reads those fields when it arrives.
 */
package org.brinotra.mobile.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.algo.Home;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.NodeFollow;
import org.brinotra.mobile.models.TopicFollow;
import org.brinotra.mobile.presenters.FollowPresenter;
import org.brinotra.mobile.presenters.impl.FollowPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * One instance keeps one pending target at a time: nId, topicType and the positions are fields, so
 * a second follow call before the first response overwrites them.
 */
public class FollowHelper implements ResponseListener, Application.ActivityLifecycleCallbacks{
    public final static int REQUEST_CODE_FOLLOW_TOPIC = 1;
    public final static int REQUEST_CODE_FOLLOW_NODE = 2;

    private final String TAG = FollowHelper.class.getSimpleName();
    private final BaseActivity mActivity;
    private final FollowPresenter mPresenter;
    /**
     * Only the first constructor sets this, and only the second sets mListener, so each instance
     * reports to just one listener type.
     */
    private NodeFollowListener nodeListener;
    private FollowListener mListener;
    private String screenId;

    private CustomProgressDialog progressDialog;
    private int childPosition;
    private String topicType;
    private boolean isDialogShow;
    /**
     * Last id passed to followTopic or followNode, read again by onError and nodeResponse when the
     * result arrives.
     */
    private int nId;
    public static String ACTION_UPDATE_RECOMMENDED_TOPIC = "org.brinotra.mobile.receiver.ACTION_UPDATE_RECOMMENDED_TOPIC";

    /**
     * Node-follow constructor; because mListener stays null, topic results from this instance
     * trigger no callback.
     */
    public FollowHelper(BaseActivity activity, String screenId, NodeFollowListener nodeListener) {
        this.mActivity = activity;
        this.nodeListener = nodeListener;
        this.screenId = screenId;
        mPresenter = new FollowPresenterImpl(this);
    }

    private int mPosition;

    public FollowHelper(BaseActivity activity, FollowListener followListener, String screenId) {
        this.mActivity = activity;
        this.mListener = followListener;
        this.screenId = screenId;
        mPresenter = new FollowPresenterImpl(this);
    }

    /**
     * Echoed back to the listener as the position argument; returns this so setters can be chained
     * before the follow call.
     */
    public FollowHelper setPosition(int position) {
        this.mPosition = position;
        return this;
    }

    public FollowHelper setChildPosition(int childPosition) {
        this.childPosition = childPosition;
        return this;
    }

    /**
     * Defaults to false, so no progress dialog is shown unless this is called first.
     */
    public FollowHelper setDialogShow(boolean dialogShow) {
        this.isDialogShow = dialogShow;
        return this;
    }


    public void followTopic(int nId, String topicType) {
        Utils.printLog(TAG, "followTopic(nId=" + nId + ", topicType=" + topicType + ")");
        this.nId = nId;
        this.topicType = topicType;
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(mActivity);

        // The lifecycle registration happens only on the network path, so the unregister calls in
        // onResponse and onError pair with it.
        if (!dbAdapter.isTopicFollowed(nId)) {
            mActivity.getApplication().registerActivityLifecycleCallbacks(this);
            if (isDialogShow) {
                showProgress();
            }
            String reqJson = createTopicFollowJson(mActivity, nId, topicType);
            mPresenter.followTopic(reqJson, REQUEST_CODE_FOLLOW_TOPIC);
        } else {
            // Local path: reports the stored status with visibilityStatus fixed at 0; if no row
            // comes back, no callback fires at all.
            TopicFollow topicFollow = dbAdapter.getFollowedTopicByMap(nId, 1);
            if (topicFollow != null) {
                if (mListener != null) {
                    mListener.onFollowCompleted(topicFollow.getnId(), mPosition, childPosition, topicFollow.getStatus(),
                            0, topicFollow.getTopicName(), topicType);
                }
            }
        }
    }

    /**
     * Does nothing and calls no listener when the node's is-selected flag is already nonzero.
     */
    public void followNode(int nodeId) {
        this.nId = nodeId;
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(mActivity);
        int isSelected = dbAdapter.getFollowIsSelected(nodeId + "");
        if (isSelected == 0) {
            mActivity.getApplication().registerActivityLifecycleCallbacks(this);
            if (isDialogShow) {
                showProgress();
            }
            // The flag is set before the request goes out, so repeat taps are ignored until
            // nodeResponse or onError sets it back to 0.
            dbAdapter.updateFollowIsSelected(nodeId + "", 1);
            String post = createNodeFollowJson(mActivity, nodeId);
            mPresenter.followNode(post, REQUEST_CODE_FOLLOW_NODE);
        }
    }

    /**
     * May be called off the main thread, so all work, including unregistering and hiding the
     * dialog, is moved onto the UI thread.
     */
    @Override
    public void onResponse(final Reader response, final int responseCode) {
        Utils.printLog(TAG, responseCode + " | Response | " + response);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (responseCode) {
                    case REQUEST_CODE_FOLLOW_TOPIC:
                        topicResponse(response);
                        if (StringUtils.isTextValid(topicType)) {
                            Utils.printLog("TOPIC_FOLLOW_HELPER", " topicType : " + topicType);
                            // Case-insensitive match; for these four topic types the cached QnA
                            // data is cleared after a follow response.
                            if (topicType.equalsIgnoreCase("exam") || topicType.equalsIgnoreCase("college")
                                    || topicType.equalsIgnoreCase("course") || topicType.equalsIgnoreCase("jobs")) {
                                PreferenceUtils.getInstance(mActivity).clearQnAData(mActivity);
                            }
                        }
                        break;

                    case REQUEST_CODE_FOLLOW_NODE:
                        nodeResponse(response);
                        break;
                }
                mActivity.getApplication().unregisterActivityLifecycleCallbacks(FollowHelper.this);
                dismissProgress();
            }
        });
    }

    @Override
    public void startProgress() {
    }

    @Override
    public void stopProgress() {
    }

    /**
     * For node listeners the is-selected flag is reset to 0 so the user can try again; mListener
     * only gets the id.
     */
    @Override
    public void onError(Throwable e, Object... objects) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null)
                    mListener.onFollowError(nId);
                if (nodeListener != null) {
                    AppDBAdapter.getInstance(mActivity).updateFollowIsSelected(nId + "", 0);
                    nodeListener.onNodeFollowError(nId);
                }
                dismissProgress();
                mActivity.getApplication().unregisterActivityLifecycleCallbacks(FollowHelper.this);
            }
        });
    }


    /**
     * The dialog is created once and reused for later requests; it cannot be cancelled, and it is
     * not shown if the activity is finishing.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(mActivity);
            progressDialog.setCancelable(false);
        }

        if (!mActivity.isFinishing()) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The result is posted to the main looper again, so it runs after the current UI task ends.
     */
    private void nodeResponse(Reader response) {
        final Home home = new Home();
        final int status = home.parseFollowResponse(mActivity, response);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 5 = parsed successfully, 0 = empty response; success falls through
                switch (status) {
                    case 5:
                        NodeFollow node = home.getNode();
                        int followCount = node.getFollowCount();
                        int isFollowed = node.getIsFollowed();
                        int nid = node.getNid();

                        if (nodeListener != null) {
                            nodeListener.onNodeFollowSuccess(nid, "", isFollowed, followCount, mPosition);
                        }
                    // Reached also when case 5 falls through; it only writes a log line.
                    case 0:
                        if (nodeListener != null) {
                            Utils.printLog("QuestionFollow", " case empty ");
                        }
                }

                // Uses the nId field, not the parsed nid, so it clears the flag for the id that
                // was requested.
                AppDBAdapter dbAdapter = AppDBAdapter.getInstance(mActivity);
                dbAdapter.updateFollowIsSelected(nId + "", 0);
            }
        });
    }


    /**
     * Status 5 stores the topic, calls onTopicFollowSuccess, then falls through to
     * onFollowCompleted with the parsed values; other statuses send no callback.
     */
    private void topicResponse(final Reader response) {
        final Home home = new Home();
        int status = home.parseTopicFollow(mActivity, response);
        int nid = -1;
        int followStatus = -1;
        int visibilityStatus = -1;
        String topicName = null;

        // 5 = parsed successfully, 0 = empty response; success falls through
        switch (status) {
            case 5:
                AppDBAdapter dbAdapter = AppDBAdapter.getInstance(mActivity);
                TopicFollow topicFollow = home.getTopic();
                // Once stored, a later followTopic with the same nId takes the local branch and
                // sends no request.
                dbAdapter.insertTopicFollowed(topicFollow);

                nid = topicFollow.getnId();
                topicName = topicFollow.getTopicName();
                followStatus = topicFollow.getStatus();
                visibilityStatus = topicFollow.getTopicStatus();

                if (mListener != null) {
                    mListener.onTopicFollowSuccess(nid, topicName, topicFollow.getStatus());
                }
            // On an empty response this calls onFollowCompleted(-1, mPosition, childPosition, -1,
            // -1, null, topicType), using the defaults set above.
            case 0:
                if (mListener != null) {
                    Utils.printLog("QuestionFollow", " case empty ");
                    mListener.onFollowCompleted(nid, mPosition, childPosition, followStatus, visibilityStatus, topicName, topicType);
                }
        }

    }

    /**
     * For id 42 and type "exam" this builds {"nid":42,"type":"exam","app_version":<version
     * name>,"os_version":"android"}; on any exception it returns null.
     */
    private String createTopicFollowJson(BaseActivity mActivity, int id, String topicType) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);

        try {
            jsonWriter.beginObject();
            jsonWriter.name("nid").value(id);
            jsonWriter.name("type").value(topicType);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(mActivity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();

            Utils.printLog("Test", "request: " + stringWriter.toString());

            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The uid comes from preferences and falls back to 0 when none is stored; returns null on
     * IOException.
     */
    private String createNodeFollowJson(BaseActivity mActivity, int id) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);

        try {
            jsonWriter.beginObject();
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(mActivity);
            int uid = preferenceUtils.getInt("uid", 0);
            jsonWriter.name("uid").value(uid);
            jsonWriter.name("nid").value(id);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(mActivity));
            jsonWriter.endObject();
            jsonWriter.close();

            String json = stringWriter.toString();
            Utils.printLog("Response", json);
            return json;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only writes a log line; the resumed activity is not inspected.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        Utils.printLog(TAG, "Application:Callback | onActivityPaused");

    }

    /**
     * Runs for any activity in the app pausing while a request is pending, not just mActivity; the
     * request itself continues.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Utils.printLog(TAG, "Application:Callback | onActivityPaused");
        dismissProgress();
    }

    /**
     * Other activities are ignored; for its own activity it unregisters and asks the presenter to
     * unsubscribe, as no response will arrive to unregister it.
     */
    @Override
    public void onActivityDestroyed(Activity destroyedActivity) {
        if (mActivity != null && destroyedActivity == mActivity) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);

            if (mPresenter != null)
                mPresenter.unSubscribe();
        }
    }

    /**
     * The remaining lifecycle callbacks are left empty; the interface requires them.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * onFollowCompleted also fires on the local already-followed path and on empty responses,
     * where the id and statuses are -1.
     */
    public interface FollowListener {
        void onFollowCompleted(int nId, int position, int childPosition, int followStatus, int visibilityStatus, String topicName, String topicType);

        void onTopicFollowSuccess(int nid, String topicName, int followStatus);

        void onFollowError(int nId);
    }

    /**
     * nodeResponse always passes an empty string as examName.
     */
    public interface NodeFollowListener {
        void onNodeFollowSuccess(int nid, String examName, int followStatus,int followCount, int position);

        void onNodeFollowError(int nodeId);
    }

}
