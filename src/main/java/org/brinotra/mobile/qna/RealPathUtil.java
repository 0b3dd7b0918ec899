/*
 * Turns a content Uri for an image into a file system path by reading the MediaStore DATA column.
 * getRealPath uses the document id lookup from API 19 up, and the CursorLoader lookup below that.
 * The document id lookup falls back to the CursorLoader lookup for a Uri that is not a document
 * Uri. Depending on the branch, a failed lookup gives an empty string or null.
 */
package org.brinotra.mobile.qna;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class RealPathUtil {

    public static String getRealPath(Context context, Uri fileUri) {
        String realPath;
        // SDK >= 19 (Android 4.4) and up
        if (Build.VERSION.SDK_INT >= 19)
            realPath = getRealPathFromURI_API19(context, fileUri);

            // SDK < 19
        else
            realPath = getRealPathFromURI_API11to18(context, fileUri);

        return realPath;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        // The empty string, not null, is what comes back when the id has no colon or no row
        // matches.
        String filePath = "";
        String wholeID;
        // A URI that is not a document URI, such as a plain media URI, is looked up directly.
        try {
            wholeID = DocumentsContract.getDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return getRealPathFromURI_API11to18(context, uri);
        }

        // Split at colon, use second item in the array
        String[] parts = wholeID.split(":");
        // A document id such as image:42 yields the row id 42, while an id with no colon returns
        // the empty path.
        if (parts.length < 2)
            return filePath;
        String id = parts[1];

        String[] column = {MediaStore.Images.Media.DATA};

        // where id is equal to
        String sel = MediaStore.Images.Media._ID + "=?";

        // Only the external images table is searched, so an id from another collection matches no
        // row.
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{id}, null);

        int columnIndex = cursor.getColumnIndex(column[0]);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // This stays null when the loader returns no cursor.
        String result = null;

        // Calling loadInBackground directly runs the query on the calling thread.
        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        }
        return result;
    }

    /**
     * Reads the DATA column of the first row straight from the ContentResolver for the given Uri.
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
}
