// Stand-in for the rich-text editor's RTSpanned: a text with spans, convertible to HTML via android.text.Html.
package com.onegravity.rteditor.api.format;

import android.text.Html;
import android.text.Spanned;

public class RTSpanned extends RTText {
    public RTSpanned(Spanned spanned) {
        super(spanned);
    }

    public RTText convertTo(RTFormat format) {
        return format == RTFormat.HTML ? new RTHtml(Html.toHtml((Spanned) getText())) : this;
    }
}
