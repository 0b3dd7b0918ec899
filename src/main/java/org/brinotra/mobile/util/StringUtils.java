/*
 * Formats counts, file sizes and labels into display text, and builds styled and clickable spans
 * for TextViews. getQuestDetails joins the parts it builds with getCountString, while
 * getWebinarSchedule sends labels through SpannableBuilder and DateUtils. The two contact helpers
 * share one shape: they find the phone and mail inside the contact_us_text resource, cover each
 * with a ClickableSpan and install LinkMovementMethod so taps reach those spans. The remaining
 * methods are standalone checks and span setters with no shared state.
 */
package org.brinotra.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.brinotra.mobile.R;

public class StringUtils {

    private static final String LOG_TAG = "Display Values";
    private static boolean LOG;

    public static StringBuilder getQuestDetails(int answers, int views, int following) {
        StringBuilder details = new StringBuilder("");
        Utils.printLog("QUESTION_WIDGET", " details " + answers);
        // Each count is added only when positive, and " | " goes in only when something is already
        // there. For example, answers=3, views=0, following=1 gives "3 Answers | 1 Follower". The
        // singular form is used only for exactly 1.
        if (answers > 0) {
            details.append(getCountString(answers))
                    .append(answers > 1 ? " Answers" : " Answer");
        }
        if (views > 0) {
            details.append(details.length() > 0 ? " | " : "");
            details.append(getCountString(views))
                    .append(views > 1 ? " Views" : " View");
        }
        if (following > 0) {
            details.append(details.length() > 0 ? " | " : "");
            details.append(getCountString(following))
                    .append(following > 1 ? " Followers" : " Follower");
        }
        Utils.printLog("QUESTION_WIDGET", " details " + details.toString());
        return details;
    }
    public static String getCountString(int count) {
        StringBuilder countString = new StringBuilder();
        // Counts above 1000 are cut to whole thousands, so 2500 gives "2k+" while 1000 itself
        // stays "1000". Zero or negative counts give an empty string, which getQuestDetails never
        // reaches because it checks for positive counts first.
        if (count > 1000) {
            countString.append((count / 1000) + "k+");
        } else if (count > 0) {
            countString.append(count);
        }
        return countString.toString();
    }

