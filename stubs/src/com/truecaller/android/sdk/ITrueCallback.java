// Stand-in for the phone-number sign-in SDK's ITrueCallback: told whether a verified profile was shared.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccesProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);
}
