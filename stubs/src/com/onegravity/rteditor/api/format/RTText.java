// Stand-in for the rich-text editor's RTText: a text in one of the RTFormats.
package com.onegravity.rteditor.api.format;

public abstract class RTText {
    private final CharSequence mText;

    protected RTText(CharSequence text) {
        mText = text;
    }

    public CharSequence getText() {
        return mText;
    }
}
