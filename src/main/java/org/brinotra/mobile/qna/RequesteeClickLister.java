/*
 * Callback for a Requestee being added or removed.
 */
package org.brinotra.mobile.qna;

import org.brinotra.mobile.qna.model.Requestee;

public interface RequesteeClickLister {
    void onRequesteeAdd(Requestee requestee);

    void onRequesteeRemoved(Requestee result);
}
