// Stand-in for the phone-number sign-in SDK's TrueClient: no verified profile is available here, so every
// profile request ends on the callback's failure path.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Context;

public class TrueClient {
    private final ITrueCallback mCallback;

    public TrueClient(Context context, ITrueCallback callback) {
        mCallback = callback;
    }

    public void getTruecallerUserProfile(Activity activity) {
        mCallback.onFailureProfileShared(new TrueError(TrueError.ERROR_PROFILE_NOT_FOUND));
    }
}
