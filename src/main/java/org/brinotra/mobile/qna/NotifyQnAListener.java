/*
 * Callback for follow and delete results on questions and answers, on top of the content vote
 * callbacks.
 */
package org.brinotra.mobile.qna;

import android.os.Bundle;

public interface NotifyQnAListener extends VoteContentHelper.ContentVoteListener {
    void onFollow(int quesId, int ansId, int adapterPosition, int type, int followData, String mTitle, String mDesc);

    void onDelete(Bundle result);
}
