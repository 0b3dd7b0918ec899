package org.brinotra.mobile.views.fragments;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

/**
 * Share sheet dialog. BASE_URI_NEWS is the web base of shared news links: an inbound app link
 * whose target starts with it is opened as news.
 */
public class AppShareDialog extends Dialog {

    /**
     * Inbound link targets are checked against this prefix; changing it changes which links open
     * as news.
     */
    public static final Uri BASE_URI_NEWS = Uri.parse("https://news.portal.example");

    public AppShareDialog(Context context) {
        super(context);
    }
}
