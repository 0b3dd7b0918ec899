/*
 * Builds styled Spannable text in one of two modes fixed at creation. Multi-text mode collects
 * segments through addText, concatenates them and styles each segment over its own range;
 * single-text mode takes one string and styles consecutive ranges ending at break points added
 * through addBreakPoint. Calling the other mode's add method throws RuntimeException. build
 * applies the pending entries, then clears them so the builder can be reused, keeping the single
 * text until updateText replaces it.
 */
package org.brinotra.mobile.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public class SpannableBuilder {
    /**
     * Fixed by the chosen factory method; decides which add methods are allowed and which apply
     * overload build runs.
     */
    private boolean isSingleText = false;
    private String text;
    /**
     * Pending segments or break points, consumed and cleared by build.
     */
    private List<SpanHolder> spannableTextBeanList = new ArrayList<>();

    private SpannableBuilder(String text) {
        this.text = text;
        this.isSingleText = true;
        spannableTextBeanList = new ArrayList<>();
    }

    private SpannableBuilder() {
        spannableTextBeanList = new ArrayList<>();
    }

    public static SpannableBuilder getBuilderForSingleTextWithBreakPoint(String text) {
        return new SpannableBuilder(text);
    }

    public static SpannableBuilder getBuilderForMultipleText() {
        return new SpannableBuilder();
    }

    /**
     * First pass appends every segment and records its start offset; second pass styles each
     * segment from that start for its length. For segments "Hi" and "there" the starts are 0 and
     * 2, so their spans cover [0,2) and [2,7). A zero style or color or a non-positive size adds
     * no span, so a color value of 0 is treated as no color.
     */
    private SpannableStringBuilder apply(List<SpanHolder> spans) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        int existingBreakPoint = 0;
        int[] charactersWriteCount = new int[spans.size()];

        for (int i = 0; i < spans.size(); i++) {
            SpanHolder bean = spans.get(i);
            String txt = bean.text;
            ssBuilder.append(txt);
            charactersWriteCount[i] = existingBreakPoint;
            existingBreakPoint += txt.length();
        }

        for (int i = 0; i < spans.size(); i++) {
            SpanHolder span = spans.get(i);
            int l = span.text.length();

            // The caller's TypefaceSpan object itself is attached, so the same instance given for
            // two segments ends up only on the later one, since setSpan moves an already attached
            // span; INCLUSIVE_EXCLUSIVE lets text later inserted at a segment's start take that
            // span.
            if (span.typefaceSpan != null)
                ssBuilder.setSpan(span.typefaceSpan, charactersWriteCount[i], charactersWriteCount[i] + l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (span.style != 0)
                ssBuilder.setSpan(new StyleSpan(span.style), charactersWriteCount[i], charactersWriteCount[i] + l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (span.color != 0)
                ssBuilder.setSpan(new ForegroundColorSpan(span.color), charactersWriteCount[i], charactersWriteCount[i] + l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (span.size > 0)
                ssBuilder.setSpan(new AbsoluteSizeSpan(span.size), charactersWriteCount[i], charactersWriteCount[i] + l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssBuilder;
    }

    /**
     * Each break point is the exclusive end of a range starting at the previous break point, or 0
     * for the first. For "Hello world" with break points 5 then 11, styles go on [0,5) and [5,11).
     * Break points must therefore ascend and stay within the text length, or setSpan throws.
     */
    private SpannableStringBuilder apply(List<SpanHolder> spans, String text) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);

        int index = 0;

        for (int i = 0; i < spans.size(); i++) {
            SpanHolder bean = spans.get(i);
            int breakPoint = bean.breakPoint;

            if (bean.typefaceSpan != null)
                ssBuilder.setSpan(bean.typefaceSpan, index, breakPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bean.style != 0)
                ssBuilder.setSpan(new StyleSpan(bean.style), index, breakPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bean.color != 0)
                ssBuilder.setSpan(new ForegroundColorSpan(bean.color), index, breakPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bean.size > 0)
                ssBuilder.setSpan(new AbsoluteSizeSpan(bean.size), index, breakPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            index = breakPoint;
        }
        return ssBuilder;
    }

    public SpannableBuilder addText(String text, TypefaceSpan typefaceSpan) {
        addText(text, typefaceSpan, 0, 0, 0);
        return this;
    }

    public void addText(String text, int style) {
        addText(text, null, style, 0, 0);
    }

    public void addText(String text, int color, int size) {
        addText(text, null, 0, color, size);
    }

    public SpannableBuilder addText(String text, TypefaceSpan typefaceSpan, int color, int size) {
        addText(text, typefaceSpan, 0, color, size);
        return this;
    }

    public void addText(String text, int style, int color, int size) {
        addText(text, null, style, color, size);
    }

    /**
     * All addText overloads end here, passing 0 or null for the attributes they omit, which apply
     * treats as unset; only some overloads return this for chaining.
     */
    public void addText(String text, TypefaceSpan typefaceSpan, int style, int color, int size) {
        if (isSingleText)
            throw new RuntimeException("You can't add text in case of Single Text SpannableBuilder");
        SpanHolder spanHolder = new SpanHolder();
        spanHolder.text = text;
        spanHolder.typefaceSpan = typefaceSpan;
        spanHolder.style = style;
        spanHolder.color = color;
        spanHolder.size = size;
        spannableTextBeanList.add(spanHolder);
    }

    public void addBreakPoint(int breakPoint, int color, int size) {
        addBreakPoint(breakPoint, null, 0, color, size);
    }

    public void addBreakPoint(int breakPoint, TypefaceSpan typefaceSpan) {
        addBreakPoint(breakPoint, typefaceSpan, 0, 0, 0);
    }

    public void addBreakPoint(int breakPoint, int style) {
        addBreakPoint(breakPoint, null, style, 0, 0);
    }

    public void addBreakPoint(int breakPoint, int style, int color, int size) {
        addBreakPoint(breakPoint, null, style, color, size);
    }

    public void addBreakPoint(int breakPoint, TypefaceSpan typefaceSpan, int color, int size) {
        addBreakPoint(breakPoint, typefaceSpan, 0, color, size);
    }

    /**
     * All addBreakPoint overloads end here; the break point is stored as given and only checked
     * against the text when build calls setSpan.
     */
    public void addBreakPoint(int breakPoint, TypefaceSpan typefaceSpan, int style, int color, int size) {
        if (!isSingleText)
            throw new RuntimeException("You can't add break point in case of Multi Text SpannableBuilder");
        SpanHolder spanHolder = new SpanHolder();
        spanHolder.breakPoint = breakPoint;
        spanHolder.typefaceSpan = typefaceSpan;
        spanHolder.style = style;
        spanHolder.color = color;
        spanHolder.size = size;
        spannableTextBeanList.add(spanHolder);
    }

    /**
     * Clears the pending entries after applying them, so a second build without new adds yields
     * unstyled text in single-text mode and empty text in multi-text mode.
     */
    public Spannable build() {
        SpannableStringBuilder builder;
        if (isSingleText)
            builder = apply(spannableTextBeanList, this.text);
        else
            builder = apply(spannableTextBeanList);
        reset();
        return builder;
    }

    private void reset() {
        spannableTextBeanList.clear();
    }

    /**
     * Also discards pending break points, since they were positions in the previous text.
     */
    public void updateText(String text) {
        if (!isSingleText)
            throw new RuntimeException("You can't reset text for Multi Text spannable builder");
        reset();
        this.text = text;
    }

    /**
     * One pending entry: text is used only in multi-text mode and breakPoint only in single-text
     * mode; style, color and size of 0 mean no span.
     */
    private class SpanHolder {
        String text;
        int breakPoint;
        TypefaceSpan typefaceSpan;
        int style;
        int size;
        int color;
    }
}
