// Stand-in for the rich-text editor's RTImage: an image chosen for the editor, by its path or URL.
package com.onegravity.rteditor.api.media;

public class RTImage {
    private final String mFilePath;

    public RTImage(String filePath) {
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
