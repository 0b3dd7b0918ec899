/*
 * Turns an incoming intent's data URI into a launch of one app screen. The URI host picks a
 * feature area, and the path and query parameters pick the screen and its arguments. onCreate
 * first copies the stored domain and education level into fields. getDeepLinkMessage then
 * dispatches on the host to one handler per area. Each handler checks preferences first: a missing
 * token usually leads to sign-in or LandingScreenDecision, and an unset or mismatched domain or
 * level leads to LandingScreenDecision. It then starts the target activity with extras marking a
 * push launch, often clearing the task, and in most paths calls finish on this activity.
 */
package org.brinotra.mobile.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.college_compare.views.CollegeCompareActivity;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.expertchat.activity.ChatActivity;
import org.brinotra.mobile.expertchat.activity.ExpertListActivity;
import org.brinotra.mobile.expertchat.models.Expert1;
import org.brinotra.mobile.expertchat.models.ExpertProfile;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AdmissionBuddyListActivity;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.BestFitHomeActivity;
import org.brinotra.mobile.views.CareerAdviserActivity;
import org.brinotra.mobile.views.CareerXpressActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.EbookDetailActivity;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.views.ResultPredictorActivity;
import org.brinotra.mobile.views.ScholarshipHomeActivity;
import org.brinotra.mobile.views.SignInActivityNew;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.widgets.engUgCollegeWidget.VisitedShortListedCollegesActivity;
import org.brinotra.mobile.widgets.youtubeVideo.YoutubeVideoListActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All work runs during onCreate through getDeepLinkMessage. No content view is set here, so the
 * activity only acts as a routing step between the link and the real screen.
 */
public class ParseDeepLinkActivity extends BaseActivity {
    /**
     * Query key whose value becomes the article URL for content links under /article, /articles
     * and /news.
     */
    private static final String KEY_URL = "url";
    /**
     * Query key read as the exam name for tool links and as the college name for /reviewscollege
     * product links.
     */
    public static final String KEY_NAME = "name";
    /**
     * Query key for the numeric node id used by tool links, ebook links and review links.
     */
    private static final String KEY_NID = "nid";
    /**
     * For tools links with path /ebook, this parameter's value is read into the slot that other
     * tools fill from KEY_NAME.
     */
    private static final String ISDOWNLOAD = "isdownloaded";
    private final static String LOG_TAG = ParseDeepLinkActivity.class.getSimpleName();

