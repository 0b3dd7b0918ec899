// Stand-in for the rich-text editor's ForegroundColorSpan: the platform text colour span.
package com.onegravity.rteditor.spans;

public class ForegroundColorSpan extends android.text.style.ForegroundColorSpan {
    public ForegroundColorSpan(int color) {
        super(color);
    }
}
