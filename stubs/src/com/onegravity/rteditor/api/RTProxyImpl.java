// Stand-in for the rich-text editor's RTProxyImpl: starts activities for results from the given activity.
package com.onegravity.rteditor.api;

import android.app.Activity;
import android.content.Intent;

public class RTProxyImpl {
    private final Activity mActivity;

    public RTProxyImpl(Activity activity) {
        mActivity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }
}
