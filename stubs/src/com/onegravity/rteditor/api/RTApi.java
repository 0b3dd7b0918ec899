// Stand-in for the rich-text editor's RTApi: remembers the application context and starts activities
// through its proxy. It travels in intents, so it is Serializable (the proxy is not sent along).
package com.onegravity.rteditor.api;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class RTApi implements Serializable {
    private static Context sAppContext;
    private final transient RTProxyImpl mRTProxy;

    public RTApi(Context context, RTProxyImpl rtProxy) {
        sAppContext = context.getApplicationContext();
        mRTProxy = rtProxy;
    }

    public RTApi(Context context, RTProxyImpl rtProxy, RTMediaFactoryImpl mediaFactory) {
        // The media factory is ignored here; the library keeps it.
        this(context, rtProxy);
    }

    public static Context getApplicationContext() {
        return sAppContext;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mRTProxy.startActivityForResult(intent, requestCode);
    }
}
