/*
 * Builds Branch share links and logs Branch analytics events. createBranchLink fills the
 * branchUniversalObject and linkProperties fields from a ShareBean, then opens a CustomShareDialog
 * that holds this helper. The dialog later calls setLinkChannel and generateShortUrl, and both
 * read those fields, so they must follow createBranchLink on the same instance. The static methods
 * are separate one-shot event loggers.
 */
package org.brinotra.mobile.branch_io;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;
import io.branch.referral.util.LinkProperties;

import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.json.JSONObject;

public class BranchIoHelper {

    /**
     * Null until createBranchLink runs, and setLinkChannel and generateShortUrl both dereference
     * it.
     */
    private LinkProperties linkProperties;
    private BranchUniversalObject branchUniversalObject;
    private String LOG_TAG = "BRANCH_IO";
    private String shortUrl = "";

    /**
     * Sets the channel on the current link properties, so a later generateShortUrl tags the link
     * with the label of the chosen app.
     */
    public void setLinkChannel(String appName) {
        linkProperties.setChannel(appName);
    }


    public void createBranchLink(BaseActivity baseActivity, ShareBean shareMessage) {

        // generate branch universal Object
        branchUniversalObject = new BranchUniversalObject();
        // Each optional field is copied only when it is non-empty, and otherwise the library
        // default stays.
        if (!TextUtils.isEmpty(shareMessage.getCanonicalIdentifier()))
            branchUniversalObject.setCanonicalIdentifier(shareMessage.getCanonicalIdentifier());

        if (!TextUtils.isEmpty(shareMessage.getTitle()))
            branchUniversalObject.setTitle(shareMessage.getTitle());

        if (!TextUtils.isEmpty(shareMessage.getImageUrl()))
            branchUniversalObject.setContentImageUrl(shareMessage.getImageUrl());

        if (!TextUtils.isEmpty(shareMessage.getDescription()))
            branchUniversalObject.setContentDescription(shareMessage.getDescription());

        if (shareMessage.getQueryParams() != null) {
            branchUniversalObject.addContentMetadata(shareMessage.getQueryParams());
        }
        // Records a VIEW_AD user action against the content as soon as sharing starts, before the
        // user picks any app.
        branchUniversalObject.userCompletedAction(BRANCH_STANDARD_EVENT.VIEW_AD);

        // generate link properties
        linkProperties = new LinkProperties()
                .addControlParameter("$deeplink_path", shareMessage.getDeepLinkPath())
                .addControlParameter("type", shareMessage.getType())
                .addControlParameter("deeplink_type", shareMessage.getDeepLinkType());

        // The dialog gets this helper and calls back into it once the user picks an app.
        new CustomShareDialog(baseActivity, shareMessage, this).show();

    }

    /**
     * Asks Branch to build the link asynchronously. The listener gets (intent, url, packageName)
     * in that order, and CustomShareDialog.onComplete relies on that order when it casts. On error
     * the listener is not called. The returned value is the shortUrl field, which the callback
     * does not set, so the link is only available through the listener.
     */
    public String generateShortUrl(final Context context, final Intent intent, final String packageName, final BranchListener listener) {

        branchUniversalObject.generateShortUrl(context, linkProperties, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (error == null) {
                    Utils.printLog(LOG_TAG, "Generated Branch link to share: " + url);
                    listener.onComplete(intent,url,packageName);
                }
            }
        });

        return shortUrl;
    }

    public interface BranchListener {
        public void onComplete(Object... data);
    }

    public static void setCustomEvent(Context context, String eventName,
                                      JSONObject jsonObject) {
        Branch.getAutoInstance(context).userCompletedAction(eventName,jsonObject);
    }

    public static void setLifeCycleEventEvent(Context context, String eventName,
                                              String primaryInterest, String educationLevel) {
        new BranchEvent(eventName)
                .addCustomDataProperty("Primary_Education_Interest", primaryInterest)
                .addCustomDataProperty("Education_Level", educationLevel)
                .logEvent(context);
    }

    /**
     * Logs a purchase-style event with the given currency and three custom properties, and
     * attaches an empty content item.
     */
    public static void setComEvent(Context context, String eventName, String primaryInterest,
                                   String educationLevel, String productIdValue, CurrencyType currencyTypes) {
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
        new BranchEvent(eventName)
                .setCurrency(currencyTypes)
                .setDescription("Users successfully purchased JEE Main CP")
                .addCustomDataProperty("Primary_Education_Interest", primaryInterest)
                .addCustomDataProperty("Education_Level", educationLevel)
                .addCustomDataProperty("puchase_id", productIdValue)
                .addContentItems(branchUniversalObject).logEvent(context);
    }

    /**
     * Logs a named event that carries one empty content item.
     */
    public static void setContentEvent(Context context, String eventName) {
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();

        new BranchEvent(eventName)
                .addContentItems(branchUniversalObject)
                .logEvent(context);
    }


}
