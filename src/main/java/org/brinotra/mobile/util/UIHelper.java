/*
 * Builds and styles Android view pieces: pressed/ripple backgrounds, letter avatars drawn onto
 * bitmaps, two-dot page indicators, a three-layer progress drawable, follow and chance labels, a
 * fallback HTML page and "View More" truncation of long text. getDisplayDpi fills the static
 * screen fields here and Utils.DENSITY, so code reading them depends on it having run first. The
 * two truncation methods defer their work to a one-shot global layout listener, because line
 * offsets exist only once the TextView has been laid out. Fonts come from the TypefaceUtils
 * caches.
 */
package org.brinotra.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Random;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CircleView;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * UI helper methods: selectors, alphabet images, indicators, display metrics and text ellipsizing.
 */

@SuppressWarnings("ResourceType")
public class UIHelper {

    /**
     * Shorter side of the default display in pixels, set by getDisplayDpi. It stays 0 until that
     * runs.
     */
    public static int SCREEN_SIZE;
    /**
     * This field and the padding below are set by getDisplayDpi only for the four density buckets
     * it handles; otherwise they keep their previous value, 0 at first.
     */
    public static int BAR_CHART_FONTSIZE;
    public static int TAB_VIEW_PADDING_LEFT_RIGHT;

    /**
     * Below API 21, rippleColorRes is not used; on API 21 and above, pressedColorRes is not used.
     * Both paths use normalColorRes as the resting color.
     */
    public static Drawable getRippleSelector(Context context, int pressedColorRes, int normalColorRes, int rippleColorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Support prior to API 21
            StateListDrawable stateList = new StateListDrawable();
            stateList.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(ContextCompat.getColor(context, pressedColorRes)));
            // A StateListDrawable picks the first entry whose states match. This empty-state entry
            // must therefore come after the pressed one, or it would match every time and the
            // pressed color would never show.
            stateList.addState(new int[]{}, // State matches default state
                    new ColorDrawable(ContextCompat.getColor(context, normalColorRes)));
            return stateList;
        } else {
            // Support API 21+
            return new RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(context, rippleColorRes)),
                    new ColorDrawable(ContextCompat.getColor(context, normalColorRes)), null);
        }
    }

    /**
     * Draws a colored circle with the uppercased text in white bold on a new bitmap. matches
     * requires the whole string to be A–Z, so "jd" passes as "JD" while "", "J D" or "1" get the
     * placeholder image. alphabet must not be null, since toUpperCase is called on it first.
     */
    public static void setAlphabetImage(ImageView imageView, String alphabet, Context context, int widht, int height) {
        alphabet = alphabet.toUpperCase();
        if (alphabet.matches("[A-Z]+")) {
            //Setting width and height for image
            int width = Utils.dpToPx(widht);
            int canvasHeight = Utils.dpToPx(height);
            Bitmap bitmap = Bitmap.createBitmap(width, canvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            //setting paint to background
            Paint paint = new Paint();
            TypedArray array = context.getResources().obtainTypedArray(R.array.monthly_calendar_event_color);
            int pos = 0;
            try {
                // The first character widens to its char code, and the code modulo the array
                // length picks the color. For example, 'A' is 65, and with 8 colors 65 % 8 = 1
                // selects the second one. An empty array makes the modulo throw; that is caught
                // and pos stays 0.
                int value = Integer.valueOf(alphabet.charAt(0));
                pos = value % array.length();
            } catch (Exception ex) {
            }
            paint.setColor(array.getColor(pos, 0));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(width / 2, canvasHeight / 2, width / 2, paint);


            //setting paint to text
            paint.reset();
            paint.setColor(Color.WHITE);
            // Integer division happens before the float conversion. For example, a 100 px canvas
            // gives 40, and a 48 px canvas gives 96 / 5 = 19.
            float textHeight = 2 * canvasHeight / 5;
            paint.setTextSize(textHeight);
            paint.setAntiAlias(true);
            // The width is measured while the paint still has the default typeface, before the
            // bold one is set below, so the horizontal centering uses that measurement.
            float textSize = paint.measureText(alphabet);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // drawText's y is the baseline, so it is moved down by a third of the text size to
            // center the letters visually. For example, a 100 px canvas has a baseline of 50 + 40
            // / 3 ≈ 63.3.
            canvas.drawText(alphabet, width / 2 - textSize / 2, canvasHeight / 2 + textHeight / 3.0F, paint);
            imageView.setImageBitmap(bitmap);
        } else
            imageView.setImageResource(R.drawable.user_placeholder);
    }

    /**
     * Same drawing as the overload above, but the caller supplies the circle color, text color and
     * typeface instead of the color array lookup.
     */
    public static void setAlphabetImage(ImageView imageView, String alphabet,
                                        int widht, int height, int colorStroke,
                                        int colorTextStroke, Typeface typeface) {
        alphabet = alphabet.toUpperCase();
        if (alphabet.matches("[A-Z]+")) {
            int width = Utils.dpToPx(widht);
            int canvasHeight = Utils.dpToPx(height);
            Bitmap bitmap = Bitmap.createBitmap(width, canvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            //setting paint to stroke
            Paint paint = new Paint();
            paint.setColor(colorStroke);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(width / 2, canvasHeight / 2, width / 2, paint);
            //setting paint to text
            paint.reset();
            paint.setColor(colorTextStroke);
            float textHeight = 2 * canvasHeight / 5;
            paint.setTextSize(textHeight);
            paint.setAntiAlias(true);
            float textSize = paint.measureText(alphabet);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(typeface);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            canvas.drawText(alphabet, width / 2 - textSize / 2, canvasHeight / 2 + textHeight / 3.0F, paint);
            imageView.setImageBitmap(bitmap);
        } else
            imageView.setImageResource(R.drawable.user_placeholder);
    }

    /**
     * The view's background must already be a GradientDrawable, or the cast throws. mutate gives
     * this view its own drawable state, so the size and color change does not spread to other
     * views inflated from the same resource.
     */
    public static void setSelectedIndicator(ImageView indicatorImage, int color) {
        GradientDrawable bgShape = (GradientDrawable) (indicatorImage.getBackground());
        bgShape.mutate();
        bgShape.setSize(Utils.dpToPx(10), Utils.dpToPx(10));
        bgShape.setColor(color);
    }

    public static void setUnselectedIndicator(ImageView indicatorImage, int color) {
        GradientDrawable bgShape = (GradientDrawable) indicatorImage.getBackground();
        bgShape.mutate();
        bgShape.setSize(Utils.dpToPx(10), Utils.dpToPx(10));
        bgShape.setColor(color);
    }

    /**
     * Position 0 highlights the first dot; any other value highlights the second.
     */
    public static void setIndicator(int position, ImageView firstIndicator, ImageView secondIndicator) {
        if (position == 0) {
            setSelectedIndicator(firstIndicator, Color.parseColor("#53d7e9"));
            setUnselectedIndicator(secondIndicator, Color.parseColor("#d1d2d4"));
        } else {
            setSelectedIndicator(secondIndicator, Color.parseColor("#53d7e9"));
            setUnselectedIndicator(firstIndicator, Color.parseColor("#d1d2d4"));
        }
    }

    /**
     * Returns a fixed "page not available" HTML page whose Reload link points at url. The url is
     * HTML-escaped so quotes or angle brackets cannot break out of the href attribute. A null url
     * is concatenated as the literal text "null".
     */
    public static String getHtmlView(String url) {

        return "<!DOCTYPE html>" +
                "<html><head>" +
                "<title>Page Title</title>" +
                "</head>" +
                "<body>" +
                "<h2>Webpage not available</h2>" +
                "<p>The webpage might be temporarily down or it may have moved permanently to a new web address.</p> " +
                "<a href=\"" + (url == null ? null : TextUtils.htmlEncode(url)) + "\">Reload</a>" +
                "<h4>Suggestions:</h4>" +
                "<ul type=\"square\">" +
                "<li>Make sure you have a data connection</li>" +
                "<li>Reload this webpage later</li>" +
                "<li>Check the address you entered</li>" +
                "</ul>" +
                "</body>" +
                "</html>";
    }

    /**
     * Returns a value from 0 to length - 1. length must be positive, since Random.nextInt throws
     * IllegalArgumentException for zero or negative bounds.
     */
    public static int getRandomColorPosition(int length) {
        int min = 0;
        int max = length;
        Random r = new Random();
        return r.nextInt(max - min) + min;
    }

    /**
     * Replaces the bar's progress drawable with three layers: grey background, blue_color
     * secondary progress, and the progress layer filled with the color int passed as index. Each
     * layer is a horizontal, left-anchored ClipDrawable, so the ProgressBar's level from 0 to
     * 10000 sets how much of its width shows.
     */
    public static void setColours(ProgressBar progressBar, int index, BaseActivity activity) {

        GradientDrawable doudghLayer = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#cccccc"), Color.parseColor("#cccccc")});
        doudghLayer.setShape(GradientDrawable.RECTANGLE);
        Drawable drawDougnt = new ClipDrawable(doudghLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // Level 10000 is the maximum, so the background layer is always drawn full width.
        drawDougnt.setLevel(10000);

        GradientDrawable batteryLayer = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{activity.getResources().getColor(R.color.blue_color), activity.getResources().getColor(R.color.blue_color)});
        batteryLayer.setShape(GradientDrawable.RECTANGLE);
        Drawable drawBattery = new ClipDrawable(batteryLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        GradientDrawable energyLayer = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{index, index});
        energyLayer.setShape(GradientDrawable.RECTANGLE);
        Drawable drawEnergy = new ClipDrawable(energyLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        Drawable[] lays = new Drawable[3];
        lays[0] = drawDougnt;
        lays[1] = drawBattery;
        lays[2] = drawEnergy;

        LayerDrawable ld = new LayerDrawable(lays);
        // ProgressBar finds its layers by these android.R.id values; without them the progress and
        // secondary progress levels would not reach the right layers.
        ld.setId(0, android.R.id.background);
        ld.setId(1, android.R.id.secondaryProgress);
        ld.setId(2, android.R.id.progress);
        Rect prevRect = progressBar.getProgressDrawable().getBounds();//save the original bounds of ProgressBar
        progressBar.setProgressDrawable(ld);//set new drawable
        // A newly set drawable has empty bounds until the next layout, so the old bounds are
        // copied across to draw it straight away.
        progressBar.getProgressDrawable().setBounds(prevRect);//set previous bounds to ProgressBar
        progressBar.invalidate();//refresh it
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and the method then returns 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * followStatus 1 shows the grey "following" style; any other value shows the blue "follow"
     * style. The background is rebuilt as a rectangle with a 1 dp stroke and 2 dp corners in the
     * matching color.
     */
    public static void setFollowLayout(BaseActivity activity, LinearLayout bgLayout, ImageView imageIcon, TextView textView, int followStatus) {

        if (followStatus == 1) {
            textView.setTextColor(activity.getResources().getColor(R.color.color_grey_7));
            textView.setText(activity.getString(R.string.following));
            imageIcon.setImageResource(R.drawable.following_home_icon);
            bgLayout.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE).strokeColor(ContextCompat.getColor(activity, R.color.color_grey_7)).strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.color_blue_4));
            textView.setText(activity.getString(R.string.follow));
            imageIcon.setImageResource(R.drawable.follow_home_icon);
            bgLayout.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE).strokeColor(ContextCompat.getColor(activity, R.color.color_blue_4)).strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(2)).createShape(activity));
        }
    }

    /**
     * Maps the label, ignoring case, to an index: No 0, Low 1, Medium 2, High 3, anything else 4.
     * For example, "medium chance" gives 2 and orange. That color goes to both the circle and the
     * text. When StringUtils.isTextValid rejects the label, the views are left untouched and -1 is
     * returned.
     */
    public static int updateChances(BaseActivity activity, CircleView imageChance, TextView textView, String chanceName) {
        int chanceIndex = -1;
        if (StringUtils.isTextValid(chanceName)) {
            int color;
            if (chanceName.equalsIgnoreCase("No Chance")) {
                color = ContextCompat.getColor(activity, R.color.color_grey_5);
                chanceIndex = 0;
            } else if (chanceName.equalsIgnoreCase("Low Chance")) {
                color = ContextCompat.getColor(activity, R.color.color_red_6);
                chanceIndex = 1;
            } else if (chanceName.equalsIgnoreCase("Medium Chance")) {
                color = ContextCompat.getColor(activity, R.color.color_orange_2);
                chanceIndex = 2;
            } else if (chanceName.equalsIgnoreCase("High Chance")) {
                color = ContextCompat.getColor(activity, R.color.color_green_3);
                chanceIndex = 3;
            } else {
                color = ContextCompat.getColor(activity, R.color.color_black_2);
                chanceIndex = 4;
            }
            imageChance.setCircleFillColor(color);
            textView.setTextColor(color);
            textView.setText(chanceName);
        }
        return chanceIndex;
    }

    /**
     * Masking screenLayout leaves only the size bucket, one of the
     * Configuration.SCREENLAYOUT_SIZE_* constants such as SMALL, NORMAL, LARGE, XLARGE or
     * UNDEFINED.
     */
    public static int getScreenSize(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * Returns nothing; it stores display values in static fields. The diagonal in inches is
     * sqrt((widthPixels/xdpi)² + (heightPixels/ydpi)²). For example, 1080 and 1920 px at 400 dpi
     * give sqrt(2.7² + 4.8²) ≈ 5.51, which rounds to 6.
     */
    public static void getDisplayDpi(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        //Screen size in inches
        int screenSize = (int) Math.round(Math.sqrt(x + y));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Utils.DENSITY = metrics.density;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Keeping the smaller side makes SCREEN_SIZE the same in portrait and landscape. For
        // example, 1920 × 1080 and 1080 × 1920 both store 1080.
        if (width > height) {
            width = height;
        }
        UIHelper.SCREEN_SIZE = width;
        try {
            // Only the mdpi, hdpi, xhdpi and xxhdpi buckets set the chart font size and tab
            // padding. Any other densityDpi leaves both fields unchanged. In the medium case, both
            // branches assign 12 and 47 whatever the diagonal.
            switch (dm.densityDpi) {
                case DisplayMetrics.DENSITY_MEDIUM: {
                    if (screenSize <= 7) {
                        BAR_CHART_FONTSIZE = 12;
                        TAB_VIEW_PADDING_LEFT_RIGHT = 47;
                    } else {
                        BAR_CHART_FONTSIZE = 12;
                        TAB_VIEW_PADDING_LEFT_RIGHT = 47;
                    }
                    break;
                }
                case DisplayMetrics.DENSITY_HIGH: {
                    BAR_CHART_FONTSIZE = 10;
                    TAB_VIEW_PADDING_LEFT_RIGHT = 37;
                    break;
                }
                case DisplayMetrics.DENSITY_XHIGH: {
                    BAR_CHART_FONTSIZE = 10;
                    TAB_VIEW_PADDING_LEFT_RIGHT = 44;
                    break;
                }
                case DisplayMetrics.DENSITY_XXHIGH: {
                    BAR_CHART_FONTSIZE = 10;
                    TAB_VIEW_PADDING_LEFT_RIGHT = 47;
                    break;
                }
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Shows s with at most 5 lines. After the first layout, if the text has more than 4 lines, it
     * is cut near the end of the fourth line and a styled " ...View More" suffix is appended. The
     * suffix here has no click handling.
     */
    public static void endEllipsizeWithMore(final TextView textView, final Spanned s) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        textView.setMaxLines(5);
        textView.setText(s);
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Layout layout = textView.getLayout();

                // Layout stays null until the view is measured. The listener keeps waiting until
                // then, and removes itself on the first real layout so the truncation runs once.
                if (layout != null) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (layout.getLineCount() > 4) {
                        Utils.printLog("TEST", "Line[" + layout.getLineCount() + "]" + textView.getText());
                        SpannableStringBuilder ssb = null;
                        // getLineEnd(3) is the character offset just after the fourth line.
                        // Dropping 14 more characters leaves room for the 13-character suffix. For
                        // example, a fourth line ending at 220 keeps characters 0 to 205.
                        int index = layout.getLineEnd(3);
                        try {
                            ssb = new SpannableStringBuilder(s.subSequence(0, index - 14));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            //in case any crash ...
                            if (index > s.length()) {
                                index = s.length();
                            }
                            ssb = new SpannableStringBuilder(s.subSequence(0, index));
                        }

                        SpannableBuilder spannableBuilder = SpannableBuilder.getBuilderForMultipleText();
                        // The suffix is built in Roboto Medium, color_green_5 and 13 sp, then
                        // appended after the cut text.
                        spannableBuilder.addText(" ...View More", TypefaceUtils.getTypefaceSpanMedium(textView.getContext()), ContextCompat.getColor(textView.getContext(), R.color.color_green_5), Utils.spToPx(textView.getContext(),13));

                        ssb.append(spannableBuilder.build());
                        textView.setText(ssb);
                    }
                }
            }
        });
    }

    /**
     * Like endEllipsizeWithMore, but with 4 visible lines and a threshold of more than 3 lines.
     * The cut is still at the end of the fourth line, the last visible one. Tapping the appended
     * "View More" removes the line limit and restores the full text.
     */
    public static void endEllipsizeWithMoreAndClickEvent(final TextView textView, final Spanned s) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        textView.setMaxLines(4);
        textView.setText(s);
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (layout.getLineCount() > 3) {
                        SpannableStringBuilder ssb = null;
                        int index = layout.getLineEnd(3);
                        try {
                            ssb = new SpannableStringBuilder(s.subSequence(0, index - 14));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            //in case any crash ...
                            if (index > s.length()) {
                                index = s.length();
                            }
                            ssb = new SpannableStringBuilder(s.subSequence(0, index));
                        }
                        ssb.append("... ");
                        ssb.append("View More");

                        // lastIndexOf finds the "View More" just appended even if the text itself
                        // contains those words. The span then covers exactly its 9 characters.
                        int index1 = ssb.toString().lastIndexOf("View More");
                        ssb.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            textView.setMaxLines(Integer.MAX_VALUE);
                                            // The layout listener has already removed itself, so
                                            // restoring s here is not truncated again.
                                            textView.setText(s);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setColor(ContextCompat.getColor(textView.getContext(),
                                                    R.color.blue_color));
                                            ds.setTypeface(TypefaceUtils.getRobotoBold(textView.getContext()));
                                            ds.setUnderlineText(false);
                                        }
                                    },
                                index1, index1 + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //make the "View More" span clickable
                        textView.setLinksClickable(true);
                        // A ClickableSpan gets taps only when the TextView has a movement method
                        // such as LinkMovementMethod.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(ssb);
                    }
                }
            }
        });
    }

    /**
     * Tints the left compound drawable, index 0, and sets the text color. Both color and txtColor
     * are color resource ids, not color values. wrap and mutate keep the tint from reaching other
     * users of the same drawable. Passing null for the other three slots removes any top, right or
     * bottom drawables. Nothing changes when there is no left drawable.
     */
    public static void setTextDrawable(Context context, TextView textView, int color, int txtColor) {
        Drawable icon = textView.getCompoundDrawables()[0];
        if (icon != null) {
            icon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, color));
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            textView.setTextColor(ContextCompat.getColor(context, txtColor));
        }
    }

    public static View getErrorView(Context context, ViewStub viewStub, View.OnClickListener retryButtonListener) {
        // A ViewStub can be inflated only once, because inflating removes it from its parent. A
        // second call on the same stub throws, so callers keep and reuse the returned view.
        View errorView = viewStub.inflate();
        ((TextView) errorView.findViewById(R.id.text_error_heading)).setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
        ((TextView) errorView.findViewById(R.id.text_error_subheading)).setTypeface(TypefaceUtils.getOpenSensSemiBold(context));
        TextView errorButton=(TextView) errorView.findViewById(R.id.error_button);
        errorButton.setTypeface(TypefaceUtils.getRobotoMedium(context));
        // The button background must be a GradientDrawable. After mutate, stroke and fill are both
        // set to color_blue_16 for this button only.
        GradientDrawable bgShape = (GradientDrawable)errorButton.getBackground();
        bgShape.mutate();
        bgShape.setStroke(Utils.dpToPx(2), ContextCompat.getColor(context, R.color.color_blue_16));
        bgShape.setColor(ContextCompat.getColor(context, R.color.color_blue_16));
        errorButton.setOnClickListener(retryButtonListener);
        return errorView;
    }

    /**
     * Takes the view returned by getErrorView. A null message keeps the subheading's current text;
     * the view is always made visible.
     */
    public static void setError(View errorView, String errorMessage){
        if(errorMessage!=null)
            ((TextView)errorView.findViewById(R.id.text_error_subheading)).setText(errorMessage);
        errorView.setVisibility(View.VISIBLE);
    }
}
