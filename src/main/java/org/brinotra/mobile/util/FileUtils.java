/*
 * Collects file helpers of three kinds. Folder getters create a folder under a fixed relative or
 * external-storage path when it is missing and return its absolute path. A single cache file
 * stores text and reads it back from the app cache directory. An image pipeline rotates a photo by
 * its EXIF orientation, scales it and saves it as a JPEG in a cache subfolder. getCompressed calls
 * decodeImageFromFiles, which calls rotateImage; the other helpers stand alone.
 */
package org.brinotra.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;

public class FileUtils {

    /**
     * A relative path resolves against the process working directory, not external storage. A
     * failed mkdirs is only logged, and the path is returned anyway.
     */
    public static String getEBookRootFolder() {
        File f = new File("Careers360/eBooks");
        if (!f.exists()) {
            boolean isCreated = f.mkdirs();
            Utils.printLog("File", "is File Created: " + isCreated);
        }
        return f.getAbsolutePath();
    }

    /**
     * Same pattern as getEBookRootFolder, for the brochure subfolder.
     */
    public static String getBrochureRootFolder() {

        File f = new File("Careers360/brochure");
        if (!f.exists()) {
            boolean isCreated = f.mkdirs();
            Utils.printLog("File", "is File Created: " + isCreated);
        }
        return f.getAbsolutePath();

    }

    /**
     * Same pattern as getEBookRootFolder, for the chatbot subfolder.
     */
    public static String getChatPDFRootFolder() {

        File f = new File("Careers360/chatbot");
        if (!f.exists()) {
            boolean isCreated = f.mkdirs();
            Utils.printLog("File", "is File Created: " + isCreated);
        }
        return f.getAbsolutePath();

    }

    /**
     * Based on the external storage root, so unlike the relative helpers the result is an absolute
     * external path.
     */
    public static String getFolderForDownloadFiles() {
        File f = new File(Environment.getExternalStorageDirectory(), "Careers360/");
        if (!f.exists()) {
            boolean isCreated = f.mkdirs();
            Utils.printLog("File", "is File Created: " + isCreated);
        }
        return f.getAbsolutePath();
    }

    /**
     * Gives the same folder as getFolderForDownloadFiles, because java.io.File drops the trailing
     * slash used there.
     */
    public static String getReportFolder() {
        File f = new File(Environment.getExternalStorageDirectory(), "Careers360");
        if (!f.exists()) {
            boolean isCreated = f.mkdirs();
            Utils.printLog("File", "is File Created: " + isCreated);
        }
        return f.getAbsolutePath();
    }

    /**
     * The Downloads folder under which FileDownloader puts the folders above.
     */
    public static File getDownloadsFolder(Context context) {
        // On API 29 only, returns the app-specific Downloads folder, which can be null when
        // external storage is unavailable. Every other API level gets the shared public Downloads
        // folder.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Same pattern as getEBookRootFolder, for the scholarship subfolder.
     */
    public static String getScholarshipFolder() {
        File f = new File("Careers360/scholarship");
        if (!f.exists()) {
            boolean isCreated = f.mkdirs();
            Utils.printLog("File", "is File Created: " + isCreated);
        }

        return f.getAbsolutePath();
    }

    /**
     * Overwrites the fixed cache file with the bytes of data in the platform default charset.
     * Errors are printed and swallowed, so the caller is not told when a write fails.
     */
    public static void storeFileCache(Context context, String data) {

        File file;
        FileOutputStream outputStream;
        try {
            if (context.getCacheDir() != null) {
                file = new File(context.getCacheDir(), "D123");
                outputStream = new FileOutputStream(file);
                outputStream.write(data.getBytes());
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the lines with the line breaks removed, so stored text "a" then a new line then "b"
     * comes back as "ab". A missing file yields an empty string, and a read error partway through
     * yields what was read so far.
     */
    public static String getFilesInternalCache(Context context) {
        File file;
        FileInputStream fis;
        BufferedReader bufferedReader = null;
        StringBuffer sb = null;
        try {
            if (context.getCacheDir() != null) {
                file = new File(context.getCacheDir(), "D123");
                fis = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(fis));
                String line;
                sb = new StringBuffer();
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sb == null)
            return "";
        else
            return sb.toString();
    }


    /**
     * Scales the image at the given path to the screen size and writes it as a JPEG into the cache folder.
     */
    public static File getCompressed(Context context, String imagePath) throws IOException {
        // The context must also be an Activity, because the screen size is read through its window
        // manager.
        Objects.requireNonNull(context, "Context must not be null.");
        File file;
        Bitmap bitmap;

        // Prefers the external cache and falls back to the internal cache when external storage is
        // unavailable.
        final File rootCache = context.getExternalCacheDir();
        final String cacheBuilder = (rootCache == null ? context.getCacheDir() : rootCache).getAbsolutePath() +
                "/ImageCompressor";
        File folder = new File(cacheBuilder);

        if (!folder.exists())
            folder.mkdirs();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        bitmap = FileUtils.decodeImageFromFiles(imagePath, displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Every call writes to the same file name, replacing the previous result.
        file = new File(folder, "qna_c360" + ".jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bitmap is encoded at the highest JPEG quality into memory, then written to the file
        // in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        FileOutputStream fo = new FileOutputStream(file);
        fo.write(bytes.toByteArray());
        fo.flush();
        fo.close();
        return file;
    }

    /**
     * Method to rotate and scale image
     */
    public static Bitmap decodeImageFromFiles(String imagePath, int width, int height) {
        // Decodes at full size first, then rotates by the EXIF tag. Any other orientation value,
        // including flips and undefined, keeps the bitmap as decoded. An unreadable EXIF block
        // only prints the error.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        try {
            ExifInterface ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Determine how much to scale down the image
        float scaleFactor = Math.min(
                ((float) height) / bitmap.getWidth(),
                ((float) width) / bitmap.getHeight());
        // Create a matrix for the scaling and add the scaling data
        Matrix matrix = new Matrix();
        // Example: a 3000 x 4000 bitmap with width 1080 and height 1920 gives min(1920/3000,
        // 1080/4000) = min(0.64, 0.27) = 0.27, so the result is about 810 x 1080. A bitmap smaller
        // than these bounds gets a factor above 1 and is enlarged.
        matrix.postScale(scaleFactor, scaleFactor);

        // Create a new bitmap and convert it to a format understood by the ImageView
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Utility method to rotate the images
     */
    private static Bitmap rotateImage(Bitmap source, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // Recycling frees the original's pixels, so callers must use only the returned bitmap
        // after this call.
        source.recycle();
        return rotated;
    }
}