    public static ArrayList<String> getAbusiveWords(Context ctx){
        InputStream inputStream = null ;
        try {
            // Opens the bundled asset and hands the stream to FileManager, whose read() result is
            // cast to a list of strings.
            inputStream = ctx.getAssets().open("english_letters.csv");
        } catch(IOException e) {
            e.printStackTrace();
        }

        FileManager fileManager = new FileManager(inputStream);
        return (ArrayList<String>) fileManager.read();
    }

    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        // Returns the text after the last '/', so "a/b/c.pdf" gives "c.pdf". A URL with no slash
        // comes back whole.
        String[] str = url.split("/");
        return str[str.length - 1];
    }

    public static String getSizeInMB(long sizeInBytes) {
        // Sizes go through bytes, then kilobytes, then megabytes in steps of 1024. For example,
        // 1536 gives "1.50 KB" and 3145728 gives "3.00 MB". String.format uses the default locale,
        // so the decimal separator can vary.
        if (sizeInBytes < 1024) {
            return sizeInBytes + " B";
        } else {
            float kb = sizeInBytes / 1024f;
            if (kb < 1024) {
                return String.format("%.2f", kb) + " KB";
            } else {
                return String.format("%.2f", kb / 1024) + " MB";
            }
        }
    }

    public static String capitalize(String title) {
        if (title == null || title.length() == 0) {
            return "";
        }
        char first = title.charAt(0);
        // Only the first character changes. The rest of the string is kept as it is, so "hELLO"
        // gives "HELLO".
        if (Character.isUpperCase(first)) {
            return title;
        } else {
            if (title.length() > 1) {
                return Character.toUpperCase(first) + title.substring(1);
            } else {
                return "" + Character.toUpperCase(first);
            }
        }
    }

    public static boolean isTextValid(String content) {
        // Rejects null, blank text, and the literal word "null" in any case after trimming.
        return !(content == null || content.trim().equals("") || content.trim().equalsIgnoreCase("null"));
    }


    public static String toTitleCase(String s) {
        StringBuilder sb = new StringBuilder();
        // the first character after a space is capitalized
        boolean capNext = true;

        // Character.isSpaceChar covers only Unicode space separators, so a tab does not reset
        // capNext: "a\tb" gives "A\tb". s must be non-null.
        for (char c : s.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                capNext = true;
            } else if (capNext) {
                c = Character.toTitleCase(c);
                capNext = false;
            }
            sb.append(c);
        }

        return sb.toString();
    }

    public static Spannable getWebinarSchedule(Context context, long startDate, long endDate){

        long timestamp = System.currentTimeMillis();

        // Now is converted to epoch seconds, so startDate and endDate must also be in seconds.
        long currentDate = timestamp / 1000;
        SpannableBuilder builder = SpannableBuilder.getBuilderForMultipleText();

        // Each state is its own if-check, not an else-chain. Each one appends a bold coloured
        // label followed by a regular grey date line.
        if (startDate <= currentDate && endDate >= currentDate) {
            builder.addText("LIVE", TypefaceUtils.getTypefaceSpanBold(context),
                    ContextCompat.getColor(context, R.color.color_green_8), 0);

            builder.addText("  Started streaming " +
                            DateUtils.convertDate1(context, startDate, "date"),
                    TypefaceUtils.getTypefaceSpanRegular(context),
                    ContextCompat.getColor(context, R.color.color_grey_5), 0);
        }

        if (startDate > currentDate) {
            builder.addText("Upcoming", TypefaceUtils.getTypefaceSpanBold(context),
                    ContextCompat.getColor(context, R.color.color_orange_6), 0);

            builder.addText("  Scheduled " +
                            DateUtils.convertDate1(context, startDate, "date"),
                    TypefaceUtils.getTypefaceSpanRegular(context),
                    ContextCompat.getColor(context, R.color.color_grey_5), 0);

        }

        if (endDate < currentDate) {
            builder.addText("Ended", TypefaceUtils.getTypefaceSpanBold(context),
                    ContextCompat.getColor(context, R.color.color_grey_6), 0);

            // The ended line also formats startDate, not endDate.
            builder.addText("  Streamed live on " + DateUtils.convertDate1(context, startDate, "date"),
                    TypefaceUtils.getTypefaceSpanRegular(context),
                    ContextCompat.getColor(context, R.color.color_grey_5), 0);
        }

        return builder.build();
    }

    public static void setContactDetail(TextView tv_contact_details, final Activity activity, final String phone, final String mail) {
        String contactusText = activity.getResources().getString(R.string.contact_us_text);

        // Both phone and mail must occur in the resource text. indexOf gives -1 otherwise, and
        // setSpan rejects that range. Only the first occurrence of each is linked.
        int phoneindex = contactusText.indexOf(phone);
        int emailindex = contactusText.indexOf(mail);

        SpannableString span = new SpannableString(contactusText);

        ClickableSpan spannablePhone = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View textView) {
                IntentLauncher.dialNum(activity,phone);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super sets the default link colour and underline. The lines below then override
                // both with a blue bold face and no underline.
                super.updateDrawState(ds);

                ds.setColor(ContextCompat.getColor(activity, R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(activity));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan spannableEmail = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View textView) {
                IntentLauncher.launchMail(activity, mail);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(ContextCompat.getColor(activity, R.color.blue_color));
                ds.setTypeface(TypefaceUtils.getRobotoBold(activity));
                ds.setUnderlineText(false);

            }
        };

        span.setSpan(spannablePhone, phoneindex, phoneindex + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spannableEmail, emailindex, emailindex + mail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_contact_details.setLinksClickable(true);
        // Without LinkMovementMethod, taps would not be sent to the ClickableSpans.
        tv_contact_details.setMovementMethod(LinkMovementMethod.getInstance());
        tv_contact_details.setText(span, TextView.BufferType.SPANNABLE);
    }

    /**
     * Works the same as setContactDetail, except that both links are drawn in the caller's colorId
     * instead of the fixed blue.
     */
    public static void setContactusText(TextView tv_contact_details, final Activity activity, final String phone, final String mail, final int colorId) {
        String contactusText = activity.getResources().getString(R.string.contact_us_text);

        int phoneindex = contactusText.indexOf(phone);
        int emailindex = contactusText.indexOf(mail);

        SpannableString span = new SpannableString(contactusText);

        ClickableSpan spannablePhone = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View textView) {
                IntentLauncher.dialNum(activity, phone);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(ContextCompat.getColor(activity, colorId));
                ds.setTypeface(TypefaceUtils.getRobotoBold(activity));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan spannableEmail = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View textView) {
                IntentLauncher.launchMail(activity, mail);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(ContextCompat.getColor(activity, colorId));
                ds.setTypeface(TypefaceUtils.getRobotoBold(activity));
                ds.setUnderlineText(false);

            }
        };

        span.setSpan(spannablePhone, phoneindex, phoneindex + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(spannableEmail, emailindex, emailindex + mail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_contact_details.setLinksClickable(true);
        tv_contact_details.setMovementMethod(LinkMovementMethod.getInstance());
        tv_contact_details.setText(span, TextView.BufferType.SPANNABLE);
    }

    public static String getDisplayCountInK(int count, String text) {
        // For example, 999 gives "999 text", 1500 gives "1.5K text" and 2500000 gives "2.5M text".
        // Negative counts take the first branch.
        if (count < 1000) {
            return String.format(Locale.getDefault(),"%d %s", count, text);
        } else if (count < 1000000) {
            return String.format(Locale.getDefault(),"%.1fK %s", count / 1000.0f, text);
        } else {
            return String.format(Locale.getDefault(),"%.1fM %s", count / 1000000.0f, text);
        }
    }

    public static boolean isValidAddress(String address) {
        String patern = "^[a-zA-Z0-9$&+,:;=\\\\\\\\?@#|/'<>.^*()%!-_`{|}~% ]*$";
        // matches() needs the whole string to fit the character class. Because of the '*', an
        // empty string passes.
        return address.matches(patern);
    }


    public static boolean isContainsEmojis(String text){
        String regex = "([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])";
        // The pattern is compiled again on every call. find() succeeds on the first match anywhere
        // in the text and prints that match to standard output.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        if(matcher.find()) {
            System.out.println(matcher.group());
            return true;
        }else
            return false;
    }

    public static void setStringbold(int startindex, int lastindex, String setText, TextView target) {
        SpannableString spanString = new SpannableString(setText);
             // Bolds the half-open range [startindex, lastindex). Both must lie within setText.
             spanString.setSpan(new StyleSpan(Typeface.BOLD), startindex, lastindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        target.setText(spanString);
    }

    public static String customSpannableText(Context context, TextView tvSource, String source,int textcolor,int colorId,int startIndex, int endIndex){
        // The base colour is set on the view, then the range gets both bold and colorId on top.
        // The returned toString() is plain text with no spans.
        tvSource.setTextColor(ContextCompat.getColor(context,textcolor));
        SpannableString spanString = new SpannableString(source);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvSource.setText(spanString);
       return spanString.toString();

    }
// highlights the last word in a different color
    public static void customSpanText(Context context,TextView tvSource, String source, int textcolor, int colorId) {
        // Words are split on single spaces. For example, "Top Colleges" has length 12 and last
        // word "Colleges" (8), so [0,4) gets textcolor and [4,12) gets colorId. A single word is
        // set unstyled, and a null context or empty source leaves the view untouched.
        if (context!=null && source!=null && !source.equals("")) {
            String[] words = source.split(" ");
            if (words.length > 1) {
                String secondLast = words[words.length - 2];
                String last = words[words.length - 1];
                SpannableString ss2 = new SpannableString(source);
                ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textcolor)), 0, source.length() - last.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), source.length() - last.length(), source.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvSource.setText(ss2);
            } else {
                tvSource.setText(source);
            }
        }
    }
}
