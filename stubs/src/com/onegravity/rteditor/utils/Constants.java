// Stand-in for the rich-text editor's Constants: the media actions with their activity request codes.
package com.onegravity.rteditor.utils;

public class Constants {
    public enum MediaAction {
        PICK_PICTURE(1001), CAPTURE_PICTURE(1002);

        private final int mRequestCode;

        MediaAction(int requestCode) {
            mRequestCode = requestCode;
        }

        public int requestCode() {
            return mRequestCode;
        }
    }
}
