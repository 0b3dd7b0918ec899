/*
 * Decides whether a rating prompt may appear for one screen, and shows it. The constructor fills a
 * RatingPromptBean and, when online, asks the presenter for the prompt status. onResponse streams
 * the JSON reply into the isActive flag, the bean's titles and entity id, and a stored
 * max_duration_hrs value. Callers then poll getIsActive and call showPrompt, which records the
 * showing in shared preferences: no other non-navigation prompt appears until that many hours
 * pass, and this type does not appear again. The dialog buttons lead to the store page or to
 * RatingPromptActivity with the bean.
 */
package org.brinotra.mobile.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.concurrent.TimeUnit;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.RatingPromptBean;
import org.brinotra.mobile.presenters.RatingPromptPresenter;
import org.brinotra.mobile.presenters.impl.RatingPromptPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.RatingPromptActivity;
import org.brinotra.mobile.views.fragments.dialogfragments.RatingPromptDialog;

public class RatingPromptHelperNew implements ResponseListener, RatingPromptDialog.RatingPromptListener {

    /**
     * ACTIVE_STATUS, RATING_1, RATING_2 and ENTITY_ID are also the field names that
     * parseStatusResponse reads from the status reply. TEXT_PROMPT is appended to a prompt type to
     * build that type's preference key.
     */
    public static final String ACTIVE_STATUS = "active_status";
    public static final String PROMPT_EXAMS = "exams";
    public static final String PROMPT_QNA_FEED = "qna_feed";
    public static final String PROMPT_PATHFINDER = "pathfinder";
    public static final String PROMPT_RANKING = "ranking";
    public static final String PROMPT_EBOOKS = "ebook";
    public static final String PROMPT_COLLEGE_COMPARE = "college_compare";
    public static final String PROMPT_BEST_FIT = "best_fit";
    public static final String PROMPT_RESULT_PREDICTOR = "result_predictor";
    public static final String PROMPT_COLLEGE_PREDICTOR = "college_predictor";
    public static final String PROMPT_NAVIGATION = "navigation_prompt";
    public static final String TAG_RATING_PROMPT = "rating_prompt_dialog";
    public static final String ENTITY_ID = "entity_id";
    public static final String RATING_1 = "rating_1";
    public static final String RATING_1_VALUE = "rating_1_value";
    public static final String RATING_2 = "rating_2";
    public static final String RATING_2_VALUE = "rating_2_value";
    public static final String TEXT_PROMPT = "prompt";
    public static final String NAVIGATION_PROMPT = "navigation_prompt_type";
    /**
     * SAVED_TIME holds the epoch millis of the last recorded prompt. ALL_PROMPT_VISIBILITY, while
     * true, blocks every prompt type until the max duration has passed.
     */
    private static final String SAVED_TIME = "saved_time";
    private static final String ALL_PROMPT_VISIBILITY = "all_prompt_visibility";

    private BaseActivity activity;
    private RatingPromptBean promptBean;
    /**
     * isShownOnce guards only this instance; saveStates keeps the lasting record in preferences.
     */
    private boolean isShownOnce;
    private RatingPromptPresenter presenter;
    /**
     * Stays false until a status reply sets it, so getIsActive returns false before the response
     * arrives or when the device was offline at construction.
     */
    private boolean isActive;
    private RatingPromptDialog ratingPromptDialog;
    private PreferenceUtils preferenceUtils;

