package org.brinotra.mobile.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the crop screen for an image and reads its result: the cropped image is written to the
 * destination uri, and the screen answers request code 6709.
 */
public class Crop {

    /**
     * Crop results come back under this code. Check it in onActivityResult before calling
     * getOutput.
     */
    public static final int REQUEST_CROP = 6709;
    public static final String EXTRA_ASPECT_X = "aspect_x";
    public static final String EXTRA_ASPECT_Y = "aspect_y";

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /** Fixes the crop frame to a square. */
    public Crop asSquare() {
        // Both values are stored as int extras, so a reader must use getIntExtra.
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    public void start(Activity activity) {
        // setClass pins the intent to CropImageActivity, so no other app's screen answers it.
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /** The uri the cropped image was written to. */
    public static Uri getOutput(Intent result) {
        // result must not be null. A cancelled or failed crop sets no result data.
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }
}
