/*
 * Logs each broadcast it receives and passes the context and intent unchanged to a new
 * TuneTracker, which does all further handling.
 */
package org.brinotra.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tune.TuneTracker;

import org.brinotra.mobile.util.Utils;

public class UtmCompaignReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = UtmCompaignReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.printLog(LOG_TAG, "onReceive()");

        new TuneTracker().onReceive(context, intent);
    }
}
