/*
 * Receives SMS Retriever API broadcasts. On success it checks whether the retrieved message
 * contains the OTP stored in preferences under "otp". If it does, it sends a local "broadcast_otp"
 * broadcast carrying that stored value as "otp_value". Timeouts are only logged, other status
 * codes are ignored, and exceptions are logged.
 */
package org.brinotra.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SMSBroadcastReceiver";

    public SMSBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.printLog(TAG, "Intent recieved: " + intent.getAction());
        if (!intent.getAction().equals(SmsRetriever.SMS_RETRIEVED_ACTION)) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        try {
            // A missing status makes getStatusCode throw NullPointerException, which the catch
            // below logs.
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            int statusCode = status.getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.SUCCESS:
                    String msg = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    String otp = PreferenceUtils.getInstance(context).getString("otp", "");
                    // The broadcast carries the value saved in preferences, not text extracted
                    // from the message.
                    if (msg.contains(otp)) {
                        Intent broadIntent = new Intent("broadcast_otp");
                        broadIntent.putExtra("otp_value", otp);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(broadIntent);
                    }
                    break;
                // Reported when no matching message arrived within the retriever's wait; nothing
                // is broadcast.
                case CommonStatusCodes.TIMEOUT:
                    Utils.printLog(TAG, "timout");
                    break;
            }
        } catch (Exception e) {
            Utils.printLog(TAG, "exception in receiving messages=" + e.toString());
        }
    }
}
