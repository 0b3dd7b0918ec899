/*
 * Shows the user's question-and-answer summary: counts of asked questions, answer-later items and
 * given answers, plus a row of up to five medals. onActivityCreated creates the presenter and asks
 * for the dashboard as request 1, and onResponse parses the reply and fills the views on the UI
 * thread. Progress display is handed to the host only when it is a UserDashboardActivity, and
 * tapping a count opens the QnA list for a matching state string.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.parser.QnADashboardParser;
import org.brinotra.mobile.qna.presenter.QuestionPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestionPresenterImpl;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.UserDashboardActivity;

/**
 * Serves both as the click listener for the three count views and as the presenter's response
 * callback.
 */
public class UserQnAFragment extends Fragment implements View.OnClickListener, ResponseListener {

    private BaseActivity mActivity;
    /**
     * Made visible only after a response that parses with status 5 and a true result.
     */
    private LinearLayout mLayoutCntainer;
    private QuestionPresenter mPresenter;
    /**
     * Made visible only when the parsed badge count is above zero.
     */
    private View mCardMedals;
    private LinearLayout mLayoutMedals;
    private TextView mTxtQuestion;
    private TextView mTxtAnswerLater;
    private TextView mTxtAnswers;

    public UserQnAFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host has to be a BaseActivity; any other context fails at attach time.
        if (context instanceof BaseActivity) {
            this.mActivity = (BaseActivity) context;
        } else {
            throw new IllegalStateException("Context must be instance of BaseActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_qna, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutCntainer = view.findViewById(R.id.layout_container);

        mCardMedals = view.findViewById(R.id.card_medals);
        mLayoutMedals = view.findViewById(R.id.layout_medals);
        // text_2, text_3 and text_5 are the three tappable counts; onClick maps each to its list
        // state.
        mTxtQuestion = view.findViewById(R.id.text_2);
        mTxtAnswerLater = view.findViewById(R.id.text_3);
        mTxtAnswers = view.findViewById(R.id.text_5);

        TextView txtView = (TextView) view.findViewById(R.id.txt_medal);
        txtView.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

        txtView = view.findViewById(R.id.text_1);
        txtView.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

        txtView = view.findViewById(R.id.text_4);
        txtView.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

        mTxtQuestion.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        mTxtAnswerLater.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        mTxtAnswers.setTypeface(TypefaceUtils.getOpenSens(mActivity));

        mTxtQuestion.setOnClickListener(this);
        mTxtAnswerLater.setOnClickListener(this);
        mTxtAnswers.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The only parameter sent is app_version "6.1".
        mPresenter = new QuestionPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(mActivity).getTokens()));
        Map<String, Object> params = new HashMap<>();
        params.put("app_version", "6.1");
        // onResponse does not check the request id, so every reply is parsed as this dashboard.
        mPresenter.qnaDashboard(params, 1);
    }

    @Override
    public void startProgress() {
        // Only a UserDashboardActivity host shows progress; with any other host this does nothing.
        if (mActivity instanceof UserDashboardActivity) {
            ((UserDashboardActivity) mActivity).startProgress();
        }
    }

    @Override
    public void onResponse(Reader responseReader, int requestId) {
        final QnADashboardParser parser = new QnADashboardParser();
        // Parsing runs on the calling thread; only the view updates are posted to the UI thread.
        final int status = parser.parseDashboard(mActivity, responseReader);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 5 && parser.isResult()) {
                    mLayoutCntainer.setVisibility(View.VISIBLE);
                    mTxtQuestion.setText(String.format(Locale.getDefault(), "%d Asked", parser.getAskedQuestion()));
                    mTxtAnswerLater.setText(String.format(Locale.getDefault(), "%d Answer Later", parser.getAnswerLater()));
                    mTxtAnswers.setText(String.format(Locale.getDefault(), "%d Given", parser.getmAnswerGiven()));
                    // A count of zero disables its view; for example 0 answer-later items leaves
                    // that text disabled while the other two stay enabled.
                    mTxtQuestion.setEnabled(parser.getAskedQuestion() > 0);
                    mTxtAnswerLater.setEnabled(parser.getAnswerLater() > 0);
                    mTxtAnswers.setEnabled(parser.getmAnswerGiven() > 0);

                    if (parser.getBadges() > 0) {
                        mCardMedals.setVisibility(View.VISIBLE);
                        ImageView[] medalViews = new ImageView[5];
                        medalViews[0] = (ImageView) mLayoutMedals.findViewById(R.id.medal_1);
                        medalViews[1] = (ImageView) mLayoutMedals.findViewById(R.id.medal_2);
                        medalViews[2] = (ImageView) mLayoutMedals.findViewById(R.id.medal_3);
                        medalViews[3] = (ImageView) mLayoutMedals.findViewById(R.id.medal_4);
                        medalViews[4] = (ImageView) mLayoutMedals.findViewById(R.id.medal_5);
                        // Medals before the badge count are active and the rest inactive: 3 badges
                        // light the first three of five, and 7 badges light all five.
                        for (int i = 0; i < 5; i++) {
                            medalViews[i].setImageResource(i < parser.getBadges() ?
                                    R.drawable.medal_active :
                                    R.drawable.medal_not_active);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void stopProgress() {
        if (mActivity instanceof UserDashboardActivity) {
            ((UserDashboardActivity) mActivity).stopProgress();
        }
    }

    @Override
    public void onError(Throwable ex, Object... requestId) {
        // The first request id is turned into a string and the resulting message is shown as a
        // toast, with an empty screen id.
        String toast = Utils.onViewError(mActivity, ex, "", requestId[0].toString());
        mActivity.setToastMethod(toast);
    }

    @Override
    public void onClick(View v) {
        // The state stays null for an unmatched view id; only the three count views register this
        // listener.
        String state = null;
        switch (v.getId()) {
            case R.id.text_2:
                state = "asked_question";
                break;
            case R.id.text_3:
                state = "answer_later";
                break;
            case R.id.text_5:
                state = "answer_given";
                break;
        }
        QnAListActivity.start(mActivity, null, state, 0, false);
    }
}
