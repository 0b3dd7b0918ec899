/*
 * Shows a star-rating card for one piece of content and sends the user's rating to the server.
 * onViewCreated binds the views, builds the presenter with this fragment as its listener,
 * registers four toggle buttons in ratingSelTexts, then calls makeInitialRequest. Replies come
 * back through onResponse. Request code 1 decides whether the card is shown, and code 2, sent by
 * the submit button with the JSON from createJson, swaps in the success layout. Both requests
 * check connectivity first, and when there is none they call networkErrorListener instead of the
 * presenter.
 */
package org.brinotra.mobile.premium.article.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clevertap.android.sdk.Utils;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.article.parser.RatingFeedbackParser;
import org.brinotra.mobile.premium.article.presenter.RatingContentPresenter;
import org.brinotra.mobile.premium.article.presenter.RatingContentPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ResponseListener so the presenter can hand back raw readers. The request codes 1 and
 * 2 tell the load reply from the submit reply.
 */
public class RatingContentFragment extends BaseFragment implements ResponseListener {

    private Button ratingSubmitBtn;
    private LinearLayout ratingContentSelector;
    private RatingBar contentRatingBar;
    private TextView tv_content_rating;
    private Button textBtn1, textBtn2, textBtn3, textBtn4;
    /**
     * Entry i belongs to the button that was given index i in onViewCreated. toggleSelectorBtn
     * looks entries up by that index, and createJson reads them in this order.
     */
    private List<RatingSelText> ratingSelTexts = new ArrayList<>();
    /**
     * Only a positive id picks the id-taking request overload and adds object_id to the JSON. Zero
     * or a negative value leaves both out.
     */
    private int objectID;
    private String ratingContentSource;
    private RatingContentPresenter ratingContentPresenter;
    private CardView card_rating_content;
    private TextView idRatingTV;
    private TextView tv_rating_content_sTitle;
    private ConstraintLayout cl_rating_view, cl_rating_success_view;
    private String ratingContentTitle, ratingContentSubTitle;
    private NetworkErrorListener networkErrorListener;

    /**
     * All arguments are kept in instance fields, and newInstance is the only way to build the
     * fragment from outside this class.
     */
    private RatingContentFragment(int objectID, String title, String ratingContentSource, String ratingContentSubTitle, NetworkErrorListener networkErrorListener) {
        this.objectID = objectID;
        this.networkErrorListener = networkErrorListener;
        this.ratingContentTitle = title;
        this.ratingContentSource = ratingContentSource;
        this.ratingContentSubTitle = ratingContentSubTitle;
    }

    public static RatingContentFragment newInstance(int objectID, String title, String ratingContentSource, String ratingContentSubTitle, NetworkErrorListener networkErrorListener) {
        return new RatingContentFragment(objectID, title, ratingContentSource, ratingContentSubTitle, networkErrorListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentRatingBar = view.findViewById(R.id.content_rating_bar);
        ratingContentSelector = view.findViewById(R.id.idRatingContent);
        ratingSubmitBtn = view.findViewById(R.id.ratingSubmitBtn);
        cl_rating_view = view.findViewById(R.id.cl_rating_view);
        cl_rating_success_view = view.findViewById(R.id.cl_rating_success_view);

        tv_content_rating = view.findViewById(R.id.tv_content_rating);
        card_rating_content = view.findViewById(R.id.card_rating_content);
        idRatingTV = view.findViewById(R.id.idRatingTV);
        tv_rating_content_sTitle = view.findViewById(R.id.tv_rating_content_sTitle);

        // A null title or subtitle leaves whatever text the layout already has.
        if(ratingContentTitle != null) {
            idRatingTV.setText(ratingContentTitle);
        }

        if(ratingContentSubTitle != null) {
            tv_rating_content_sTitle.setText(ratingContentSubTitle);
        }

        // Passing this fragment makes onResponse the receiver of the presenter's results. The
        // token service is built from the tokens stored in preferences.
        ratingContentPresenter = new RatingContentPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));

        // Clearing first keeps the list at exactly four entries with indexes 0 to 3 if the view is
        // created again on the same instance. Otherwise the old entries would stay at the front
        // and index lookups would hit stale buttons.
        ratingSelTexts.clear();
        textBtn1 = view.findViewById(R.id.ratingText1);
        textBtn1.setOnClickListener(v -> toggleSelectorBtn(textBtn1, 0));
        ratingSelTexts.add(new RatingSelText(textBtn1, false));

        textBtn2 = view.findViewById(R.id.ratingText2);
        textBtn2.setOnClickListener(v -> toggleSelectorBtn(textBtn2, 1));
        ratingSelTexts.add(new RatingSelText(textBtn2, false));

        textBtn3 = view.findViewById(R.id.ratingText3);
        textBtn3.setOnClickListener(v -> toggleSelectorBtn(textBtn3, 2));
        ratingSelTexts.add(new RatingSelText(textBtn3, false));

        textBtn4 = view.findViewById(R.id.ratingText4);
        textBtn4.setOnClickListener(v -> toggleSelectorBtn(textBtn4, 3));
        ratingSelTexts.add(new RatingSelText(textBtn4, false));

