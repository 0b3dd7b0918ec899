package org.brinotra.mobile.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: drawing a drawable into a bitmap, and loading an image uri scaled down.
 */
public class BitmapHelper {

    /**
     * A drawable without an intrinsic size (for example a plain colour) becomes a 1x1 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy, so recycling it also affects the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();
        // Intrinsic size is -1 for drawables without one.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes the image at the uri, sampled down by powers of two while both sides stay at least
     * size pixels. Returns null if the uri holds no decodable image.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, int size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Example: a 4000x3000 image with size 1000 gives sample 2 (2000x1500), because sample 4
        // would bring the height to 750. size must be above 0 for the loop to end. If the size
        // can't be read, outWidth is -1 and sample stays 1.
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The stream is opened again because the first decode consumed it.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
