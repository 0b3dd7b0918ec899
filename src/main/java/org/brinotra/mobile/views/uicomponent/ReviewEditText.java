/*
 * An EditText that blocks cut, copy and paste from its text context menu and turns off
 * input-method suggestions. Every other menu action goes to the platform handler.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ReviewEditText extends EditText {

    public ReviewEditText(Context context) {
        super(context);
    }

    public ReviewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReviewEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            // Returning false without calling super skips the action and reports it as not
            // handled, so the clipboard and the text stay unchanged.
            case android.R.id.cut:
                return false;
            case android.R.id.copy:
                return false;
            case android.R.id.paste:
            case android.R.id.pasteAsPlainText:
                return false;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    /**
     * Returning false keeps suggestion spans and their popups off this field's text.
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

}