    //User domain and education level
    private int mDomain;
    /**
     * Like mDomain, this is -1 when the preference key is absent. Both fields are set once in
     * onCreate before dispatch, so getBundle, the companion checks and the qna, college and video
     * handlers all see the values stored at launch. Several other handlers reread preferences
     * instead of using these fields.
     */
    private int mLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.printLog(LOG_TAG, "onCreate ParseDeepLinkActivity ");
        // These reads must happen before getDeepLinkMessage, because getBundle and CompanionUtils
        // calls in the handlers read mDomain and mLevel.
        mDomain = PreferenceUtils.getInstance(this).getInt("domain", -1);
        mLevel = PreferenceUtils.getInstance(this).getInt("education_level", -1);
        getDeepLinkMessage();
    }

    /**
     * Dispatches on the URI host only; the path is handed over unchanged as toolType. Example: a
     * URI with host tools and path /pathFinder reaches deepLinkTools with toolType "/pathFinder".
     * A host that matches no branch starts nothing, and this method does not finish the activity
     * in that case.
     */
    private void getDeepLinkMessage() {
        Intent intent = getIntent();
        // Both an intent and a data URI are required; a launch without data only writes a log
        // line.
        if (intent != null && intent.getData() != null) {
            Utils.printLog(LOG_TAG, "Inside parse");
            Utils.printLog(LOG_TAG, "Title -> " + getNotificationTitle());

            Utils.printLog(LOG_TAG, "Scheme " + intent.getData().getScheme());
            Utils.printLog(LOG_TAG, "Host " + intent.getData().getHost());
            Utils.printLog(LOG_TAG, "Path " + intent.getData().getPath());
            Utils.printLog(LOG_TAG, "dataString " + intent.getDataString());
            // getPath keeps the leading slash, so handlers compare against values such as "/exam"
            // and "/compare".
            String toolType = intent.getData().getPath();
            // Hosts content, tools, qna, view, companion, chat and expert-chat are compared
            // ignoring case. Hosts products, learn, college and video must match exactly.
            if (intent.getData().getHost().equalsIgnoreCase("content")) {
                deepLinkContent(intent, toolType);
            } else if (intent.getData().getHost().equalsIgnoreCase("tools")) {
                deepLinkTools(intent, toolType);
            } else if (intent.getData().getHost().equals("products")) {
                deepLinkProducts(intent, toolType);
            } else if (intent.getData().getHost().equalsIgnoreCase("qna")) {
                deepQnaPages(intent, toolType);
            } else if (intent.getData().getHost().equalsIgnoreCase("view")) {
                deepLinkViewPage(intent, toolType);
            } else if (intent.getData().getHost().equalsIgnoreCase("companion")) {
                deepLinkCompanionPages(intent, toolType);
            } else if (intent.getData().getHost().equalsIgnoreCase("chat")) {
                deepLinkChatPages(intent, toolType);
            } else if (intent.getData().getHost().equalsIgnoreCase("expert-chat")) {
                Utils.printLog(LOG_TAG, "in expert chat parse");
                deepLinkExpertCard(intent);
            } else if (intent.getData().getHost().equals("learn")) {
                deepLinkLearn(intent, toolType);
            } else if (intent.getData().getHost().equals("college")) {
                deepLinkCollege(intent, toolType);
            } else if (intent.getData().getHost().equals("video")) {
                deepLinkVideo(intent, toolType);
            }
        } else {
            Utils.printLog(LOG_TAG, "Path data null");
        }

    }

    /**
     * Opens the expert list with the expert_id query value passed on as a String, or null when the
     * parameter is absent. It needs a stored token, and a domain and level both above zero.
     * Without a token the user goes to sign-in; with an unset profile the user goes to
     * LandingScreenDecision.
     */
    private void deepLinkExpertCard(Intent intent) {
        String expert_id = intent.getData().getQueryParameter("expert_id");
        Utils.printLog(LOG_TAG, "expertId=" + expert_id);
        if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
            Utils.printLog(LOG_TAG, "User token not available");
            callAlternateActivity(SignInActivityNew.class);
            finish();
        } else {
            Utils.printLog(LOG_TAG, "USER_TOKEN Check - available");
            int domain = PreferenceUtils.getInstance(ParseDeepLinkActivity.this).getInt("domain", -1);
            int educationLevel = PreferenceUtils.getInstance(ParseDeepLinkActivity.this).getInt("education_level", -1);
            if (domain > 0 && educationLevel > 0) {
                Intent intent1 = new Intent(this, ExpertListActivity.class);
                intent1.putExtra("USER_INFO", "");
                intent1.putExtra("launch_from", "Push");
                intent1.putExtra("isPushedData", true);
                intent1.putExtra("expert_id", expert_id);
                // NEW_TASK with CLEAR_TASK discards the current task, so the expert list becomes
                // the root of a new task.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent1, 1234);
            } else {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            }
        }
    }

    /**
     * Handles chat deep links, e.g. chat?chat_type=expert
     * @param intent intent
     * @param toolType toolType
     */
    private void deepLinkChatPages(Intent intent, String toolType) {
        String chatType = intent.getData().getQueryParameter("chat_type");

        if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
            Utils.printLog(LOG_TAG, "User token not available");
            callAlternateActivity(SignInActivityNew.class);
            finish();
        } else {
            Utils.printLog(LOG_TAG, "USER_TOKEN Check - available");
            int domain = PreferenceUtils.getInstance(ParseDeepLinkActivity.this).getInt("domain", -1);
            int educationLevel = PreferenceUtils.getInstance(ParseDeepLinkActivity.this).getInt("education_level", -1);
            if (domain > 0 && educationLevel > 0) {
                // The expert data comes from the "expert" string extra on the intent, not from the
                // URI. When that extra is missing or lacks a key, the profile is null and the chat
                // bot opens even for chat_type=expert.
                ExpertProfile expertProfile = getExpertProfileData(intent);
                if ("expert".equalsIgnoreCase(chatType) && expertProfile != null) {
                    Intent intent1 = new Intent(this, ChatActivity.class);
                    intent1.putExtra("USER_INFO", "");
                    intent1.putExtra("expert", expertProfile);
                    intent1.putExtra("launch_from", "push notification");
                    intent1.putExtra("isPushedData", true);
                    startActivityForResult(intent1, 1234);
                    finish();
                } else {
                    // Reached for any chat_type other than expert, including none; getBundle
                    // supplies the domain and level captured in onCreate.
                    Intent chat = new Intent(this, ChatBotActivity.class);
                    chat.putExtra("isPushedData", true);
                    chat.putExtras(getBundle());
                    startActivity(chat);
                }
            } else {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            }
        }
    }

    /**
     * Handles companion deep links, e.g. companion?name=engg_companion&amp;action=payment_success
     *
     * @param intent
     * @param toolType
     */
    private void deepLinkCompanionPages(Intent intent, String toolType) {
        // The name parameter is only logged; the branch taken depends on action alone.
        String companionProduct = intent.getData().getQueryParameter("name");
        String action = intent.getData().getQueryParameter("action");
        String pack;

        Utils.printLog(LOG_TAG, "companion=" + companionProduct + "   action=" + action);

        // payment_success opens the dashboard only after three checks pass in order: a stored
        // token, an active companion for mDomain and mLevel, and a non-empty purchased pack. Any
        // failed check sends the user to LandingScreenDecision instead.
        if ("payment_success".equalsIgnoreCase(action)) {
            if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                if (!CompanionUtils.isCompanionActive(this, mDomain, mLevel)) {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);

                } else {
                    String purchasedPack = CompanionUtils.getPurchasedPack(this, mDomain);
                    if (purchasedPack == null || purchasedPack.length() == 0) {
                        LandingScreenDecision.redirectUserToScreen(this,"Push",-1);

                    } else {
                        // Uses the same extras and flags as launchDashboard.
                        Intent i = new Intent(this, UserDashboardActivity.class);
                        i.putExtras(getBundle());
                        i.putExtra("source_screen", "deeplink");
                        i.putExtra("launch_from", "push");
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                }
            }
        } else if ("payment_failed".equalsIgnoreCase(action)) {
            // This branch checks only companion activity and the pack parameter before launching
            // the landing screen; it makes no token check.
            if (!CompanionUtils.isCompanionActive(this, mDomain, mLevel)) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                pack = intent.getData().getQueryParameter("pack");
                if (pack == null){
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                } else {
                    // Maps the pack case-insensitively onto one of three names. Example: pack=GOLD
                    // gives "Gold", pack=platinum gives "Platinum", and any other value such as
                    // pack=basic gives "Silver".
                    if (pack.equalsIgnoreCase("Platinum".toLowerCase())) {
                        pack = "Platinum";
                    } else if (pack.equalsIgnoreCase("Gold".toLowerCase())) {
                        pack = "Gold";
                    } else {
                        pack = "Silver";
                    }
                    // The landing screen is launched with mDomain, the field captured in onCreate.
                    CompanionUtils.launchCompanionLandingActivity(this, pack, mDomain);
                }
            }
        } else {
            // action=user_dashboard, action=companion_landing
            if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                if (!CompanionUtils.isCompanionActive(this, mDomain, mLevel)) {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                } else {
                    if ("user_dashboard".equalsIgnoreCase(action)) {
                        launchDashboard();
                    } else if ("companion_landing".equalsIgnoreCase(action)) {
                        // companion_landing shows the landing page only when no pack has been
                        // bought. With a non-empty pack, the user goes straight to the dashboard.
                        String purchasedPack = CompanionUtils.getPurchasedPack(this, mDomain);
                        if (purchasedPack == null || purchasedPack.length() == 0) {
                            Intent intent1 = new Intent(this, CompanionLandingActivity.class);
                            intent1.putExtras(getBundle());
                            intent1.putExtra("isPushedData", true);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            launchDashboard();
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the user dashboard as the root of a fresh task, then finishes this activity. The
     * extras are the onCreate domain and level, source_screen deeplink and launch_from push.
     * source_screen is already in getBundle, and putExtra here writes the same value again.
     */
    private void launchDashboard() {
        Intent i = new Intent(this, UserDashboardActivity.class);
        i.putExtras(getBundle());
        i.putExtra("source_screen", "deeplink");
        i.putExtra("launch_from", "push");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Opens the exam or college view page
     *
     * @param intent
     * @param toolType
     */
    private void deepLinkViewPage(Intent intent, String toolType) {

        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(ParseDeepLinkActivity.this);
        // Domain, level and nid for view links come from the link itself, not from preferences.
        // Each is converted by Utils.getInt.
        int domain = Utils.getInt(intent.getData().getQueryParameter("domain"));
        int level = Utils.getInt(intent.getData().getQueryParameter("level"));
        int nid = Utils.getInt(intent.getData().getQueryParameter("nid"));

        if (!preferenceUtils.contains("token")) {
            Utils.printLog(LOG_TAG, "User token not available");

            callAlternateActivity(SignInActivityNew.class);
            finish();
        } else if (domain != mDomain || (!(getLevelString(level).equalsIgnoreCase(getLevelString(mLevel))))) {
            //domain mismatch
            Utils.printLog(LOG_TAG, "Domain level not match");
            LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            finish();
        } else {
            Utils.printLog(LOG_TAG, "USER_TOKEN Check - available");
            Utils.printLog(LOG_TAG, "domain=" + domain + " level=" + level + "   nid=" + nid);
            if (toolType != null && toolType.equalsIgnoreCase("/exam")) {
                Intent intent1 = new Intent(this, ExamViewActivity.class);
                // ExamViewActivity receives the id under exam_nid here. The products /exam route
                // passes the same kind of id under exam_id, so a change to that screen's extras
                // has to cover both keys.
                intent1.putExtra("exam_nid", nid);
                Bundle b = new Bundle();
                b.putInt("domain", domain);
                b.putInt("education_level", level);
                b.putBoolean("isPushedData", true);
                b.putString("launch_from", "Push");
                intent1.putExtras(b);
                // CLEAR_TOP with SINGLE_TOP reuses an existing ExamViewActivity in the task
                // instead of stacking a second copy.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            } else if (toolType != null && toolType.equalsIgnoreCase("/college")) {
                CollegeViewActivity.launchCollegeView(this, -1, nid, domain, level, true, "Push");
            }
        }
    }

    /**
     * Handles qna deep links
     *
     * @param intent
     * @param toolType
     */
    private void deepQnaPages(Intent intent, String toolType) {
        Utils.printLog(LOG_TAG, "deepLinkProducts() - startForResult");

        Utils.printLog(LOG_TAG, "type  - " + toolType);
        // This check uses the onCreate fields rather than a token. If either value is -1, the user
        // goes to LandingScreenDecision and no qna screen is started.
        if (mDomain == -1 || mLevel == -1) {
            //redirect to choose correct profile
            LandingScreenDecision.redirectUserToScreen(this, "Push", -1);

        } else {
            Uri uri = intent.getData();

            //qna?type=qnafeed
            //qna?type=ask
            //qna?type=topic&id=12345  ---> Topic_id
            //qna?type=question&id=12345  ---> Question_id
            if (uri == null) {
                finish();
                return;
            }
            // type selects the screen, and id is used only by question and topic. Example:
            // type=question&id=12345 opens question 12345 with the stored domain and level. An id
            // such as 12a makes Integer.parseInt throw, the catch below swallows it, and nothing
            // opens.
            String qna_type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            if ("question".equalsIgnoreCase(qna_type)) {

                if (id == null || id.trim().isEmpty()) {
                    finish();
                }
                try {
                    QuesDetailActivity.launchScreen(this,
                            PreferenceUtils.getInstance(this).getInt("domain", -1),
                            PreferenceUtils.getInstance(this).getInt("education_level", -1),
                            Integer.parseInt(id)); //Question Id
                } catch (Exception ex) {
                    // invalid question id, the screen is closed below
                }
            } else if ("qnafeed".equalsIgnoreCase(qna_type)) {
                // qnafeed opens the list of all questions, with no topic id.
                QnAListActivity.start(this, null, "all_question", 0, true);

            } else if ("ask".equalsIgnoreCase(qna_type)) {
                AskQuestionActivity.start(this, null, 0, "home", "home_view", "home", true);

            } else if ("topic".equalsIgnoreCase(qna_type)) {
                if (id == null || id.trim().isEmpty()) {
                    finish();
                }
                try {
                    // The topic id goes to QnAListActivity with the fixed label "keyword".
                    QnAListActivity.start(this, "keyword", Integer.parseInt(id), true);
                } catch (Exception ex) {
                    // invalid topic id, the screen is closed below
                }

            } else {
                //Redirect user to goals page
                Intent intent1 = new Intent(this, UserDashboardActivity.class);
                // An unknown or missing type falls back to the dashboard in a fresh task, carrying
                // the same extras as launchDashboard.
                intent1.putExtras(getBundle());
                intent1.putExtra("source_screen", "deeplink");
                intent1.putExtra("launch_from", "push");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
            }
            // Every branch on the profile-present path reaches this call, so the activity closes
            // after whichever qna screen was started.
            finish();
        }
    }

    //learn?type=dashboard
    private void deepLinkLearn(Intent intent, String toolType) {
        Utils.printLog(LOG_TAG, "deepLinkLearn() - start");

        Utils.printLog(LOG_TAG, "type  - " + toolType);

        // A missing token and a missing type are treated alike: both send the user to sign-in.
        String learn_type = intent.getData().getQueryParameter("type");
        boolean hasToken = PreferenceUtils.getInstance(this).contains("token");

        if (!hasToken || null == learn_type) {
            Utils.printLog(LOG_TAG, "User token not available");
            callAlternateActivity(SignInActivityNew.class);
            finish();
        } else {
            // Only type=dashboard, in any case, opens the learn dashboard. Any other type also
            // goes to sign-in.
            if (learn_type.equalsIgnoreCase("dashboard")) {

                Intent learnDashboard = new Intent(this, LearnDashboardActivity.class);
                learnDashboard.putExtra("isPushedData", true);
                // setFlags replaces any flags already on the intent. CLEAR_TOP with SINGLE_TOP
                // brings an existing dashboard forward instead of adding a new one.
                learnDashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(learnDashboard);
            } else {
                //Redirect user to signin page
                callAlternateActivity(SignInActivityNew.class);
                finish();
            }
        }
    }

    /**
     * Routes product links by path. After the token check, domain and level are reread from
     * preferences, and each path applies its own bounds before launching. Paths that do not return
     * early reach the finish() at the end of the method.
     */
    private void deepLinkProducts(Intent intent, String toolType) {
        Utils.printLog(LOG_TAG, "deepLinkProducts() - startForResult");

        Utils.printLog(LOG_TAG, "type  - " + toolType);

        if (!PreferenceUtils.getInstance(this).contains("token")) {
            Utils.printLog(LOG_TAG, "User token not available");
            callAlternateActivity(SignInActivityNew.class);
            finish();
            return;
        }
        Utils.printLog(LOG_TAG, "USER_TOKEN Check - available");
        int domain = PreferenceUtils.getInstance(this).getInt("domain", -1);
        int educationLevel = PreferenceUtils.getInstance(this).getInt("education_level", -1);

        Utils.printLog(LOG_TAG, "Education level - " + educationLevel);
        // /compare applies no domain or level bound, so the stored domain is passed on even when
        // it is -1.
        if (toolType != null && toolType.equalsIgnoreCase("/compare")) {
            Intent compareIntent = new Intent(this, CollegeCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("domain", domain);
            bundle.putBoolean("isPushedData", true);
            compareIntent.putExtras(bundle);
            compareIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(compareIntent);
        } else if (toolType != null && toolType.equalsIgnoreCase("/advisor")) {
            // Both -1 (the unset default) and 0 count as a missing profile here.
            if (domain == -1 || educationLevel == -1 || domain == 0 || educationLevel == 0) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                Intent intentAdviser = new Intent(this, CareerAdviserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPushedData", true);
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", educationLevel);
                intentAdviser.putExtras(bundle);
                intentAdviser.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentAdviser);
            }

        } else if (toolType != null && toolType.equalsIgnoreCase("/reviewscollege")) {
            // A review link needs a set level and a domain that isBestFitDomain accepts, that is
            // 3, 4, 10 or 17.
            if (domain == -1 || educationLevel == -1 || !isBestFitDomain(domain) || domain == 16) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                // HomeActivity's isReviewCalled opens the review form for the link's college.
                Utils.IS_DEFERRED = true;
                // The review screen is not opened here. These static fields are set before the
                // redirect so they are already in place when a later screen reads them. nid and
                // name are the raw query strings and may be null.
                Utils.DEFERRED_DOMAIN = domain;
                Utils.DEFERRED_NID = intent.getData().getQueryParameter(KEY_NID);
                Utils.DEFERRED_COLLEGENAME = intent.getData().getQueryParameter(KEY_NAME);
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            }
        } else if (toolType != null && toolType.equalsIgnoreCase("/bestfit")) {
            if (domain == -1 || educationLevel == -1 || domain == 0 || educationLevel == 0) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                // Even with a valid profile, only the domains accepted by isBestFitDomain open the
                // best-fit home screen; any other domain goes to LandingScreenDecision.
                if (isBestFitDomain(domain)) {
                    Intent intentBestFit = new Intent(this, BestFitHomeActivity.class);
                    intentBestFit.putExtra("isPushedData", true);
                    intentBestFit.putExtra("domain", domain);
                    intentBestFit.putExtra("education_level", educationLevel);
                    intentBestFit.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentBestFit);
                } else {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                }
            }
        } else if (toolType != null && toolType.equalsIgnoreCase("/scholarships")) {
            // Rejects zero or negative values, including the -1 default, and also rejects domain
            // 171.
            if (domain <= 0 || educationLevel <= 0 || domain == 171) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                Intent intentScholarship = new Intent(this, ScholarshipHomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPushedData", true);
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", educationLevel);
                intentScholarship.putExtras(bundle);
                intentScholarship.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentScholarship);
            }
        } else if (toolType != null && toolType.equalsIgnoreCase("/admissionBuddy")) {
            // Only the domain is checked, so an unset education level reaches the buddy list as
            // -1.
            if (domain <= 0) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                Intent buddyIntent = new Intent(this, AdmissionBuddyListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", educationLevel);
                bundle.putBoolean("isPushedData", true);
                buddyIntent.putExtras(bundle);
                buddyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(buddyIntent);
            }
        } else if (toolType != null && toolType.equalsIgnoreCase("/ebook")) {
            if (domain <= 0) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            } else {
                Intent ebookIntent = new Intent(this, EbookDetailActivity.class);
                Bundle b = new Bundle();
                String nid = intent.getData().getQueryParameter(KEY_NID);
                // The ebook id is optional. A missing or non-numeric nid leaves ebook_id out of
                // the bundle and only logs, but the ebook screen still opens.
                if (StringUtils.isTextValid(nid)) {
                    try {
                        b.putInt("ebook_id", Integer.parseInt(nid));
                    } catch (NumberFormatException e) {
                        Utils.printLog(LOG_TAG, "Number format exception at Integer.parseInt(nid)" + e.toString());
                    }
                }
                b.putString("launch_from", "Push");
                b.putBoolean("isPushedData", true);
                ebookIntent.putExtras(b);
                ebookIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ebookIntent);
            }

        } else if (toolType != null && toolType.equalsIgnoreCase("/exam")) {
            // The link's domain must equal the stored one, and the level is not checked. Example:
            // a link with domain=3 and a stored domain of 3 opens the exam from the nid parameter.
            // A stored -1 never matches a positive link domain.
            int examDomain = Utils.getInt(intent.getData().getQueryParameter("domain"));
            if (examDomain == domain) {
                int examNid = Utils.getInt(intent.getData().getQueryParameter("nid"));
                Intent intent1 = new Intent(this, ExamViewActivity.class);
                Bundle b = new Bundle();
                b.putInt("domain", examDomain);
                b.putInt("exam_id", examNid);
                b.putBoolean("isPushedData", true);
                b.putString("launch_from", "Push");
                intent1.putExtras(b);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            } else {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            }

        } else if (toolType != null && toolType.equalsIgnoreCase("/btech_companion/purchased")) {
            // Status is matched as a substring of the whole URI string. For example, status=failed
            // takes the fail branch because it contains status=fail.
            if (intent.getDataString().contains("status=success")) {
                if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                    return;
                }
                if (!CompanionUtils.isCompanionActive(this, mDomain, mLevel)) {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                    return;
                }
                String purchasedPack = CompanionUtils.getPurchasedPack(this, mDomain);
                if (purchasedPack == null || purchasedPack.length() == 0) {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                    return;
                }
                Intent i = new Intent(this, UserDashboardActivity.class);
                i.putExtras(getBundle());
                i.putExtra("source_screen", "deeplink");
                i.putExtra("launch_from", "push");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else if (intent.getDataString().contains("status=fail")) {
                if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                    return;
                }
                // The pack is read from product_type and mapped as in the companion payment_failed
                // path. The activity check uses mDomain, while the landing launch uses the domain
                // reread from preferences above.
                String pack = intent.getData().getQueryParameter("product_type");
                if (!CompanionUtils.isCompanionActive(this, mDomain, mLevel) || pack == null) {
                    LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                    return;
                }
                pack = pack.toLowerCase();
                if (pack.equalsIgnoreCase("Platinum".toLowerCase())) {
                    pack = "Platinum";
                } else if (pack.equalsIgnoreCase("Gold".toLowerCase())) {
                    pack = "Gold";
                } else {
                    pack = "Silver";
                }
                CompanionUtils.launchCompanionLandingActivity(this, pack, domain);
            }
        } else if (toolType != null && toolType.equalsIgnoreCase("/btech_companion/webinar_schedule")) {
            if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            if (!CompanionUtils.isBtechCompanionActive(mDomain, mLevel)) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
        } else if (toolType != null && toolType.equalsIgnoreCase("/btech_companion/expert_answer")) {
            if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            if (!CompanionUtils.isBtechCompanionActive(mDomain, mLevel)) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            //Expert answer
            Intent intent1 = new Intent(this, CareerXpressActivity.class);
            // Copies getBundle and then overrides launch_from. The new task replaces the current
            // one.
            Bundle b = new Bundle(getBundle());
            b.putString("launch_from", "push");
            intent1.putExtras(b);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
        } else if (toolType != null && toolType.equalsIgnoreCase("/btech_companion_overview")) {
            if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            if (!CompanionUtils.isCompanionActive(this, mDomain, mLevel)) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            //user_dashboard
            String purchasedPack = CompanionUtils.getPurchasedPack(this, mDomain);
            if (purchasedPack == null || purchasedPack.length() == 0) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            // Same as launchDashboard, except that no launch_from extra is added.
            Intent i = new Intent(this, UserDashboardActivity.class);
            i.putExtras(getBundle());
            i.putExtra("source_screen", "deeplink");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (toolType != null && toolType.equalsIgnoreCase("/btech_companion_landing")) {
            if (!PreferenceUtils.getInstance(ParseDeepLinkActivity.this).contains("token")) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            if (!CompanionUtils.isCompanionActive(this, mDomain, mLevel)) {
                LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
                return;
            }
            // The landing screen gets only isPushedData, not the getBundle extras used by the
            // companion host path.
            Intent intent1 = new Intent(this, CompanionLandingActivity.class);
            intent1.putExtra("isPushedData", true);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        } else if (toolType != null && toolType.equalsIgnoreCase("/payment")) {
            Utils.printLog(LOG_TAG, "product payments");
            // Payment links are handed to deepLinkOnPayment, which does its own token and profile
            // checks.
            deepLinkOnPayment(intent);
        }
        finish();
    }

    /**
     * Starts cls as the root of a fresh task but does not finish this activity; callers that need
     * to close it call finish() themselves.
     */
    private void callAlternateActivity(Class<?> cls) {
        Intent goToHome = new Intent(this, cls);
        goToHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToHome);
    }


    private void deepLinkContent(Intent intent, String toolType) {
        // SplashActivity forwards Facebook app links as content/news and content/articles.
        if (toolType.equalsIgnoreCase("/article") || toolType.equalsIgnoreCase("/articles") || toolType.equalsIgnoreCase("/news")) {
            String url = intent.getData().getQueryParameter(KEY_URL);

            ArticleBean bean = new ArticleBean();
            bean.setArticleUrl(url);
            bean.setTitle("Title");
            bean.setNid(0);
            Intent i = new Intent(this, ArticleViewActivity.class);
            Bundle b = new Bundle();
            b.putString("launch_from", "Push");
            b.putParcelable("data", bean);
            b.putBoolean("isPushedData", true);
            i.putExtras(b);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private void deepLinkTools(Intent intent, String toolType) {
        // For /ebook, the name slot holds the isdownloaded value rather than the name parameter.
        String nid = intent.getData().getQueryParameter(KEY_NID);
        String name;
        if (toolType != null && toolType.equalsIgnoreCase("/ebook")) {
            name = intent.getData().getQueryParameter(ISDOWNLOAD);
        } else {
            name = intent.getData().getQueryParameter(KEY_NAME);
        }
        Utils.printLog(LOG_TAG, "deepLinkTools, nid : " + nid + " name : " + name + " tool type : " + toolType);

        if (!PreferenceUtils.getInstance(this).contains("token")) {
            Utils.printLog(LOG_TAG, "User token not available");
            callAlternateActivity(SignInActivityNew.class);
        } else {
            Utils.printLog(LOG_TAG, "User token is available");
            // nid must parse to an integer above 1. A nid of 1 starts nothing. A missing nid makes
            // Integer.parseInt(null) throw NumberFormatException, which is caught and logged.
            try {
                int examNid = Integer.parseInt(nid);
                if (examNid > 1)
                    launchToolForNid(toolType, examNid, name);
            } catch (NumberFormatException e) {
                Utils.printLog(LOG_TAG, "Number format exception at Integer.parseInt(nid)" + e.toString());
            }

        }
        // Runs for every outcome, including the sign-in path, because callAlternateActivity does
        // not finish this activity.
        finish();
    }

    /**
     * Rereads domain and level and requires both to be set and non-zero. toolType matching ignores
     * case, so /pathfinder also opens PathFinderActivity, and a path matching no branch starts
     * nothing.
     */
    private void launchToolForNid(String toolType, int examNid, String name) {
        int domain = PreferenceUtils.getInstance(this).getInt("domain", -1);
        int educationLevel = PreferenceUtils.getInstance(this).getInt("education_level", -1);
        if (domain == -1 || educationLevel == -1 || domain == 0 || educationLevel == 0) {
            LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            return;
        }
        if (toolType.equalsIgnoreCase("/pathFinder")) {
            Utils.printLog(LOG_TAG, "Tool pathfinder");
            Intent pathFinderIntent = new Intent(this, PathFinderActivity.class);
            Bundle bundle = getBundleForToolsDeepLinking(examNid, name, domain, educationLevel);
            // The path finder, result predictor and college predictor tools all add the same
            // screen_name value on top of the shared bundle.
            bundle.putInt("screen_name", 1200);
            pathFinderIntent.putExtras(bundle);
            pathFinderIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(pathFinderIntent);
        } else if (toolType.equalsIgnoreCase("/resultPredictor")) {
            Utils.printLog(LOG_TAG, "Tool result predictor");
            Intent resultPredictorIntent = new Intent(this, ResultPredictorActivity.class);
            Bundle bundle = getBundleForToolsDeepLinking(examNid, name, domain, educationLevel);
            bundle.putInt("screen_name", 1200);
            resultPredictorIntent.putExtras(bundle);
            resultPredictorIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(resultPredictorIntent);
        } else if (toolType.equalsIgnoreCase("/ebook")) {
            Utils.printLog(LOG_TAG, "Tool E-book");
            Intent ebookIntent = new Intent(this, EbookDetailActivity.class);
            // The argument order here differs from getBundleForToolsDeepLinking: nid, domain,
            // level, then name.
            Bundle bundle = getBundleForEbookTool(examNid, domain, educationLevel, name);
            ebookIntent.putExtras(bundle);
            ebookIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(ebookIntent);
        } else if (toolType.equalsIgnoreCase("/collegePredictor")) {
            Utils.printLog(LOG_TAG, "Tool college predictor");
            Intent collegePredictorIntent = new Intent(this, CollegePredictorActivity.class);
            Bundle bundle = getBundleForToolsDeepLinking(examNid, name, domain, educationLevel);
            bundle.putInt("screen_name", 1200);
            collegePredictorIntent.putExtras(bundle);
            collegePredictorIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(collegePredictorIntent);
        }
    }

    /**
     * Builds the bundle shared by the three non-ebook tools. exam_name is the raw name query value
     * and may be null.
     */
    private Bundle getBundleForToolsDeepLinking(int examNid, String name, int domain, int educationLevel) {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", educationLevel);
        bundle.putInt("exam_nid", examNid);
        bundle.putString("exam_name", name);
        bundle.putBoolean("isPushedData", true);
        return bundle;
    }

    /**
     * Stores the nid under ebook_id, the same key the products /ebook route uses.
     */
    private Bundle getBundleForEbookTool(int examNid, int domain, int educationLevel, String name) {
        Utils.printLog(LOG_TAG, "Creating bundle for parse ebook");
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", educationLevel);
        bundle.putInt("ebook_id", examNid);
        bundle.putBoolean("isPushedData", true);
        return bundle;
    }

    /**
     * The returned value is used only in a log line in getDeepLinkMessage.
     */
    private String getNotificationTitle() {
        String title = "";
        Intent openContext = getIntent();
        Bundle bundle = openContext.getExtras();
        if (bundle != null) {
            // When the extra is absent, the string "no title" is used; it is not valid JSON, so
            // the parse below throws and the exception is printed.
            String event = bundle.getString("EXTRA_SEND_ID", "no title");
            try {
                // only parsed; the title stays empty
                new JSONObject(event).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return title;
    }

    private String getDeepLinkQueryParameter(String paramName) {
        Intent intent = getIntent();
        String url = null;
        if (intent != null) {
            // How the act came to be called
            Uri data = intent.getData();
            if (data != null) {
                url = data.getQueryParameter(paramName);
            }
        }
        return url;
    }

    /**
     * Builds a new bundle on each call from the fields set in onCreate. The values therefore
     * reflect preferences at launch, not rereads made by a handler.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", mDomain);
        bundle.putInt("education_level", mLevel);
        bundle.putString("source_screen", "deeplink");
        return bundle;
    }

    /**
     * Expects uid, name and profile_pic in the "expert" extra. The org.json getInt and getString
     * calls throw JSONException when a key is absent, so any missing key makes the method return
     * null. The chat handler then opens the chat bot instead.
     */
    private ExpertProfile getExpertProfileData(Intent intent) {
        //expected extra: {"uid":..., "profile_pic":"...", "name":"..."}
        ExpertProfile expertProfile = null;
        String data = intent.getStringExtra("expert");
        if (data != null && data.trim().length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                Expert1 expert1 = new Expert1();
                expert1.setUid(jsonObject.getInt("uid"));

                String name = jsonObject.getString("name");
                if (name == null) {
                    name = "";
                }
                expert1.setName(name);

                expertProfile = new ExpertProfile();
                expertProfile.setExpert(expert1);
                expertProfile.setProfilePic(jsonObject.getString("profile_pic"));

            } catch (JSONException e) {
                e.printStackTrace();
                expertProfile = null;
            }

        }
        return expertProfile;
    }

    /**
     * Requires a token and both domain and level present. Only -1 is rejected here, so a stored 0
     * passes. type counselling opens the expert list and college_predictor opens the predictor;
     * any other type goes to sign-in.
     */
    private void deepLinkOnPayment(Intent intent) {
        String type = intent.getData().getQueryParameter("type");
        intent.getData().getQueryParameter("product_id");
        intent.getData().getQueryParameter("status");

        Intent intent1 = null;
        boolean hasToken = PreferenceUtils.getInstance(this).contains("token");

        if (!hasToken
                || PreferenceUtils.getInstance(this).getInt("domain", -1) == -1
                || PreferenceUtils.getInstance(this).getInt("education_level", -1) == -1) {
            Utils.printLog(LOG_TAG, "User token not available");
            callAlternateActivity(SignInActivityNew.class);
            finish();
        } else {
            if ("counselling".equalsIgnoreCase(type)) {
                intent1 = new Intent(this, ExpertListActivity.class);
                intent1.putExtra("USER_INFO", "");
                // expert_id is an int here, while deepLinkExpertCard passes it as a String, so the
                // extra's type differs between the two routes into ExpertListActivity.
                intent1.putExtra("expert_id", -1);
            } else if ("college_predictor".equalsIgnoreCase(type)) {
                intent1 = new Intent(this,CollegePredictorActivity.class);
                intent1.putExtras(getBundle());
            } else {
                //Nothing match - Goto signin page
                callAlternateActivity(SignInActivityNew.class);
                finish();
                return;
            }
            // intent1 is non-null here because the unmatched-type branch returned. These common
            // extras and flags apply to whichever screen was picked.
            intent1.putExtra("launch_from", "Push");
            intent1.putExtra("isPushedData", true);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(intent1, 1234);
        }
    }

    private void deepLinkCollege(Intent intent, String toolType) {
        Utils.printLog(LOG_TAG, "deepLinkLearn() - start");

        Utils.printLog(LOG_TAG, "type  - " + toolType);

        // type general opens the college list and user_college opens the visited and shortlisted
        // list, both using the onCreate domain and level. A missing token or type goes to
        // LandingScreenDecision, and any other type goes to sign-in.
        String learn_type = intent.getData().getQueryParameter("type");
        boolean hasToken = PreferenceUtils.getInstance(this).contains("token");

        if (!hasToken || null == learn_type) {
            Utils.printLog(LOG_TAG, "User token not available");
            LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            finish();
        } else {
            if (learn_type.equalsIgnoreCase("general")) {
                CollegeListActivity.start(this, mDomain, mLevel, true);
            }
            else if(learn_type.equalsIgnoreCase("user_college"))
            {
                VisitedShortListedCollegesActivity.start(this, mDomain, mLevel, true);
            }
            else {
                //Redirect user to signin page
                callAlternateActivity(SignInActivityNew.class);
                finish();
            }
        }
    }


    private void deepLinkVideo(Intent intent, String toolType) {
        Utils.printLog(LOG_TAG, "deepLinkLearn() - start");

        Utils.printLog(LOG_TAG, "type  - " + toolType);

        // Only type=youtube, in any case, opens the video list. A missing token or type goes to
        // LandingScreenDecision, and any other type goes to sign-in.
        String learn_type = intent.getData().getQueryParameter("type");
        boolean hasToken = PreferenceUtils.getInstance(this).contains("token");

        if (!hasToken || null == learn_type) {
            Utils.printLog(LOG_TAG, "User token not available");
            LandingScreenDecision.redirectUserToScreen(this,"Push",-1);
            finish();
        } else {
            if (learn_type.equalsIgnoreCase("youtube")) {
                YoutubeVideoListActivity.start(this, true);
                finish();
            } else {
                //Redirect user to signin page
                callAlternateActivity(SignInActivityNew.class);
                finish();
            }
        }
    }

    /**
     * Splits levels into two groups: 961 and 963 give "pg", and every other value, including the
     * -1 default, gives "ug". Only the view-page level check uses it.
     */
    private String getLevelString(int conditionLevel) {
        if (conditionLevel == 961 || conditionLevel == 963) {
            return "pg";
        }
        return "ug";
    }

    /**
     * The fixed set of domains accepted by the /bestfit and /reviewscollege routes. Any other
     * value, including -1, returns false.
     */
    private boolean isBestFitDomain(int domain) {
        return domain == 3 || domain == 4 || domain == 10 || domain == 17;
    }
}
