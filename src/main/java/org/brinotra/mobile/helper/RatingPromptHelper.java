/*
 * Decides whether to show an app-rating dialog of a given prompt type, shows it, and records the
 * user's answer through PreferenceUtils. Construction at once checks local suppression rules, then
 * asks the server through a RatingPresenter for the type's status. onResponse stores the reply in
 * isPromptActive, which the caller reads through isPromptActive() before calling showRatingPrompt.
 * The dialog's callbacks send the user to the store listing or to a feedback screen, and
 * saveStates writes the flags and timestamp that hide prompts, either every type for 48 hours or
 * one type for as long as its flag stays set. onStop dismisses the dialog and ends the request.
 */
package org.brinotra.mobile.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.onegravity.rteditor.utils.io.IOUtils;

import java.io.IOException;
import java.io.Reader;
import java.util.concurrent.TimeUnit;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.RatingDataBean;
import org.brinotra.mobile.presenters.RatingPresenter;
import org.brinotra.mobile.presenters.impl.RatingPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.RatingFeedbackActivity;
import org.brinotra.mobile.views.fragments.RatingPrompt;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingPromptHelper implements RatingPrompt.RatingDialogCallback, ResponseListener {

    /**
     * Prompt type strings: each is sent as the "type" field of the status request, and with
     * TEXT_PROMPT appended it forms that type's own suppression key.
     */
    public static final String NAVIGATION_PROMPT = "navigation_prompt_type";
    public static final String QNA_PROMPT = "qna";
    public static final String SAMPLE_PAPER_PROMPT = "sample_paper";
    public static final String CAREER_ADVISER_PROMPT = "career_adviser";
    public static final String EBOOK_PROMPT = "ebook";
    public static final String RANKING_PROMPT = "ranking";
    public static final String CHAT_BOT_PROMPT = "chat_bot_prompt";
    public static final String PREP_METER_PROMPT = "prepmeter";
    public static final String RESULT_PREDICTOR_PROMPT = "result_predictor";
    public static final String COLLEGE_PREDICTOR_PROMPT = "college_predictor";
    public static final String COLLEGE_COMPARE_PROMPT = "college_compare";
    public static final String BEST_FIT_PROMPT = "best_fit";
    public static final String PATH_FINDER_PROMPT = "pathfinder";
    /**
     * Global preference flag; while it is true and less than 48 hours have passed since
     * SAVED_TIME, checkForPromptVisibility fails for every type.
     */
    private static final String ALL_PROMPT_VISIBILITY = "all_prompt_visibility";
    public static final String FEEDBACK_BUNDLE = "feedback_bundle";
    /**
     * Suffix appended to a type to form its per-type key, so "qna" becomes "qnaprompt".
     */
    public static final String TEXT_PROMPT = "prompt";
    /**
     * The ranking prompt needs this stored counter to be at least 2; saveStates resets it to 0.
     */
    public static final String RANK_PROMPT_COUNTER = "rank_prompt_counter";
    /**
     * Epoch millis of the last saveStates for a type other than navigation; 0 means nothing has
     * been saved yet.
     */
    private static final String SAVED_TIME = "saved_time";
    private final BaseActivity activity;
    private final PreferenceUtils preferenceUtils;
    private final String promptType;
    /**
     * Built lazily by setRatingPrompt and set back to null after a positive or negative answer, so
     * the next show builds a fresh dialog.
     */
    private RatingPrompt ratingPrompt;
    private RatingDataBean ratingDataBean;
    /**
     * Set only by the server reply: true after a dialog_status of 1, false by default and after
     * onError.
     */
    private boolean isPromptActive;
    private RatingPresenter ratingPresenter;

    /**
     * The status request starts here, so creating a helper already sends it whenever local rules
     * allow; the caller must keep this instance to receive the reply.
     */
    private RatingPromptHelper(BaseActivity activity, String promptType) {
        this.activity = activity;
        this.promptType = promptType;
        preferenceUtils = PreferenceUtils.getInstance(activity);
        requestForStatus(activity, promptType);
    }

    /**
     * Returns a new helper on every call, and each one sends its own status request.
     */
    public static RatingPromptHelper getInstance(BaseActivity activity, String type) {
        return new RatingPromptHelper(activity, type);
    }

    /**
     * No request is sent when local rules hide the type, or, for the ranking type, when the
     * counter is below 2; ratingPresenter then stays null. The request body is {"type": type}, and
     * 1 is passed to the presenter as the request type.
     */
    private void requestForStatus(BaseActivity activity, String type) {
        if (!checkForPromptVisibility(type)) {
            return;
        }
        if (type.equals(RANKING_PROMPT) && !showRankScreen()) {
            return;
        }
        ratingPresenter = new RatingPresenterImpl(this);
        String status = createJsonString(type);
        if (status != null) {
            ratingPresenter.getStatus(status, 1);
        }
    }

    /**
     * Returns null only if JSONObject.put throws, and in that case requestForStatus sends nothing.
     */
    private String createJsonString(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first call builds the dialog; while it exists, any bean passed later is ignored.
     * The dialog cannot be dismissed by an outside tap, so the user must pick a button or press
     * back.
     */
    private void setRatingPrompt(RatingDataBean bean) {
        if (ratingPrompt == null) {
            ratingPrompt = new RatingPrompt(activity);
            ratingPrompt.setCanceledOnTouchOutside(false);
            ratingPrompt.setCallback(this);
            ratingDataBean = getRatingDataBean(promptType, bean);
            ratingPrompt.setRatingDataBean(ratingDataBean);
        }
    }

    /**
     * The dialog shows only when it has a window, is not already visible and the activity is not
     * finishing; the analytics screen event fires only in that case.
     */
    public void showRatingPrompt(RatingDataBean bean) {
        setRatingPrompt(bean);
        if (ratingPrompt.getWindow() != null && !ratingPrompt.isShowing() && !activity.isFinishing()) {
            ratingPrompt.show();
            GTMUtils.gtmScreenTypeEvent(activity, "Rating Prompt", "", "", "", "");
        }
    }

    /**
     * The navigation type is always active, whatever the server says. Other types need a status-1
     * reply and must still pass the local checks, which are run again here because the stored
     * flags or the elapsed time may have changed since construction.
     */
    public boolean isPromptActive() {
        if (promptType.equals(NAVIGATION_PROMPT)) {
            return true;
        }
        if (!isPromptActive) {
            return false;
        }
        if (promptType.equals(RANKING_PROMPT)) {
            if (!showRankScreen()) {
                return false;
            }
        }
        if (!checkForPromptVisibility(promptType)) {
            return false;
        }

        return true;
    }

    /**
     * The ranking prompt is allowed only once the stored counter reaches 2; a missing counter
     * counts as 0.
     */
    private boolean showRankScreen() {
        int count = preferenceUtils.getInt(RANK_PROMPT_COUNTER, 0);
        return count < 2 ? false : true;
    }


    /**
     * Clears a lapsed global flag first. The type is then allowed only if its own key is unset, 48
     * hours have passed since SAVED_TIME (or no time is stored), and the global flag is off.
     */
    private boolean checkForPromptVisibility(String type) {
        updateAllPromptVisibility();
        return !preferenceUtils.getBoolean(type + TEXT_PROMPT, false) && isMoreThanTimeRange(System.currentTimeMillis()) && !preferenceUtils.getBoolean(ALL_PROMPT_VISIBILITY, false);
    }


    private void updateAllPromptVisibility() {
        long time = preferenceUtils.getLong(SAVED_TIME, 0);
        if (time == 0) {
            return;
        }
        if (isMoreThanTimeRange(System.currentTimeMillis())) {
            preferenceUtils.saveBoolean(ALL_PROMPT_VISIBILITY, false);
        }
    }

    /**
     * True when no time is saved or at least 48 whole hours have passed. toHours truncates, so 47
     * hours 59 minutes counts as 47 and returns false.
     */
    private boolean isMoreThanTimeRange(long currentTime) {

        long savedTime = preferenceUtils.getLong(SAVED_TIME, 0);
        if (savedTime == 0) {
            return true;
        }
        long difference = currentTime - savedTime;
        long diffHours = TimeUnit.MILLISECONDS.toHours(difference);
        if (diffHours >= 48) {
            return true;
        }
        return false;
    }

    /**
     * Without a network the dialog stays open and only a toast is shown. Otherwise the store
     * opens, this type is hidden via saveStates, and the dialog is dropped so a later show
     * rebuilds it.
     */
    @Override
    public void onPositiveClick() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            GTMUtils.gtmButtonClickEvent(activity, "Rating Prompt", "button_click", "Love it");
            goOnPlayStore();
            ratingPrompt.dismiss();
            ratingPrompt = null;
        } else {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
        }
    }

    /**
     * Opens the feedback screen without calling saveStates, so this answer by itself writes no
     * suppression flags.
     */
    @Override
    public void onNegativeClick() {
        GTMUtils.gtmButtonClickEvent(activity, "Rating Prompt", "button_click", "Need for improvement");
        goOnImprovementScreen();
        ratingPrompt.dismiss();
        ratingPrompt = null;
    }

    /**
     * ratingPrompt is kept rather than set to null, so a later showRatingPrompt reuses the same
     * dialog and bean.
     */
    @Override
    public void onPromptBackPress() {
        //hide all prompts for the next 48 hours
        saveStates(activity, ratingDataBean.getPromptType(), false);
        ratingPrompt.dismiss();
    }

    /**
     * For any type other than navigation, sets the global flag and stamps the current time, which
     * makes checkForPromptVisibility fail for every type for 48 hours. When is24HrVisibilityOff is
     * true it also sets the type's own key, which hides that type with no time limit in this
     * class. The ranking type also resets its counter to 0, so it stays hidden until the counter
     * is 2 or more again. Types are compared ignoring case here.
     */
    public static void saveStates(Context context, String type, boolean is24HrVisibilityOff) {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);
        if (!type.equalsIgnoreCase(NAVIGATION_PROMPT)) {
            preferenceUtils.saveBoolean(ALL_PROMPT_VISIBILITY, true);
            preferenceUtils.saveLong(SAVED_TIME, System.currentTimeMillis());
            if (is24HrVisibilityOff) {
                preferenceUtils.saveBoolean(type + TEXT_PROMPT, true);
            }
        }
        if (type.equalsIgnoreCase(RANKING_PROMPT)) {
            preferenceUtils.saveInt(RANK_PROMPT_COUNTER, 0);
        }


    }

    /**
     * Tries the store app's market URI first and falls back to the web listing when no app can
     * handle it. The positive answer then hides this type through saveStates with true.
     */
    private void goOnPlayStore() {
        final String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        saveStates(activity, ratingDataBean.getPromptType(), true);
    }

    /**
     * Passes the configured bean to the feedback activity as an Intent extra, so the feedback
     * screen shows this type's titles and rating texts.
     */
    private void goOnImprovementScreen() {
        Intent intent = new Intent(activity, RatingFeedbackActivity.class);
        intent.putExtra(FEEDBACK_BUNDLE, ratingDataBean);
        activity.startActivity(intent);
    }

    /**
     * Dismisses any open dialog without clearing the reference, then ends the status request
     * through unSubscribe. ratingPresenter is null whenever requestForStatus returned early.
     */
    public void onStop() {
        if (ratingPrompt != null) {
            ratingPrompt.dismiss();
        }
        if (ratingPresenter != null) {
            ratingPresenter.unSubscribe();
        }
    }

    /**
     * Fills the caller's bean in place with the texts for this type and returns that same object.
     * Types that share a case also share texts, and single-question types get a null second rating
     * text. The career adviser type, and any type not listed, only get the prompt type set.
     */
    private RatingDataBean getRatingDataBean(String type, RatingDataBean bean) {
        bean.setPromptType(type);
        switch (type) {
            case NAVIGATION_PROMPT:
                bean.setPromptTitle("DO YOU LIKE STUDYNEST APP ?");
                bean.setPromptNegativingBtuTxt("NEED\nIMPROVEMENT");
                bean.setPromptPositiveBtnTxt("LOVE IT");
                bean.setFeedbackTitle("We'd love to get feedback from you. The more details you can provide the better");
                bean.setFirstFeedbackRatingTxt("USEFULNESS");
                bean.setSecondFeedbackRatingTxt("LOOK AND FEEL");
                break;
            case CHAT_BOT_PROMPT:
                bean.setPromptTitle("How was your experience?");
                bean.setPromptNegativingBtuTxt("NEED\nIMPROVEMENT");
                bean.setPromptPositiveBtnTxt("LOVE IT");
                bean.setFeedbackTitle("We'd love to get feedback from you. The more details you can provide the better");
                bean.setFirstFeedbackRatingTxt("USEFULNESS");
                bean.setSecondFeedbackRatingTxt("LOOK AND FEEL");
                break;
            case QNA_PROMPT:
                bean.setPromptTitle("DID YOU FIND QnA HELPFUL AND ENGAGING ?");
                bean.setPromptNegativingBtuTxt("NO");
                bean.setPromptPositiveBtnTxt("YES");
                bean.setFeedbackTitle("Your feedback is important to us.");
                bean.setFirstFeedbackRatingTxt("QnA HELPED YOU TO RESOLVE YOUR CAREER RELATED QUERIES?");
                bean.setSecondFeedbackRatingTxt(null);
                break;
            case SAMPLE_PAPER_PROMPT:
                bean.setPromptTitle("HOPE SAMPLE PAPER IS HELPFUL");
                bean.setPromptNegativingBtuTxt("NO");
                bean.setPromptPositiveBtnTxt("YES");
                bean.setFeedbackTitle("Your feedback is important to us.");
                bean.setFirstFeedbackRatingTxt("WAS THE SAMPLE PAPER USEFUL");
                bean.setSecondFeedbackRatingTxt(null);
                break;
            case EBOOK_PROMPT:
                bean.setPromptTitle("HOPE E-BOOK IS HELPFUL");
                bean.setPromptNegativingBtuTxt("NO");
                bean.setPromptPositiveBtnTxt("YES");
                bean.setFeedbackTitle("Your feedback is important to us.");
                bean.setFirstFeedbackRatingTxt("WAS THE E-BOOK USEFUL");
                bean.setSecondFeedbackRatingTxt(null);
                break;
            case PATH_FINDER_PROMPT:
            case PREP_METER_PROMPT:
            case RESULT_PREDICTOR_PROMPT:
                bean.setPromptTitle("WAS THE TOOL HELPFUL ?");
                bean.setPromptNegativingBtuTxt("NAH");
                bean.setPromptPositiveBtnTxt("OF COURSE");
                bean.setFeedbackTitle("Your feedback is important to us.");
                bean.setFirstFeedbackRatingTxt("WAS THE TOOL HELPFUL");
                bean.setSecondFeedbackRatingTxt(null);
                break;

            case COLLEGE_PREDICTOR_PROMPT:
                bean.setPromptTitle("WAS THE PREDICTOR HELPFUL ?");
                bean.setPromptNegativingBtuTxt("NAH");
                bean.setPromptPositiveBtnTxt("OF COURSE");
                bean.setFeedbackTitle("Your feedback is important to us.");
                bean.setFirstFeedbackRatingTxt("WAS THE TOOL HELPFUL");
                bean.setSecondFeedbackRatingTxt(null);
                break;


            case BEST_FIT_PROMPT:
                bean.setPromptTitle("WAS THE TOOL HELPFUL ?");
                bean.setPromptNegativingBtuTxt("NEED\nIMPROVEMENT");
                bean.setPromptPositiveBtnTxt("OF COURSE");
                bean.setFeedbackTitle("Your feedback is important to us.");
                bean.setFirstFeedbackRatingTxt("WAS THE TOOL HELPFUL");
                bean.setSecondFeedbackRatingTxt(null);
                break;

            case RANKING_PROMPT:
                bean.setPromptTitle("OUR RANKING IS AN INDUSTRY BENCHMARK");
                bean.setPromptNegativingBtuTxt("NOT SURE");
                bean.setPromptPositiveBtnTxt("YES\nIT IS HELPFUL");
                bean.setFeedbackTitle("Your feedback is important to us");
                bean.setFirstFeedbackRatingTxt("RANKING INFORMATION");
                bean.setSecondFeedbackRatingTxt("USEFULNESS");
                break;

            case COLLEGE_COMPARE_PROMPT:
                bean.setPromptTitle("WAS THE COMPARE USEFUL?");
                bean.setPromptNegativingBtuTxt("NEED\nIMPROVEMENT");
                bean.setPromptPositiveBtnTxt("OF COURSE");
                bean.setFeedbackTitle("Tell us what went wrong.");
                bean.setFirstFeedbackRatingTxt("USEFULNESS");
                bean.setSecondFeedbackRatingTxt("LOOK AND FEEL");
                break;

            case CAREER_ADVISER_PROMPT:

                break;
        }
        return bean;
    }

    /**
     * Reads the whole reply. If reading fails, the text stays empty, the JSON parse below throws
     * and is caught, and isPromptActive is left unchanged. Only a dialog_status of 1 sets the
     * flag; any other value does not clear an earlier true.
     */
    @Override
    public void onResponse(Reader alertJson, int requestType) {
        String response = "";
        try {
            response = IOUtils.toString(alertJson);
            Utils.printLog("RatingPrompt", "  string " + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = new JSONObject(response);
            int status = object.getInt("dialog_status");
            if (status == 1) {
                isPromptActive = true;
            }
            Utils.printLog("RatingPrompt", "  isPromptactive " + isPromptActive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed status request makes the prompt inactive, so isPromptActive() returns false for
     * every type except navigation.
     */
    @Override
    public void onError(Throwable e, Object... requestType) {
        isPromptActive = false;
    }

    /**
     * Progress callbacks are ignored, so this status request shows no indicator.
     */
    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }
}
