// Stand-in for the phone-number sign-in SDK's TrueButton: a button that is never usable, as the SDK's app
// is not present here.
package com.truecaller.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TrueButton extends Button {
    private TrueClient mTrueClient;

    public TrueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrueClient(TrueClient trueClient) {
        // The client is only kept; a tap on this button starts no profile request, unlike the
        // SDK's button.
        mTrueClient = trueClient;
    }

    public boolean isUsable() {
        return false;
    }
}