    public RatingPromptHelperNew(BaseActivity activity, String promptType,
                                 int entityId, int domain, int level) {
        this.activity = activity;
        this.promptBean = new RatingPromptBean();
        promptBean.setPromptType(promptType);
        promptBean.setEntityId(entityId);
        promptBean.setDomain(domain);
        promptBean.setLevel(level);

        preferenceUtils = PreferenceUtils.getInstance(activity);
        TokenService service = new TokenService(preferenceUtils.getTokens());
        presenter = new RatingPromptPresenterImpl(service, this);
        // Without a network no request is made, so isActive stays false for this helper's life.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            presenter.checkRatingPromptStatus(promptType, entityId, 1);
        }
    }

    public void setCompareNids(String compareNids) {
        promptBean.setCompareNids(compareNids);
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onResponse(Reader responseString, int responseCode) {
        // The response code is not checked; any body is parsed.
        parseStatusResponse(responseString);
    }

    @Override
    public void onError(Throwable error, Object... data) {

    }

    /**
     * True only when three things hold: preferences allow this type (see
     * checkForPromptVisibility), this instance has not shown the dialog yet, and the server
     * reported the prompt active.
     */
    public boolean getIsActive() {
        boolean isAllowed = checkForPromptVisibility(promptBean.getPromptType());
        if( isAllowed && !isShownOnce){
            return isActive;
        }
        return false;
    }

    /**
     * Marks the prompt as shown both in memory and in preferences, which starts the max-duration
     * window for all non-navigation prompt types.
     */
    public void showPrompt() {
        ratingPromptDialog = new RatingPromptDialog();
        ratingPromptDialog.setRatingPromptListener(this);
        ratingPromptDialog.show(activity.getSupportFragmentManager(),
                RatingPromptHelperNew.TAG_RATING_PROMPT);
        isShownOnce = true;
        saveStates(activity,promptBean.getPromptType(), true);
    }

    /**
     * Unknown fields are skipped, so extra server fields are tolerated. An IOException stops
     * reading but keeps whatever fields were already applied.
     */
    private void parseStatusResponse(Reader responseString) {
        JsonReader reader = new JsonReader(responseString);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case ACTIVE_STATUS:
                        isActive = reader.nextBoolean();
                        break;
                    case RATING_1:
                        promptBean.setRating1Title(reader.nextString());
                        break;
                    case RATING_2:
                        promptBean.setRating2Title(reader.nextString());
                        break;
                    case ENTITY_ID:
                        promptBean.setEntityId(reader.nextInt());
                        break;

                    // Stored app-wide. isMoreThanTimeRange falls back to 24 hours when this value
                    // was never received.
                    case "max_duration_hrs":
                        preferenceUtils.saveInt("max_duration_hrs",reader.nextInt());
                        break;

                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPositiveClick() {
        goOnPlayStore();
        ratingPromptDialog.dismiss();
    }

    /**
     * The market: URI opens the store app; when no activity handles it, the web store page is
     * opened instead.
     */
    private void goOnPlayStore() {
       String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException webIntent) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Records the prompt again, so the window restarts from the moment the user left for the
        // store.
        saveStates(activity,promptBean.getPromptType(),true);
    }

    /**
     * Navigation prompts write nothing, so they neither start the window nor get blocked per type.
     * Passing false for isShownOnce restarts the window without marking the type as shown.
     */
    public static void saveStates(Context context, String promptType, boolean isShownOnce) {
        PreferenceUtils preference = PreferenceUtils.getInstance(context);
        if(!promptType.equalsIgnoreCase(PROMPT_NAVIGATION)) {
          preference.saveBoolean(ALL_PROMPT_VISIBILITY, true);//for showing no other prompt within the max duration
          preference.saveLong(SAVED_TIME, System.currentTimeMillis());//for showing no other prompt within the max duration
          if(isShownOnce)
             preference.saveBoolean(promptType+ TEXT_PROMPT, true);//so this prompt type is not shown again
        }
    }

    /**
     * With the default of 24 h, a time saved 10 h ago gives toHours 10, which is below 24, so the
     * result is false; a time saved 30 h ago gives 30 and true. toHours truncates, so 23 h 59 min
     * counts as 23. A saved time of 0 means nothing was recorded yet, which gives true.
     */
    private boolean isMoreThanTimeRange(long currentTimeMillis){
        int maxTimeDuration = preferenceUtils.getInt("max_duration_hrs",24);
        long savedTime = preferenceUtils.getLong(SAVED_TIME, 0);
        boolean isTimeRangeEnd = false;
        if(savedTime != 0 &&
                TimeUnit.MILLISECONDS.toHours(currentTimeMillis - savedTime) >= maxTimeDuration){
            isTimeRangeEnd = true;
        }
        else if(savedTime == 0){
            isTimeRangeEnd = true;
        }
        return isTimeRangeEnd;
    }

    /**
     * Lifts the global block once the window has elapsed. This step is required because saveStates
     * only ever sets the flag to true.
     */
    private void updateAllPromptVisibility(){
        long currentTimeMillis = System.currentTimeMillis();
        long savedTime = preferenceUtils.getLong(SAVED_TIME, 0);
        if(savedTime != 0 && isMoreThanTimeRange(currentTimeMillis)){
            preferenceUtils.saveBoolean(ALL_PROMPT_VISIBILITY,false);
        }
    }

    /**
     * All three conditions must hold: this type is not marked as shown, the window has elapsed or
     * never started, and the global block is cleared. updateAllPromptVisibility runs first so a
     * stale block is lifted before it is read.
     */
    private boolean checkForPromptVisibility(String type){
        updateAllPromptVisibility();
        return !preferenceUtils.getBoolean(type + TEXT_PROMPT, false)
                && isMoreThanTimeRange(System.currentTimeMillis())
                && !preferenceUtils.getBoolean(ALL_PROMPT_VISIBILITY, false);
    }

    @Override
    public void onNegativeClick() {
        // Hands the whole bean, including the rating titles from the status reply and any compare
        // nids, to RatingPromptActivity under the key "data".
        Intent intent = new Intent(activity, RatingPromptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",promptBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);

        // ratingPromptDialog is assigned only in showPrompt, so both button callbacks depend on
        // showPrompt having run.
        ratingPromptDialog.dismiss();
    }

    /**
     * Dismisses the dialog and stops the pending status request so no callback reaches a stopped
     * activity. Callers run this after their own onStop, when the state counts as saved, so the
     * dismissal allows state loss.
     */
    public void onStop() {
        if( ratingPromptDialog != null){
            ratingPromptDialog.dismissAllowingStateLoss();
        }
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
