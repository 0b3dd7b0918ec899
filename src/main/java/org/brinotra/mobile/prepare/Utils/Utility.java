/*
 * Static helpers for the learn screens. They swap fragments onto the back stack, sort concept
 * cards and subjects in place by numeric id, reformat date strings, and build a chapter progress
 * label. They also complete relative URLs with the learn base, launch the dashboard, log analytics
 * events and set subject icons. REFRESH_COMPLETE_DASHBOARD is shared mutable state;
 * LearnWebViewActivity writes it after an order page.
 */
package org.brinotra.mobile.prepare.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.prepare.concept.model.ConceptCard;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.brinotra.mobile.prepare.syllabus.model.Chapter;
import org.brinotra.mobile.prepare.syllabus.model.Syllabus;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.Utils;

public class Utility {

    /**
     * Set true by LearnWebViewActivity when an order result page finishes loading. Nothing here
     * resets it.
     */
    public static boolean REFRESH_COMPLETE_DASHBOARD = false;
    private static String TAG = "Utility";

    public static void loadFragment(FragmentManager fragmentManager, int id, Fragment fragment) {
        // A null fragment is skipped silently. Otherwise the new fragment replaces whatever fills
        // the container, and the transaction goes on the back stack so Back restores the previous
        // one.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .replace(id, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    public static void loadFragment(FragmentManager fragmentManager, int id, Fragment fragment, String fragmntTag) {
        // Same as the overload above, but tags the fragment so findFragmentByTag can find it
        // later.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .replace(id, fragment, fragmntTag)
                    .addToBackStack(null)
                    .commit();
        }
    }

    public static List<ConceptCard> sortTopicWise(List<ConceptCard> conceptCardsList) {
        // Sorts the given list in place and returns the same instance, ascending by topic id. Ids
        // 7 and 3 compare as 7 - 3 = 4, so 3 comes first. Collections.sort is stable, so cards of
        // the same topic keep their order.
        Collections.sort(conceptCardsList, new Comparator<ConceptCard>() {
            @Override
            public int compare(ConceptCard o1, ConceptCard o2) {
                return o1.getTopicId() - o2.getTopicId();
            }
        });
        return conceptCardsList;
    }

    /**
     * The input pattern is year-month-day, and the output is day, short month name, four-digit
     * year. Both use the US locale, so month names come out in English.
     */
    private static final SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat ddMMMyy = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    public static String parseDate(String value, SimpleDateFormat inFormat,
                                   SimpleDateFormat outFormat) {

        // An unparseable value yields "" instead of an exception. parse reads from the start and
        // may ignore trailing text, so a year-month-day value followed by a time still parses. A
        // null value is not caught here; dateFormat_ddMMMYY checks for null before calling.
        String regDate = "";

        try {
            Date reg = inFormat.parse(value);
            regDate = outFormat.format(reg);
        } catch (
                ParseException ex) {

            Utils.printLog(TAG, "dateFormat_ddMMMYY->" + ex);
        }
        return regDate;

    }


    public static String dateFormat_ddMMMYY(String date) {
        String regDate = "";
        if (date != null) {
            regDate = parseDate(date, ymdFormat, ddMMMyy);
            Utils.printLog(TAG, regDate);
        }
        return regDate;
    }

    public static String getChaptersCompletedOfTotal(List<Chapter> chapters) {
        String chaptersCompletedOfTotal = "";
        int completed = 0;
        // A null or empty list gives "". Otherwise it counts chapters whose status is 3, so 2 such
        // chapters out of 5 give "2/5 Chapter Completed".
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getStatus() == 3) {
                    completed = completed + 1;

                }
            }
            chaptersCompletedOfTotal = completed + "/" + chapters.size() + " Chapter Completed";
        }

        return chaptersCompletedOfTotal;
    }

    public static List<Syllabus> sortSubjectListOnId(List<Syllabus> syllabusList) {
        // In-place ascending sort by subject id, returning the same list instance.
        Collections.sort(syllabusList, new Comparator<Syllabus>() {
            @Override
            public int compare(Syllabus o1, Syllabus o2) {
                return o1.getSubId() - o2.getSubId();
            }
        });
        return syllabusList;
    }


    public static String checkBaseUrl(String url) {
        String baseUrl = "";
        // Null or empty input gives "". A value with no "http" anywhere in it gets the learn base
        // prefixed, so "/" becomes the base root. Anything containing "http", even in mid-path, is
        // returned unchanged.
        if (url != null && !url.equals("")) {
            if (!url.contains("http"))
                return "https://learn.example" + url;
            else return url;
        }
        return baseUrl;
    }

    public static void openLearnDashboard(Context context) {
        // A null context is ignored. The dashboard starts without intent flags, so it is stacked
        // on top of the caller.
        if (context != null) {
            Intent intent = new Intent(context, LearnDashboardActivity.class);
            context.startActivity(intent);
        }
    }


    public static void captureFirebaseEvent(Context context, String eventCategory, String screenName, String eventName) {

        // Any exception thrown while gathering the values or logging them is caught and only
        // logged, and the event is then dropped.
        try {
            AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(context);
            User user = appDBAdapter.getUser();
            Bundle bundle = new Bundle();
            // The "" + concatenation turns every value into text. Null names become the string
            // "null", and an unset exam id becomes "0".
            bundle.putString("exam", "" + Preferences.getExamId(context));
            bundle.putString("stream", "" + user.getEducationInterest());
            bundle.putString("screenName", "" + screenName);
            bundle.putString("value", "" + eventName);
            FireBase.logEvent(context, eventCategory, bundle);
            GTMUtils.gtmButtonClickEvent(context, screenName, eventCategory, eventName);
        } catch (Exception e) {
            Utils.printLog("captureFirebaseEvent", "->" + e);
        }
    }

    public static void captureFirebaseScreen(Context context, String screenName) {
        // Unlike captureFirebaseEvent, errors here are not caught.
        FireBase.setCurrentScreen(context, screenName);
        GTMUtils.gtmScreenTypeEvent(context, screenName, "", "", "", "");
    }

    public static void setSubjectIcons(ImageView iv_logo, Context context, String subjectName) {
        if (subjectName != null && context != null && iv_logo != null) {
            // Names match ignoring case, and "maths" and "math" share one icon. An unknown subject
            // leaves the current background untouched.
            if (subjectName.equalsIgnoreCase("physics"))
                iv_logo.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_phy));
            else if (subjectName.equalsIgnoreCase("chemistry"))
                iv_logo.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_chem));
            else if (subjectName.equalsIgnoreCase("maths") || subjectName.equalsIgnoreCase("math"))
                iv_logo.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_maths));
            else if (subjectName.equalsIgnoreCase("biology"))
                iv_logo.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_bio));
            else if (subjectName.equalsIgnoreCase("english"))
                iv_logo.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_english));
        }
    }
}
