// Stand-in for the rich-text editor's HTML-to-spans converter: android.text.Html does the conversion; with a
// URL router given, links become LinkSpans that hand taps to that router.
package com.onegravity.rteditor.converter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.spans.LinkSpan;

/**
 * The overload that takes an RTMediaFactoryImpl ignores it, so images in the HTML get no media
 * from that factory, unlike the library's converter.
 */
public class ConverterHtmlToSpanned {
    private final LinkSpan.CallUrlRouter mUrlRouter;

    public ConverterHtmlToSpanned() {
        this(null);
    }

    public ConverterHtmlToSpanned(LinkSpan.CallUrlRouter urlRouter) {
        mUrlRouter = urlRouter;
    }

    public RTSpanned convert(RTHtml input) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(input.getText().toString()));
        if (mUrlRouter != null) {
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span), end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new LinkSpan(span.getURL(), mUrlRouter), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return new RTSpanned(text);
    }

    public RTSpanned convert(RTHtml input, RTMediaFactoryImpl mediaFactory) {
        return convert(input);
    }
}
