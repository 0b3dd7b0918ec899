/*
 * Compresses each image path with FileUtils on whatever thread runs this task, then reports on the
 * main thread. The compressed files gather in a list in the same order as the input paths, and
 * onComplete receives that list. An IOException on any path stops the loop and goes to onError,
 * and the files already compressed are not delivered. A null listener is allowed: the work still
 * runs, but nothing is reported.
 */
package org.brinotra.mobile.qna;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.util.FileUtils;

public class ImageCompressTask implements Runnable {
    private Context mContext;
    private List<String> originalPaths = new ArrayList<>();
    /**
     * This handler is bound to the main looper, so both callbacks reach the UI thread whichever
     * thread runs the task.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private IImageCompressTaskListener mIImageCompressTaskListener;
    private List<File> result = new ArrayList<>();

    public ImageCompressTask(Context mContext, String originalPath, IImageCompressTaskListener mIImageCompressTaskListener) {
        // The single-path form puts the path into the list this field starts with.
        this.originalPaths.add(originalPath);
        this.mContext = mContext;
        this.mIImageCompressTaskListener = mIImageCompressTaskListener;
    }

    public ImageCompressTask(Context mContext, List<String> originalPaths, IImageCompressTaskListener mIImageCompressTaskListener) {
        // The caller's list is kept, not copied, so changing it before run finishes changes what
        // gets compressed.
        this.originalPaths = originalPaths;
        this.mContext = mContext;
        this.mIImageCompressTaskListener = mIImageCompressTaskListener;
    }

    @Override
    public void run() {
        try {
            for (String path : originalPaths) {
                File file = FileUtils.getCompressed(mContext, path);
                result.add(file);
            }
            // This is posted only after every path has succeeded.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mIImageCompressTaskListener != null) {
                        mIImageCompressTaskListener.onComplete(result);
                    }
                }
            });
        } catch (final IOException e) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mIImageCompressTaskListener != null) {
                        mIImageCompressTaskListener.onError(e);
                    }
                }
            });
        }
    }
}
