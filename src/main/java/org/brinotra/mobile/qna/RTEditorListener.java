/*
 * Listener for rich text editor work: completion with a delete flag, errors, and progress start
 * and stop.
 */
package org.brinotra.mobile.qna;

import org.brinotra.mobile.listeners.ResponseListener;

public interface RTEditorListener extends ResponseListener {
    void onDone (boolean isDeleteRequired);
    void onError (Throwable e, Object... data);
    void startProgress();
    void stopProgress();
}
