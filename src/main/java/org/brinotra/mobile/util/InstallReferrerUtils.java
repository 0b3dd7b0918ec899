/*
 * Connects to the Play install referrer service and, once setup reports success, reads the
 * referrer details and closes the connection. The client is built in the constructor, and
 * startConnection must be called afterwards. getReferrerDetails is only reached from inside the OK
 * branch of the setup callback, so the client is already connected when it queries.
 */
package org.brinotra.mobile.util;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerUtils {
    private InstallReferrerClient referrerClient;

    public InstallReferrerUtils(Context context){
        referrerClient = InstallReferrerClient.newBuilder(context).build();
    }

    public void startConnection(){
        if(referrerClient == null){
            return;
        }
        // The setup result arrives asynchronously in this listener. endConnection is called only
        // on the OK path; FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE just break.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established
                        ReferrerDetails referrerDetails = getReferrerDetails();
                        if(referrerDetails!=null){
                            referrerDetails.getInstallReferrer();
                            referrerDetails.getReferrerClickTimestampSeconds();
                            referrerDetails.getInstallBeginTimestampSeconds();
                            referrerDetails.getGooglePlayInstantParam();
                        }
                        referrerClient.endConnection();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Returns null when the client is absent or the remote call throws RemoteException, and the
     * caller checks for null before reading the details.
     */
    private ReferrerDetails getReferrerDetails(){
        ReferrerDetails response = null;
        try {
            if(referrerClient != null) {
                try {
                    response = referrerClient.getInstallReferrer();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            return response;
        }
    }
}
