package org.brinotra.mobile.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.json.JSONObject;

/**
 * Resolves the Branch link that opened the app and routes a Branch payload to its screen. A
 * payload that arrives before sign-in is kept in pref "branch_data" until the user reaches home.
 */
public class BranchLinkHandler {

    private static final String LOG_TAG = "BranchLinkHandler";
    private BranchIoHelper.BranchListener listener;
    private boolean isShortLink;

    public BranchLinkHandler(BaseActivity activity, BranchIoHelper.BranchListener listener) {
        this.listener = listener;
    }

    /**
     * True once the link has been routed here, so the caller has nothing left to do.
     */
    public boolean isShortLink() {
        return isShortLink;
    }

    /**
     * The listener is told once the session has started, failed or could not be set up.
     */
    public void initialize(final BaseActivity activity, Context context, Intent intent) {
        // Without a Branch instance the listener still completes, so the caller is never left
        // waiting.
        if (Branch.getAutoInstance(context) == null) {
            listener.onComplete();
            return;
        }
        Branch.sessionBuilder(activity).withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject params, BranchError error) {
                Utils.printLog(LOG_TAG, "params=" + params + " error=" + error);
                // Only a click on a Branch link is routed or stored; every other session goes
                // straight to the listener.
                if (error == null && params != null && params.optBoolean("+clicked_branch_link")) {
                    // A signed-in user goes straight to the link; otherwise it waits for home.
                    if (PreferenceUtils.getInstance(activity).contains("token")) {
                        // Set before onComplete runs, so a caller that checks isShortLink there
                        // skips its own navigation.
                        isShortLink = true;
                        redirectScreen(params.toString(), activity);
                    } else {
                        // Kept as the raw JSON text, which redirectScreen later parses; a later
                        // link overwrites it.
                        PreferenceUtils.getInstance(activity).saveString("branch_data", params.toString());
                    }
                }
                listener.onComplete(params, error);
            }
        }).withData(intent.getData()).init();
    }

    /**
     * Question links carry deeplink_type "questiondetail" or "questionDetailPage" and the path
     * "nid=ID"; every other payload opens home.
     */
    public void redirectScreen(String branchData, BaseActivity activity) {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        try {
            JSONObject params = new JSONObject(branchData);
            String path = params.optString(Branch.DEEPLINK_PATH);
            // Lower-cased, so both questiondetail and questionDetailPage match this prefix.
            if (params.optString("deeplink_type").toLowerCase().startsWith("questiondetail")) {
                // The path is read as a query string, so "nid=42" gives 42. A missing or
                // non-numeric nid throws and falls through to home.
                int nid = Integer.parseInt(Uri.parse("?" + path).getQueryParameter("nid"));
                QuesDetailActivity.launchScreen(activity, preferenceUtils.getInt("domain", -1),
                        preferenceUtils.getInt("education_level", -1), nid);
                return;
            }
        } catch (Exception e) {
            Utils.printLog(LOG_TAG, "branch data not routed: " + e);
        }
        Intent intent = new Intent(activity, HomeActivity.class);
        // Home replaces the whole task, so back does not return to the screens below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