        // Five stars hides the item selector and shows submit right away. Below five, the selector
        // is shown and submit depends on whether an item is checked. A rating of 0 is pushed back
        // to 1, so one star is the minimum.
        contentRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean b) {
                tv_content_rating.setVisibility(View.VISIBLE);
                // The cast drops any fraction, so 3.5 becomes 3 and shows "Good".
                setTextRating((int) ratingValue);
                if (ratingValue == 5) {
                    ratingContentSelector.setVisibility(View.GONE);
                    ratingSubmitBtn.setVisibility(View.VISIBLE);
                } else {
                    ratingContentSelector.setVisibility(View.VISIBLE);
                    checkItemSelectStatus();
                    if (ratingValue == 0) {
                        // For example, dragging to 0 first sets "Very Poor", then the bar is reset
                        // to 1 and the text is replaced with "Poor".
                        ratingBar.setRating(1);
                        setTextRating(1);
                    }
                }
            }
        });

        // Called only after the presenter is built, because makeInitialRequest uses it.
        makeInitialRequest();
        ratingSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeNetworkRequest();
            }
        });
    }

    /**
     * Maps a whole-star count to its label. Values outside 0 to 5 leave the previous text
     * unchanged.
     */
    private void setTextRating(int ratingValue) {
        switch (ratingValue) {
            case 1:
                tv_content_rating.setText("Poor");
                break;
            case 2:
                tv_content_rating.setText("Weak");
                break;
            case 3:
                tv_content_rating.setText("Good");
                break;
            case 4:
                tv_content_rating.setText("Very Good");
                break;
            case 5:
                tv_content_rating.setText("Excellent");
                break;
            case 0:
                tv_content_rating.setText("Very Poor");
                break;
            default:
                break;
        }
    }

    /**
     * Submit becomes visible at the first checked item and the loop stops there. If none is
     * checked, the last pass leaves it GONE. An empty list leaves its visibility as it was.
     */
    private void checkItemSelectStatus() {
        for (RatingSelText ratingSelText : ratingSelTexts) {
            if (ratingSelText.getChecked()) {
                ratingSubmitBtn.setVisibility(View.VISIBLE);
                return;
            } else {
                ratingSubmitBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips the checked flag for this index and swaps the background and text color to match. It
     * then re-evaluates whether submit should be visible.
     */
    private void toggleSelectorBtn(Button btn, int index) {
        if (ratingSelTexts.get(index).getChecked()) {
            btn.setBackground(getResources().getDrawable(R.drawable.article_colored_content_background));
            btn.setTextColor(getResources().getColor(R.color.premium_primary));
            ratingSelTexts.get(index).setChecked(false);
        } else {
            btn.setBackground(getResources().getDrawable(R.drawable.colored_corner_bg_btn));
            btn.setTextColor(getResources().getColor(R.color.white));
            ratingSelTexts.get(index).setChecked(true);
        }
        checkItemSelectStatus();
    }

    /**
     * Without a network no request is made. Otherwise a positive objectID selects the overload
     * that also sends the id.
     */
    private void makeInitialRequest() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            networkErrorListener.onNetworkError();
        }
        else if (objectID > 0) {
            // The value 1 here and 2 in makeNetworkRequest match the request codes that onResponse
            // switches on.
            ratingContentPresenter.getContentFeedBack(true, 1, ratingContentSource, objectID);
        }
        else {
            ratingContentPresenter.getContentFeedBack(true, 1, ratingContentSource);
        }
    }

    private void makeNetworkRequest() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            networkErrorListener.onNetworkError();
        }
        else {
            ratingContentPresenter.rateContentFeedBack(true, 2, createJson());
        }
    }

    /**
     * A null source is sent as an empty object_type, and star_rating carries the bar's float
     * value, such as 4.0. least_liked_items lists the labels of the checked buttons in list order;
     * with 3 stars and entries 0 and 2 checked, it holds the first and third button texts. If any
     * put throws, the exception is caught and the JSON built so far is returned.
     */
    private String createJson() {
        String ratingSource = "";
        if (ratingContentSource != null) {
            ratingSource = ratingContentSource;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = null;
        try {
            jsonObject.put("user", getUserId());
            jsonObject.put("object_type", ratingSource);
            jsonObject.put("star_rating", contentRatingBar.getRating());
            if (objectID > 0) {
                jsonObject.put("object_id", objectID);
            }
            jsonArray = new JSONArray();
            for (RatingSelText ratingSelText : ratingSelTexts) {
                if (ratingSelText.getChecked()) {
                    Button btn = (Button) ratingSelText.getView();
                    jsonArray.put(btn.getText());
                }
            }
            jsonObject.put("least_liked_items", jsonArray);
            jsonObject.put("app_version", GTMUtils.getVersionName(getActivity()));
            jsonObject.put("os_version", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns 0 when no user is stored, and a negative uid is clamped to 0.
     */
    private int getUserId() {
        User user = AppDBAdapter.getInstance(getContext()).getUser();
        if (user != null) {
            return Math.max(user.getUid(), 0);
        }
        return 0;
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    /**
     * Views are changed inside runOnUiThread because the reply may arrive on another thread. Case
     * 1 shows the card only when the parsed object type is null or empty, and hides it otherwise.
     * Case 2 switches to the success view only when the result is true. Any other code changes
     * nothing.
     */
    @Override
    public void onResponse(final Reader reader, final int requestCode) {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 1:
                        RatingFeedbackParser resultContentFeedBack = new RatingFeedbackParser();
                        resultContentFeedBack.parseResponseData((BaseActivity) getActivity(), reader);
                        String data = resultContentFeedBack.getResultObjType();
                        if (data == null || data.equals("")) {
                            card_rating_content.setVisibility(View.VISIBLE);
                        } else {
                            card_rating_content.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        RatingFeedbackParser resultRatingContentFeedBack = new RatingFeedbackParser();
                        resultRatingContentFeedBack.parseResponseData((BaseActivity) getActivity(), reader);
                        if (resultRatingContentFeedBack.getResult()) {
                            cl_rating_view.setVisibility(View.GONE);
                            cl_rating_success_view.setVisibility(View.VISIBLE);
                        }
                }
            }
        });
    }

    @Override
    public void onError(Throwable error, Object... ob) {

    }
}
