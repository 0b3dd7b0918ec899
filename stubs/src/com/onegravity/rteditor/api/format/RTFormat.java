// Stand-in for the rich-text editor's RTFormat: the two text formats, spans and HTML.
package com.onegravity.rteditor.api.format;

public enum RTFormat {
    SPANNED, HTML
}
