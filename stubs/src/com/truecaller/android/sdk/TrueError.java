// Stand-in for the phone-number sign-in SDK's TrueError: why no profile was shared.
package com.truecaller.android.sdk;

public class TrueError {
    /** No profile is set up for this user. */
    public static final int ERROR_PROFILE_NOT_FOUND = 10;

    private final int mErrorType;

    public TrueError(int errorType) {
        mErrorType = errorType;
    }

    public int getErrorType() {
        return mErrorType;
    }
}
