/*
 * Callback for the outcome of compressing one or more image files.
 */
package org.brinotra.mobile.qna;

import java.io.File;
import java.util.List;

public interface IImageCompressTaskListener {
    void onComplete(List<File> files);

    void onError(Throwable e);
}
