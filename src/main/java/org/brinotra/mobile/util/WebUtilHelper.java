package org.brinotra.mobile.util;

import android.webkit.WebView;

/**
 * Helpers for the exam web views: wrapping server HTML with a custom font and loading it.
 */
public class WebUtilHelper {

    /**
     * Wraps the HTML body in a page whose @font-face loads the font at fontUrl (for example
     * "file:///android_asset/OpenSans-Regular.ttf") and applies it to the body.
     */
    public static String setCustomFont(String html, String fontUrl) {
        return "<html><head><style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\""
                + fontUrl + "\")}body {font-family: CustomFont;}</style></head><body>"
                + html + "</body></html>";
    }

    /**
     * Loads the HTML with the asset folder as base URL, so file:///android_asset/ fonts resolve.
     */
    public static void loadString(WebView webView, String html) {
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
