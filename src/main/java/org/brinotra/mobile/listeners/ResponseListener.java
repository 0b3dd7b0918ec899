/*
 * Callback for network results as a Reader tagged with a request id, for errors, and for starting
 * and stopping progress.
 */
package org.brinotra.mobile.listeners;

import java.io.Reader;

public interface ResponseListener {
    void onResponse(Reader data, int requestId);

    void onError(Throwable t, Object... shouldHandle);

    void startProgress();

    void stopProgress();

}
