// Stand-in for the rich-text editor's movement method: link taps in a text view go to the tapped span.
package com.onegravity.rteditor;

import android.text.method.LinkMovementMethod;

public class RTEditorMovementMethod extends LinkMovementMethod {
    private static RTEditorMovementMethod sInstance;

    public static RTEditorMovementMethod getInstance() {
        if (sInstance == null) sInstance = new RTEditorMovementMethod();
        return sInstance;
    }
}
