package org.brinotra.mobile;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's Application: sets up the image loader that the screens call through ImageLoader.getInstance(),
 * and the Facebook SDK that util.FBUtils logs app events through.
 */
public class MobileApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before any activity starts, because ImageLoader.getInstance() cannot display
        // images until init has run.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        FacebookSdk.sdkInitialize(this);
    }
}
