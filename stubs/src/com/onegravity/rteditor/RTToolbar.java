// Stand-in for the rich-text editor's RTToolbar: the type of a formatting toolbar view that is registered
// with an RTManager (the app's toolbar view implements it).
package com.onegravity.rteditor;

public interface RTToolbar {
}
