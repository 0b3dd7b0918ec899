/*
 * Sends a vote on a piece of content and reports the outcome to a ContentVoteListener. voteContent
 * checks connectivity, remembers the content and question ids, registers for application-wide
 * activity lifecycle callbacks and posts a JSON body through the presenter. onResponse parses the
 * reply with ContentVoteParser, notifies the listener on the UI thread and shows a toast.
 * onResponse and onError unregister the callbacks, and if the owning activity is destroyed first,
 * onActivityDestroyed cancels the request through unSubscribe. The ids and position held in fields
 * come from the latest voteContent call, so one instance tracks one request at a time.
 */
package org.brinotra.mobile.qna;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.algo.ContentVoteParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.VotePresenter;
import org.brinotra.mobile.presenters.impl.VotePresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class VoteContentHelper implements ResponseListener, Application.ActivityLifecycleCallbacks {
    private final String TAG = VoteContentHelper.class.getSimpleName();
    private VotePresenter mPresenter;
    private BaseActivity mActivity;
    private ContentVoteListener mListener;
    /**
     * Kept from the last voteContent call so every callback can say which content and question the
     * result belongs to.
     */
    private int mQuestionId, contentId;
    /**
     * Passed back to the listener so it can update the item at this list position.
     */
    private int mPosition;

    public VoteContentHelper(BaseActivity activity, ContentVoteListener listener, int position) {
        mActivity = activity;
        mListener = listener;
        // The position can be changed later through setPosition.
        mPosition = position;
        mPresenter = new VotePresenterImpl(this);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Returns true once the request is sent, not when the vote succeeds; false means offline,
     * nothing was sent and the stored ids are unchanged.
     */
    public boolean voteContent(int contentId, int questionId, String vote_type) {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            mQuestionId = questionId;
            this.contentId = contentId;
            // watch the activity so the request can be cancelled when it is destroyed
            if (mActivity != null) {
                mActivity.getApplication().registerActivityLifecycleCallbacks(this);
            }
            mPresenter.voteContent(createJson(contentId, vote_type), 1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both progress hooks are empty, so nothing is shown while a vote is in flight.
     */
    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onResponse(Reader userStream, int apiId) {
        final ContentVoteParser contentVote = new ContentVoteParser();
        // Only parser status 5 leads to the success path; any other value reports onVoteFail with
        // a null message.
        final int status = contentVote.parseVoteContent(mActivity, userStream);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status != 5) {
                    if (mListener != null) {
                        mListener.onVoteFail(contentId, mQuestionId, mPosition, null);
                    }
                } else {
                    if (mListener != null) {
                        // The parsed bean gets this helper's position and question id through the
                        // chained setters before it reaches the listener.
                        VoteBean vote = contentVote.getVote().setPosition(mPosition).setQuestionId(mQuestionId);
                        mListener.onVoteResponseSuccess(contentVote.getStatus(), vote);
                        // With status "failed" in any case, the toast comes from questionStatus 0,
                        // checked first, then answerStatus 0; otherwise vote 0 or 1 picks the
                        // downvote or upvote toast and other values show none. No toast appears
                        // without a listener.
                        if (contentVote.getStatus().equalsIgnoreCase("failed")) {
                            if (vote.getQuestionStatus() == 0) {
                                mActivity.setToastMethod("Question Removed");
                            } else if (vote.getAnswerStatus() == 0) {
                                mActivity.setToastMethod("Answer Removed");
                            }
                        } else {
                            if (vote.getVote() == 0) {
                                mActivity.setToastMethod("Answer Downvoted");
                            } else if (vote.getVote() == 1) {
                                mActivity.setToastMethod("Answer Upvoted");
                            }
                        }
                    }
                }
            }
        });
        // Unregistered right after posting the runnable, without waiting for it to run, so a later
        // destroy no longer calls unSubscribe.
        if (mActivity != null) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onError(Throwable throwable, Object... args) {
        // Unlike onResponse, the listener is called directly on whatever thread delivers the
        // error, with the throwable's message.
        if (mListener != null) {
            mListener.onVoteFail(contentId, mQuestionId, mPosition, throwable.getMessage());
        }
        if (mActivity != null) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Builds a body such as {"content_id":12,"vote_type":<given>,"app_version":<version
     * name>,"os_version":"android"}; if writing throws, whatever was written so far is returned.
     */
    private String createJson(int contentId, String vote_type) {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("content_id").value(contentId);
            jsonWriter.name("vote_type").value(vote_type);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(mActivity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String request = writer.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Utils.printLog(TAG, "Application:Callback | onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * Application callbacks fire for every activity, so only the destruction of the activity this
     * helper was built with cancels the pending request and unregisters.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mPresenter != null && mActivity == activity) {
            mPresenter.unSubscribe();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * onVoteFail gets a null message when the parser rejects the reply and the throwable's message
     * on a request error.
     */
    public interface ContentVoteListener {
        void onVoteResponseSuccess(String s, VoteBean vote);

        void onVoteFail(int contentId,int questionId, int position, String s);
    }

    /**
     * Vote result filled by ContentVoteParser; ids, statuses and counts stay -1 until set, while
     * vote starts at 0.
     */
    public static class VoteBean {
        private int upVote = -1, downVote = -1;
        private int answerStatus = -1, questionStatus = -1;
        private int answerId = -1, questionId = -1, mPosition = -1;
        private int vote = 0;

        public int getPosition() {
            return mPosition;
        }

        /**
         * Returns this so it can be chained with setQuestionId, as onResponse does.
         */
        public VoteBean setPosition(int position) {
            mPosition = position;
            return this;
        }

        public int getQuestionId() {
            return questionId;
        }

        public VoteBean setQuestionId(int id) {
            questionId = id;
            return this;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int id) {
            answerId = id;
        }

        public int getQuestionStatus() {
            return questionStatus;
        }

        public void setQuestionStatus(int status) {
            questionStatus = status;
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        public void setAnswerStatus(int status) {
            answerStatus = status;
        }

        public int getUpVote() {
            return upVote;
        }

        public void setUpVote(int vote) {
            upVote = vote;
        }

        public int getDownVote() {
            return downVote;
        }

        public void setDownVote(int vote) {
            downVote = vote;
        }

        public int getVote() {
            return vote;
        }

        public void setVote(int vote) {
            this.vote = vote;
        }
    }
}
