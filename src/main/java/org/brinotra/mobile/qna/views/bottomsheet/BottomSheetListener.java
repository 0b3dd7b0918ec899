/*
 * Callbacks a bottom sheet uses to report state changes and delete outcomes.
 */
package org.brinotra.mobile.qna.views.bottomsheet;

import android.os.Bundle;

public interface BottomSheetListener {
    void onStateChanged(int state);
    void onDelete(boolean isSuccess, String message, Bundle params);
}
