// Stand-in for the parallax library's BaseActivity: an AppCompatActivity that knows the action bar height
// and holds how far its parallax header may move up.
package com.careers.parallaxeffectlib;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    /** Lowest (most negative) translation of the parallax header; the screen that moves a header sets it. */
    public int mMinHeaderTranslation;

    public int getMinActionBarHeight() {
        return Utils.getActionBarHeight(this, getTheme());
    }
}
