package org.brinotra.mobile.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.brinotra.mobile.views.BaseActivity;

/**
 * Facebook app events and link sharing.
 */
public class FBUtils {

    /**
     * Logs an app event with its parameters; params may be null.
     */
    public static void logEvent(String eventName, Context context, Bundle params) {
        AppEventsLogger.newLogger(context).logEvent(eventName, params);
    }

    public static ShareDialog getShareDialog(BaseActivity activity) {
        return new ShareDialog(activity);
    }

    /**
     * Shares the link with its title, description and image through the Facebook share dialog.
     */
    public static void shareFBPost(ShareDialog shareDialog, String description, String imageUrl, String title, String url) {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                .setContentTitle(title)
                .setContentDescription(description)
                .setContentUrl(Uri.parse(url));
        if (imageUrl != null)
            builder.setImageUrl(Uri.parse(imageUrl));
        shareDialog.show(builder.build());
    }
}
