/*
 * Declares the rich-text editor's calls: sending answer HTML, uploading an image file, filling an
 * RTEditText, and cancelling running calls.
 */
package org.brinotra.mobile.qna.presenter;

import com.onegravity.rteditor.RTEditText;

import java.io.File;

public interface RTEditorPresenter {

    void unSubscribe();

    boolean isUnSubscribe();

    void submitAnswerToServer(String contentHTML, int requestId);

    void uploadImage(File image,int requestId);

    void setText(RTEditText editText, String answerData);
}
