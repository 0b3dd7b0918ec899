// Stand-in for the TUNE attribution SDK's TuneTracker: the install referrer is not reported anywhere.
package com.tune;

import android.content.Context;
import android.content.Intent;

public class TuneTracker {
    public void onReceive(Context context, Intent intent) {
    }
}
