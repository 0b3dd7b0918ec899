// Stand-in for the rich-text editor's RTHtml: a text in HTML.
package com.onegravity.rteditor.api.format;

public class RTHtml extends RTText {
    public RTHtml(String html) {
        super(html);
    }
}
