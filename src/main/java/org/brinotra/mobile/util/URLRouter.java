/*
 * Decides whether a tapped link opens a native tool screen or the browser. handleUrl compares the
 * link against a best-fit keyword, a fixed list of tool keywords and a host-to-id table, and also
 * against the "domain" id stored in preferences. A routed link passes through getBundle, which
 * copies the host's id, the stored education level and a numeric id parsed from the last path
 * segment. launchScreenAnchorBased then picks the activity for the matched keyword, and every
 * rejected case falls back to IntentLauncher.launchBrowser.
 */
package org.brinotra.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.onegravity.rteditor.spans.LinkSpan;

import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.views.BestFitHomeActivity;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.views.ResultPredictorActivity;

public class URLRouter implements LinkSpan.CallUrlRouter {
    private static final String ANCHOR_BEST_FIT_COLLEGE = "best-fit-colleges";
    /**
     * Order matters: getScreenIdentifier returns the first entry contained in the URL, so a URL
     * holding two keywords routes by whichever is listed earlier.
     */
    private String[] toolsAnchorTextArray = {"rank-predictor", "percentile-predictor", "score-predictor", "college-predictor",
            "pathfinder", "prepmeter"};

    /**
     * Best-fit links are tested first, so they skip the "news"/"articles" filter and the host
     * check. They open natively only if the stored domain is in isBestFitDomain's set. Other links
     * need a tool keyword and a host whose id equals the stored domain; a stored -1 always fails
     * that check.
     */
    public void handleUrl(Context context, Uri url, String text, int sourceId) {
        if (url == null || context == null) return;
        Utils.printLog("URL_ROUTER", " tag " + text + "  url " + url);
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);
        int domainId = preferenceUtils.getInt("domain", -1);
        if (isBestFit(url.toString())) {
            if (isBestFitDomain(domainId)) {
                launchScreenAnchorBased(context, ANCHOR_BEST_FIT_COLLEGE, url);
            } else {
                IntentLauncher.launchBrowser(context, url);
            }
        } else if (!isValidLink(url.toString(), toolsAnchorTextArray) || !isValidDomain(domainId, url)) {
            IntentLauncher.launchBrowser(context, url);
        } else {
            String identifierString = getToolScreenIdentifier(url);
            if (!TextUtils.isEmpty(identifierString)) {
                launchScreenAnchorBased(context, identifierString, url);
            } else {
                IntentLauncher.launchBrowser(context, url);
            }
        }
    }

    private boolean isBestFit(String urlString) {
        // A plain case-insensitive substring test over the whole URL, so the keyword may sit in
        // the host, path or query.
        return urlString.toLowerCase().contains(ANCHOR_BEST_FIT_COLLEGE);
    }

    private boolean isValidLink(String urlString, String[] anchorString) {
        if (TextUtils.isEmpty(urlString)) return false;
        // Any URL mentioning "news" or "articles" anywhere is rejected even if it also contains a
        // tool keyword.
        if (urlString.toLowerCase().contains("news") || urlString.toLowerCase().contains("articles")) return false;
        for (int i = 0; i < anchorString.length; i++) {
            if (urlString.toLowerCase().contains(anchorString[i].toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidDomain(int domainId, Uri url) {
        String host = url.getHost();
        int _domainId = getDomain(host);
        // Both ids must be positive, so an unknown host (-1) or an unset preference (-1) never
        // matches, even against each other.
        if (domainId > 0 && _domainId > 0 && domainId == _domainId) {
            return true;
        }
        return false;
    }

    private int getDomain(String host) {
        // A Uri with no host (for example a relative or opaque link) maps to -1 and so fails
        // isValidDomain.
        if (TextUtils.isEmpty(host)) return -1;
        Utils.printLog("URL_ROUTER", " host -> " + host);
        switch (host.toLowerCase()) {
            case "www.engineering.edu-portal.example":
                return 3;
            case "www.bschool.edu-portal.example":
                return 4;
            case "www.law.edu-portal.example":
                return 10;
            case "www.competition.edu-portal.example":
                return 9;
            case "www.university.edu-portal.example":
                return 16;
            case "www.medicine.edu-portal.example":
                return 17;
            case "www.studyabroad.edu-portal.example":
                return 171;
        }
        return -1;
    }

    private String getToolScreenIdentifier(Uri url) {
        return getScreenIdentifier(url.toString(), toolsAnchorTextArray);
    }

    private String getScreenIdentifier(String urlString, String[] anchorString) {
        for (int i = 0; i < anchorString.length; i++) {
            if (urlString.toLowerCase().contains(anchorString[i].toLowerCase())) {
                // Returns the array's own spelling, which the switch statements in
                // launchScreenAnchorBased and getBundle match exactly.
                return anchorString[i];
            }
        }
        return null;
    }

    private void launchScreenAnchorBased(Context context, String screenName, Uri url) {
        // A null bundle means getBundle did not recognise the screen name, and nothing is
        // launched, not even the browser.
        Bundle bundle = getBundle(context, screenName, url);
        if (bundle == null) return;
        switch (screenName) {
            case "rank-predictor":
            case "percentile-predictor":
            case "score-predictor":
                launchScreen(context, ResultPredictorActivity.class, bundle);
                break;
            case "college-predictor":
                launchScreen(context, CollegePredictorActivity.class, bundle);
                break;
            case "best-fit-colleges":
                // The best-fit screen takes domain and education level from preferences rather
                // than from the URL's host, so the bundle built above is only used as a non-null
                // check here.
                Intent intent = new Intent(context, BestFitHomeActivity.class);
                intent.putExtra("domain", PreferenceUtils.getInstance(context).getInt("domain", -1));
                intent.putExtra("education_level", PreferenceUtils.getInstance(context).getInt("education_level", -1));
                // setFlags replaces any flags already on the intent, while launchScreen uses
                // addFlags; both end up with only single-top in this code.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
            case "pathfinder":
                launchScreen(context, PathFinderActivity.class, bundle);
                break;
            default:
                IntentLauncher.launchBrowser(context, url);
        }
    }

    private void launchScreen(Context context, Class screenClass, Bundle bundle) {
        Intent intent = new Intent(context, screenClass);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private Bundle getBundle(Context context, String screenName, Uri url) {
        Bundle bundle = new Bundle();
        // The id comes from the link's host, not the stored preference; after isValidDomain passes
        // the two are equal.
        bundle.putInt("domain", getDomain(url.getHost()));
        bundle.putInt("education_level", PreferenceUtils.getInstance(context).getInt("education_level", -1));
        switch (screenName) {
            case "rank-predictor":
            case "percentile-predictor":
            case "score-predictor":
            case "prepmeter":
            case "college-predictor":
            case "pathfinder":
                Utils.printLog("URL_ROUTER", " exam nid " + getNid(url.toString()));
                // For example ".../college-predictor/123" gives 123, while a trailing slash or a
                // query such as "123?x=1" gives -1.
                bundle.putInt("exam_nid", getNid(url.toString()));
                break;
            case "best-fit-colleges":
                return bundle;
            default:
                return null;
        }

        return bundle;
    }

    private int getNid(String urlString) {
        Utils.printLog("URL_ROUTER", " getNid() url " + urlString);
        String nidString;
        if (!TextUtils.isEmpty(urlString)) {
            int index = urlString.lastIndexOf("/");
            // With no "/" in the string, lastIndexOf returns -1 and the whole URL is taken and
            // parsed.
            nidString = urlString.substring(index + 1, urlString.length());
            Utils.printLog("URL_ROUTER", " getNid() substring nid " + nidString);
            return getInt(nidString);
        }
        return -1;
    }

    private int getInt(String text) {
        int value;
        if (!TextUtils.isEmpty(text)) {
            try {
                // Values outside int range also throw NumberFormatException and become -1.
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                value = -1;
            }
        } else {
            value = -1;
        }
        return value;
    }

    @Override
    public void handleUrlRouter(Context context, Uri url, String text, int sourceId) {
        handleUrl(context, url, text, sourceId);
    }

    private boolean isBestFitDomain(int domainId) {
        switch (domainId) {
            case 3:
            case 4:
            case 10:
            case 17:
                return true;
        }
        return false;
    }
}
