// Stand-in for the rich-text editor's RTMediaFactoryImpl: the media factory handed to RTApi and to the
// HTML converter; images are left to android.text.Html, so it holds nothing.
package com.onegravity.rteditor.api;

import android.content.Context;

public class RTMediaFactoryImpl {
    public RTMediaFactoryImpl(Context context, boolean externalStorage) {
    }
}
