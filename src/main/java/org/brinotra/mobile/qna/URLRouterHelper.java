/*
 * Resolves a tapped link into an in-app screen, or opens it in the browser when no screen fits.
 * onUrlClick, or handleUrlRouter for links in rich text, checks connectivity and asks a lazily
 * built presenter to look the URL up. The presenter answers through the ResponseListener methods:
 * startProgress, then onResponse or onError, and stopProgress. onResponse stores the entity id,
 * type, domain and level in fields, and handleEntityType then picks an activity by type and adds
 * extras. Where the response gives no domain or level, the extras fall back to the user's values
 * read in the constructor. An unknown type, an unmapped article domain or an unmet condition opens
 * the original URL in the browser instead.
 */
package org.brinotra.mobile.qna;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.onegravity.rteditor.spans.LinkSpan;

import java.io.IOException;
import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.qna.presenter.URLRouterPresenter;
import org.brinotra.mobile.qna.presenter.impl.URLRouterPresenterImpl;
import org.brinotra.mobile.ranking.activities.CRListActivity;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.IntentLauncher;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeCourseViewActivity;
import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.EbookDetailActivity;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.views.ResultPredictorActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class URLRouterHelper implements ResponseListener,LinkSpan.CallUrlRouter {

    /**
     * Created on the first online click and reused afterwards, so the tokens read from preferences
     * at that moment serve every later request of this instance.
     */
    private URLRouterPresenter mPresenter;
    /**
     * Built once by startProgress and reused; stopProgress only dismisses it.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * The user's domain and education level, -1 when not stored; used for the companion and
     * pathfinder checks and as defaults in getBundle.
     */
    private int mUser_domain, mUser_level;
    /**
     * Filled by onResponse from the routing response; -1 marks a JSON null.
     */
    private int mEntity_Id, mEntity_Domain, mEntity_Level;
    private String mEntity_type;
    /**
     * mUrl keeps the last clicked URL so the browser fallback can open it after the lookup
     * returns; SCREEN_ID is handed to error reporting in onError.
     */
    private String mUrl,SCREEN_ID="";
    private BaseActivity mActivity;

    public URLRouterHelper(BaseActivity activity, String screenId)
    {
        mActivity = activity;
        SCREEN_ID = screenId;
        // Read once here, so a later change to the stored domain or level is not seen by this
        // instance.
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        mUser_domain = preferenceUtils.getInt("domain", -1);
        mUser_level = preferenceUtils.getInt("education_level", -1);
    }

    /**
     * Sends the URL with the app version name and the "android" platform string; the reply arrives
     * in onResponse or onError.
     */
    public void onUrlClick(String url) {
        // Stored before the network check so every fallback in handleResponse and handleEntityType
        // opens exactly this URL.
        mUrl = url;
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            mActivity.setToastMethod(mActivity.getString(R.string.generalError1));
            return;
        }
        if (mPresenter == null) {
            TokenService tokenService = new TokenService(PreferenceUtils.getInstance(mActivity).getTokens());
            mPresenter = new URLRouterPresenterImpl(this, tokenService);
        }
        mPresenter.getInfo(1, url, GTMUtils.getVersionName(mActivity), "android");
    }

    @Override
    public void startProgress() {
        //init progress dialog view
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }

        //show progress dialog
        if (mProgressDialog != null && mProgressDialog.getWindow() != null) {
            // Shown only when not already up, so repeated starts do not stack dialogs, and not
            // while the activity is finishing, since a window cannot be attached to an activity
            // that is going away.
            if (!mProgressDialog.isShowing() && !mActivity.isFinishing()) {
                mProgressDialog.show();
            }
        }
    }

    @Override
    public void onResponse(Reader stream, int apiId) {
        // Reads one flat JSON object; keys other than the four entity fields are skipped whole, so
        // nested values under them do not disturb parsing.
        JsonReader jsonReader = new JsonReader(stream);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tagName = jsonReader.nextName();
                switch (tagName) {
                    case "entity_id":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // The id is read as a string token and converted by Utils.getInt, so
                            // both a quoted id such as "123" and a plain number are accepted,
                            // since Gson's nextString also returns numbers as text.
                            mEntity_Id = Utils.getInt(jsonReader.nextString());
                        } else {
                            jsonReader.skipValue();
                            mEntity_Id = -1;
                        }
                        break;
                    case "entity_type":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            mEntity_type = jsonReader.nextString();
                        } else {
                            jsonReader.skipValue();
                            mEntity_type = null;
                        }
                        break;
                    case "entity_domain":
                        // A JSON null entity_domain or entity_level is consumed and stored as -1.
                        if (jsonReader.peek() != JsonToken.NULL) {
                            mEntity_Domain = jsonReader.nextInt();
                        } else {
                            jsonReader.skipValue();
                            mEntity_Domain = -1;
                        }
                        break;
                    case "entity_level":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            mEntity_Level = jsonReader.nextInt();
                        } else {
                            jsonReader.skipValue();
                            mEntity_Level = -1;
                        }
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                jsonReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs from finally so routing still happens after a parse or close failure; without a
            // valid entity type, handleResponse opens the browser.
            handleResponse();
        }
    }

    private void handleResponse() {
        Utils.printLog("UrlRetriverHelper", " entity type  : " + mEntity_type);
        if (StringUtils.isTextValid(mEntity_type))
            handleEntityType();
        else
            IntentLauncher.launchBrowser(mActivity, mUrl);
    }

    /**
     * Each case either builds an intent, putting its own extras in the shared bundle, or launches
     * the browser and leaves intent null; the common domain and level extras are added only when
     * an intent exists.
     */
    private void handleEntityType() {
        Intent intent;
        Bundle bundle = new Bundle();
        switch (mEntity_type){
            case "college_ranking":
            case "college_facet_ranking":
                intent = new Intent(mActivity, CRListActivity.class);
                break;
            case "percentile-predictor":
                intent = new Intent(mActivity, ResultPredictorActivity.class);
                break;
            case "admission_buddy":
                intent = new Intent(mActivity, AdmissionBuddyListActivity.class);
                break;
            case "article":
                // Opened in-app only when the entity domain maps to a site in getArticleUrl; any
                // other domain, including -1 from a null entity_domain, yields null and the
                // browser opens.
                String url = getArticleUrl(mEntity_Domain, mEntity_Id);
                if(StringUtils.isTextValid(url)) {
                    intent = new Intent(mActivity, ArticleViewActivity.class);
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.setNid(mEntity_Id);
                    articleBean.setArticleUrl(url);
                    bundle.putParcelable("data", articleBean);
                }else {
                    intent=null;
                    IntentLauncher.launchBrowser(mActivity, mUrl);
                }
                break;
            case "exam":
                intent = new Intent(mActivity, ExamViewActivity.class);
                bundle.putInt("exam_id", mEntity_Id);
                break;
            case "college":
                intent = new Intent(mActivity, CollegeViewActivity.class);
                bundle.putInt("id", mEntity_Id);
                break;
            case "college_facet":
                intent = new Intent(mActivity, CollegeListActivity.class);
                break;
            case "collegecourse":
                intent = new Intent(mActivity, CollegeCourseViewActivity.class);
                bundle.putInt("id", mEntity_Id);
                break;
            case "ebook":
                intent = new Intent(mActivity, EbookDetailActivity.class);
                bundle.putInt("ebook_id", mEntity_Id);
                break;
            case "companion":
                // The companion screen opens only if a companion is active for the user's domain
                // and level and the link names the matching program.
                if ((CompanionUtils.isBtechCompanionActive(mUser_domain, mUser_level) && mUrl.contains("btech")) ||
                        (CompanionUtils.isMBBSCompanionActive(mUser_domain, mUser_level) && mUrl.contains("mbbs"))) {
                    intent = new Intent(mActivity, CompanionLandingActivity.class);
                } else {
                    intent = null;
                    IntentLauncher.launchBrowser(mActivity, mUrl);
                }
                break;
            case "pathfinder-college-predictor":
                // The in-app predictor needs the user's domain to be 4 and their level to map to
                // the label "PG" in any case; otherwise the browser opens.
                String user_level = MappingUtils.educationLevelIdentifier(mUser_level);
                if (mUser_domain == 4 && StringUtils.isTextValid(user_level) && user_level.equalsIgnoreCase("PG")) {
                    intent = new Intent(mActivity, PathFinderActivity.class);
                } else {
                    intent = null;
                    IntentLauncher.launchBrowser(mActivity, mUrl);
                }
                break;
            case "cpproductcampaign":
                intent = new Intent(mActivity, CollegePredictorActivity.class);
                break;
            default:
                intent=null;
                IntentLauncher.launchBrowser(mActivity, mUrl);
        }

        // A null intent here means the browser was already launched for this link.
        if(intent!=null) {
            intent.putExtras(getBundle(bundle));
            mActivity.startActivity(intent);
        }
    }

    /**
     * Adds domain and education_level to args, preferring the entity's values when positive.
     * Example: a null entity_domain stored as -1 with user domain 3 gives 3; an entity_domain of 4
     * gives 4 whatever the user's domain.
     */
    private Bundle getBundle(Bundle args){
        int domain = mEntity_Domain>0?mEntity_Domain:mUser_domain;
        int level = mEntity_Level>0?mEntity_Level:mUser_level;
        args.putInt("domain", domain);
        args.putInt("education_level", level);
        return args;
    }
    private String getArticleUrl(int domain, int nid) {
        String url = null;
        switch (domain) {
            case 3:
                url = "https://engineering.portal.example";
                break;
            case 4:
                url = "https://bschool.portal.example";
                break;
            case 171:
                url = "https://studyabroad.portal.example";
                break;
            case 8:
                url = " https://design.portal.example";
                break;
            case 9:
                url = "https://competition.portal.example";
                break;
            case 10:
                url = "https://law.portal.example";
                break;
            case 16:
                url = "https://university.portal.example";
                break;
            case 14:
                url = "https://media.portal.example";
                break;
            case 17:
                url= "https://medicine.portal.example";
                break;
        }

        if(StringUtils.isTextValid(url)){
            url = url+"/article/"+nid+"/app";
        }
        return url;
    }
    @Override
    public void stopProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable, Object... args) {
        // The first extra argument is taken as an error string for Utils.onViewError, which builds
        // the message; the toast goes through runOnUiThread so it is shown on the main thread
        // whichever thread calls this.
        String error=(String)args[0];
        final String errorMsg= Utils.onViewError(mActivity, throwable, SCREEN_ID, error);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.setToastMethod(errorMsg);
            }
        });
    }

    @Override
    public void handleUrlRouter(Context context, Uri uri, String s, int i) {
        Utils.printLog("onClickLink", " link :" + uri + " anchorlink " + s);
        onUrlClick(uri.toString());
    }
}
