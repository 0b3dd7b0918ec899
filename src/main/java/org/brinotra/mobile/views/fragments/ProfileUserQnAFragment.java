/*
 * Shows five tappable labels on a profile screen and adds counts to four of them. Once the host
 * activity exists, a QnaDataCountImpl presenter is built with this fragment as its listener and
 * asked for the counts once, but only if the network is up. The answer comes back through
 * onResponse, which parses it and then updates the labels on the UI thread. Each tap opens
 * UserQnAActivity with a screen key that depends on the tapped label. The host must be a
 * ProfileActivity, because it is used for fonts, toasts, preferences and starting activities.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.careers.parallaxeffectlib.fragments.ParallaxScrollViewFragment;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.QuestionDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.QnaDataPresenter;
import org.brinotra.mobile.presenters.impl.QnaDataCountImpl;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ProfileActivity;
import org.brinotra.mobile.views.UserQnAActivity;

public class ProfileUserQnAFragment extends ParallaxScrollViewFragment implements View.OnClickListener, ResponseListener {
    private final String LOGTAG = "ProfileUserQnAFragment";
    private ProfileActivity activity;
    private TextView txtQAsked;
    private TextView txtAnswer;
    private TextView txtTopics;
    private TextView txtQFollow;
    private TextView txtQuestionDraft;
    private QnaDataPresenter presenter;
    private String SCREEN_ID = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host makes this cast throw ClassCastException. The reference is kept because
        // every later step uses it as the context.
        activity = (ProfileActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_user_qna,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up before their fonts and listeners are set, because
        // setComponentsProperties dereferences the fields that initComponents fills.
        initComponents(view);
        setComponentsProperties();
    }

    private void initComponents(View view) {
        txtQAsked = (TextView) view.findViewById(R.id.txt_qa);
        txtAnswer = (TextView) view.findViewById(R.id.txt_ans);
        txtTopics = (TextView) view.findViewById(R.id.txt_topic_follow);
        txtQFollow = (TextView) view.findViewById(R.id.txt_que_follow);
        txtQuestionDraft = (TextView) view.findViewById(R.id.txt_que_draft);
    }

    private void setComponentsProperties() {
        txtQAsked.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        txtAnswer.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        txtTopics.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        txtQFollow.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        txtQuestionDraft.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);

        // All five labels share this fragment as their listener, and onClick tells them apart by
        // view id.
        txtQAsked.setOnClickListener(this);
        txtAnswer.setOnClickListener(this);
        txtTopics.setOnClickListener(this);
        txtQFollow.setOnClickListener(this);
        txtQuestionDraft.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created and the request sent only after the view exists, so the
        // response finds the label fields already filled in by onViewCreated.
        presenter = new QnaDataCountImpl(this);
        makeRequest();
    }

    private void makeRequest() {
        // With no connection, no request is made and the labels keep their plain text. Nothing
        // here retries later.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (presenter != null)
                presenter.getQnaDataCount(0);
        }
    }

    @Override
    public void onClick(View view) {
        // The network check comes first, so when offline no screen opens and only the general
        // error toast appears.
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            // Each label maps to one screen key; for example, tapping txt_topic_follow sends
            // "topic". Any other id does nothing.
            switch (view.getId()) {
                case R.id.txt_qa:
                    Utils.printLog("ProfileUserQnAFragment", "question asked");
                    callScreen("my_question");
                    break;
                case R.id.txt_ans:
                    Utils.printLog("ProfileUserQnAFragment", "question answer");
                    callScreen("my_answer");
                    break;
                case R.id.txt_topic_follow:
                    Utils.printLog("ProfileUserQnAFragment", "topic followNode ");
                    callScreen("topic");
                    break;
                case R.id.txt_que_follow:
                    Utils.printLog("ProfileUserQnAFragment", "question followNode");
                    callScreen("my_follow_question");
                    break;
                case R.id.txt_que_draft:
                    Utils.printLog("ProfileUserQnAFragment", "question draft");
                    callScreen("my_drafted_answer");
                    break;
            }
        } else {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
        }
    }

    private void callScreen(String screen) {
        // The activity is started through the host activity rather than the fragment, so the
        // result for request code 1006 goes to ProfileActivity's onActivityResult.
        Intent in = new Intent(activity, UserQnAActivity.class);
        in.putExtra("screen", screen);
        activity.startActivityForResult(in, 1006);
    }

    public void update() {
    }

    @Override
    public void onResponse(Reader reader, int process) {
        // Parsing runs on whichever thread the presenter calls back on. Only the view updates
        // below are posted to the UI thread.
        final int status = new QuestionDataParser().parseQnaDataCount(activity, reader);
        Utils.printLog(LOGTAG, "status" + status);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts are shown only when the parser returns 5. Any other status leaves the
                // labels untouched.
                if (status == 5) {
                    PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
                    // Each count is read from PreferenceUtils with a default of 0, and only
                    // positive values are shown. A stored 3 appends " (3)" to the label's current
                    // text, while 0 leaves it as it is. The draft label never gets a count.
                    int questionAsked = preferenceUtils.getInt("my_question", 0);
                    if (questionAsked > 0)
                        txtQAsked.append(" (" + questionAsked + ")");
                    int answer = preferenceUtils.getInt("my_answer", 0);
                    if (answer > 0)
                        txtAnswer.append(" (" + answer + ")");
                    int topicFollow = preferenceUtils.getInt("my_follow_topics", 0);
                    if (topicFollow > 0)
                        txtTopics.append(" (" + topicFollow + ")");
                    int questionFollow = preferenceUtils.getInt("my_follow_questions", 0);
                    if (questionFollow > 0)
                        txtQFollow.append(" (" + questionFollow + ")");
                }
            }
        });
    }

    @Override
    public void onError(Throwable error, Object... result) {
    }

    @Override
    public void startProgress() {
    }

    @Override
    public void stopProgress() {
    }
}
