/*
 * Declares image and review-image uploads that take the file as an OkHttp RequestBody, with an
 * unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

import okhttp3.RequestBody;

public interface ImageUploadPresenter {

    void uploadImage(RequestBody fileBody, int sourceId);
    void uploadReviewImage(RequestBody fileBody,int requestCode);
    boolean isUnSubscribe();
    void unSubscribe();
}
