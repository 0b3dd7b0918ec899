package org.brinotra.mobile.qna.editor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.onegravity.rteditor.RTToolbar;

/**
 * The rich-text editor's formatting toolbar: one row holding the format buttons and spinners.
 */
public class HorizontalRTToolbar extends LinearLayout implements RTToolbar {

    /**
     * Layout inflation calls this two-argument constructor when the toolbar is declared in XML.
     */
    public HorizontalRTToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
