/*
 * Sends an answer's HTML and uploads single image files. Each request builds an Rx chain that
 * subscribes on a new thread, delivers results on the computation scheduler, retries through
 * RetryWithDelay(1,2) and hands the outcome to a ResponseObserver. Each ResponseObserver gets the
 * listener, the caller's request id and one extra argument. Every call overwrites the one
 * subscription field, so unSubscribe can cancel only the most recent request.
 */
package org.brinotra.mobile.qna.presenter.impl;

import com.onegravity.rteditor.RTEditText;

import java.io.File;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.qna.presenter.RTEditorPresenter;
import org.brinotra.mobile.services.TokenService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Sends the answer written in the rich text editor and uploads the images put into it, keeping
 * one subscription for the latest call.
 */
public class RTEditorPresenterImpl implements RTEditorPresenter {
    private ResponseListener mListener;
    private TokenService service;
    /**
     * Holds the latest request only; an earlier request still running is no longer reachable from
     * here.
     */
    private Subscription subscription;

    public RTEditorPresenterImpl(TokenService service, ResponseListener listener) {
        this.service = service;
        mListener = listener;
    }

    @Override
    public void submitAnswerToServer(String contentHTML, int requestId) {
        // The listener may be null, so progress is shown only when one was given.
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().submitAnswerToServer(contentHTML)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,contentHTML));
    }

    @Override
    public void uploadImage(File image, int requestId) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image));
        subscription = service.getApi().uploadQnAImage(part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,image.getName()));
    }

    /**
     * Shows the stored answer HTML as rich text in the editor.
     */
    @Override
    public void setText(RTEditText editText, String answerData) {
        editText.setRichTextEditing(true, answerData);
    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe covers the case where no request has been made yet, so calling this before
        // any request does not touch a null subscription.
        if(!isUnSubscribe()){
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
