// Stand-in for the rich-text editor's RTEditText: an EditText whose styled text goes in and out as HTML
// (through android.text.Html).
package com.onegravity.rteditor;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.EditText;

import com.onegravity.rteditor.api.format.RTFormat;

public class RTEditText extends EditText {
    public RTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows content as HTML when rich text editing is on, as plain text otherwise. */
    public void setRichTextEditing(boolean useRichTextEditing, String content) {
        if (useRichTextEditing) setText(Html.fromHtml(content));
        else setText(content);
    }

    public String getText(RTFormat format) {
        return format == RTFormat.HTML ? Html.toHtml(getText()) : getText().toString();
    }
}
