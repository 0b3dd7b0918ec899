/*
 * Inflates a card with a topic label, a message and an ask button. A tap on the button follows the
 * configured topic through FollowHelper and then opens AskQuestionActivity. Callers configure it
 * after inflation with the chainable setters, setData and setTopic, and the stored values are read
 * only when the button is tapped. FollowHelper reports back through the FollowListener callbacks,
 * and both completion and error lead to onFollowCompleted. That method sends a CleverTap event and
 * starts the question screen with the level, domain, launch source and optional exam name.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.views.BaseActivity;

public class AskQuestionLayout extends FrameLayout implements View.OnClickListener, FollowHelper.FollowListener {

    private Context mContext;
    private TextView txtTopic, txtMessage;
    private int level;
    private BaseActivity mActivity;
    private int nId;
    private int domain;
    private String launchScreen;
    private String topicType;
    private String examName;

    public AskQuestionLayout(Context context) {
        super(context);
        init(context);
    }

    public AskQuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AskQuestionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this frame and sets the fonts. Only the ask button gets this click
     * listener, so onClick sees no other view.
     */
    private void init(Context context) {
        mContext = context;
        View rootView = inflate(context, R.layout.layout_ask_question, this);
        TextView txtQnA = (TextView) rootView.findViewById(R.id.txt_QnA);
        txtTopic = (TextView) rootView.findViewById(R.id.txt_topic);
        txtMessage = (TextView) rootView.findViewById(R.id.txt_message);
        TextView txtAskQues = (TextView) rootView.findViewById(R.id.txt_ask_ques);
        txtQnA.setTypeface(TypefaceUtils.getRobotoMedium(context));
        txtTopic.setTypeface(TypefaceUtils.getRobotoRegular(context));
        txtMessage.setTypeface(TypefaceUtils.getRobotoLight(context));
        txtAskQues.setTypeface(TypefaceUtils.getRobotoMedium(context));
        txtAskQues.setOnClickListener(this);
    }

    /**
     * Also resets the message to the fixed default text, so a custom message must be set with
     * setMessage after this call.
     */
    public void setTopic(String topic) {
        txtTopic.setText(topic);
        txtMessage.setTypeface(TypefaceUtils.getRobotoLight(mContext));
        txtMessage.setText("Ask questions and participate in discussion.\nNever stay in doubt!");
    }

    public void setMessage(String message) {
        txtMessage.setText(message);
    }

    public AskQuestionLayout setActivity(BaseActivity activity) {
        mActivity = activity;
        return this;
    }

    public AskQuestionLayout setNid(int nid) {
        nId = nid;
        return this;
    }

    public AskQuestionLayout setDomain(int domain) {
        this.domain = domain;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained. level goes into the
     * analytics event and the launched screen, and launch_from goes into FollowHelper and the
     * screen.
     */
    public void setData(int level, String launch_from) {
        this.level = level;
        launchScreen = launch_from;
    }

    public AskQuestionLayout setTopicType(String topicType) {
        this.topicType = topicType;
        return this;
    }

    public AskQuestionLayout setExamName(String examName) {
        this.examName = examName;
        return this;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_ask_ques) {
            // Without setActivity the tap does nothing. With no network only a toast is shown and
            // no follow is attempted.
            if (mActivity != null) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    // setDialogShow(true) is applied before following, and the outcome comes back
                    // through onFollowCompleted or onFollowError.
                    new FollowHelper(mActivity, this, launchScreen).setDialogShow(true).followTopic(nId, topicType);
                } else {
                    mActivity.setToastMethod(mActivity.getResources().getString(R.string.generalError1));
                }
            }
        }
    }

    @Override
    public void onFollowCompleted(int nId, int unused1, int unused2, int unused3, int unused4, String followTitle, String flowEventName) {
        // The user stays null if no database adapter is returned, and the analytics event is still
        // sent with it.
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(mContext);
        User user = null;
        if (dbAdapter != null) {
            user = dbAdapter.getUser();
        }
        new CleverTapHelper(mContext).setAskQuestionEvent(user, domain, level);
        Intent intent = new Intent(mContext, AskQuestionActivity.class);
        // Topic extras are added only with a non-empty title. The error path passes null, so it
        // opens the screen with no topic_name or topic_nid.
        if (!TextUtils.isEmpty(followTitle)) {
            intent.putExtra("topic_name", followTitle);
            intent.putExtra("topic_nid", nId);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("education_level", level);
        bundle.putInt("domain", domain);
        bundle.putString("launch_from", launchScreen);
        // exam_name is added only when StringUtils.isTextValid accepts it. The other three bundle
        // values are always put, as 0 or null if they were never set.
        if (StringUtils.isTextValid(examName)) {
            bundle.putString("exam_name", examName);
        }
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onTopicFollowSuccess(int nId, String followTitle, int followCount) {

    }

    @Override
    public void onFollowError(int status) {
        // still open the question screen, just without a topic
        onFollowCompleted(0, 0, 0, 0, 0, null, null);
    }
}
