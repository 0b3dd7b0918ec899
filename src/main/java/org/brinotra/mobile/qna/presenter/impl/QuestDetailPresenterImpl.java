/*
 * Starts the question-detail network calls and tracks each one in a SparseArray under its request
 * id. Every public call first asks isUnSubscribe about its id and returns without doing anything
 * while a call under that id is still running, so a repeat is dropped rather than queued.
 * Otherwise it may start the listener's progress, builds an RxJava chain on TokenService's API,
 * subscribes a ResponseObserver carrying the listener, the id and a key array, and stores the
 * Subscription under the id. unSubscribe cancels every stored call and empties the array, which
 * frees all ids for new calls.
 */
package org.brinotra.mobile.qna.presenter.impl;

import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.qna.presenter.QuestDetailPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class QuestDetailPresenterImpl implements QuestDetailPresenter {
    private ResponseListener mListener;
    private TokenService service;
    /**
     * Maps a request id to its latest Subscription. An entry stays after its call ends, but RxJava
     * unsubscribes a subscriber after completion or error, so a finished entry reads as free.
     */
    private SparseArray<Subscription> subscriptionArray;

    public QuestDetailPresenterImpl(ResponseListener mListener, TokenService tokenService){
        this.mListener = mListener;
        this.service  = tokenService;
        subscriptionArray = new SparseArray<>();
    }

    @Override
    public boolean isUnSubscribe(int key) {
        if(subscriptionArray==null){
            return true;
        }
        Subscription subscription = subscriptionArray.get(key);
        return subscription == null || subscription.isUnsubscribed();
    }


    @Override
    public void unSubscribe() {
        if(subscriptionArray==null){
            return;
        }

        // Walks the entries by index and cancels only those still running; the clear afterwards
        // removes even finished entries, so every id counts as free.
        for(int i=0; i< subscriptionArray.size(); i++) {
            int key = subscriptionArray.keyAt(i);
            // get the object by the key.
            Subscription subscription = subscriptionArray.get(key);
            if(subscription!=null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
        subscriptionArray.clear();
    }

    @Override
    public void getQuestionDetail(final int requestID, int id, int flow, int uid, String header1, String header2) {
        if(!isUnSubscribe(requestID)){
            return;
        }
        if(mListener!=null) {
            mListener.startProgress();
        }
        // The key pairs uid with the request id, and it is used only as the ResponseObserver
        // argument.
        Object[] key = {uid, requestID};
        // subscribeOn runs the request on a new thread, and observeOn delivers ResponseObserver's
        // callbacks on a computation thread, not the Android main thread. retryWhen resubscribes
        // after a failure as RetryWithDelay decides, and unsubscribeOn moves cancellation off the
        // caller's thread.
        Subscription subscription = service.getApi().getQuestDetail(id, flow, uid, header1, header2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestID,key));

        // Replaces any earlier entry for this id; the guard above ensures that entry had already
        // finished.
        subscriptionArray.put(requestID,subscription);
    }

    @Override
    public void getAnswerList(int requestID, int id, int flow, int uid, int pageNo, String x,String y) {
        if(!isUnSubscribe(requestID)){
            return;
        }
        if(mListener!=null) {
            mListener.startProgress();
        }
        // Here the key uses the question id instead of uid, unlike getQuestionDetail.
        Object[] key = {id, requestID};
        Subscription subscription = service.getApi().getQnaAnsList(id, flow, uid, pageNo, x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestID,key));

        subscriptionArray.put(requestID,subscription);
    }

    @Override
    public void postLikeAnswer(String likeAnswer,int requestId, boolean progress) {
        if (!isUnSubscribe(requestId)) {
            return;
        }
        // Progress is the caller's choice here, whereas the fetch methods start it whenever a
        // listener is set.
        if (progress) {
            mListener.startProgress();
        }
        // The key carries the like string itself, but tracking is by requestId only, so two likes
        // with different strings and the same requestId share one slot and the second is dropped
        // while the first runs.
        Object[] key = {likeAnswer, requestId};
        Subscription subscription = service.getApi().likeAnswer(likeAnswer)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,key));

        subscriptionArray.put(requestId,subscription);
    }

    @Override
    public void deleteQuestion(int requestID, int uid, int flow, int id, String header1, String header2) {
        if(!isUnSubscribe(requestID)){
            return;
        }
        if(mListener!=null) {
            mListener.startProgress();
        }
        Object[] key = {id, requestID};
        // The API takes uid, flow and id in that order, which differs from the order the interface
        // declares.
        Subscription subscription = service.getApi().deleteQuestion(uid, flow, id, header1, header2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestID,key));

        subscriptionArray.put(requestID,subscription);
    }

    @Override
    public void getQnAUserList(int requestID, int id, int flow, int uid, int pageNo, String x, String y) {
        if(!isUnSubscribe(requestID)){
            return;
        }
        if(mListener!=null) {
            mListener.startProgress();
        }
        // The key uses id, matching getAnswerList.
        Object[] key = {id, requestID};
        Subscription subscription = service.getApi().getUserList(id, flow, uid, pageNo, x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestID,key));

        subscriptionArray.put(requestID,subscription);
    }

    @Override
    public void getCommentList(int requestId, int uid, int flow, int id, int pageNo, String x, String y) {
        if(!isUnSubscribe(requestId)){
            return;
        }
        if(mListener!=null) {
            mListener.startProgress();
        }
        // The key uses uid, and the API receives uid before id.
        Object[] key = {uid, requestId};
        Subscription subscription = service.getApi().getQnaCommentList(uid, flow, id, pageNo, x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,key));

        subscriptionArray.put(requestId,subscription);
    }

    @Override
    public void deleteAnswer(int requestId, int tag, boolean progress,String x,String y) {
        if (!isUnSubscribe(requestId)) {
            return;
        }
        if (progress) {
            mListener.startProgress();
        }
        // tag is sent to the API and also forms the key.
        Object[] key = {tag, requestId};
        Subscription subscription = service.getApi().deleteAnswer(tag,x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,key));

        subscriptionArray.put(requestId,subscription);
    }

    @Override
    public void deleteComment(int requestId, int tag, boolean progress,String x,String y) {
        if (!isUnSubscribe(requestId)) {
            return;
        }
        if (progress) {
            mListener.startProgress();
        }
        Object[] key = {tag, requestId};
        Subscription subscription = service.getApi().deleteComment(tag,x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,key));

        subscriptionArray.put(requestId,subscription);
    }

    @Override
    public void postComment(String webviewUrl, int tag, boolean progress) {
        // tag serves as the request id for the guard, the key, ResponseObserver and
        // subscriptionArray; this method has no separate requestId.
        if (!isUnSubscribe(tag)) {
            return;
        }
        if (progress) {
            mListener.startProgress();
        }
        Object[] key = {webviewUrl, tag};
        Subscription subscription = service.getApi().postComment(webviewUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,tag,key));

        subscriptionArray.put(tag,subscription);
    }

    @Override
    public void editComment(int requestId, int id, String webviewUrl, boolean progress, String x, String y) {
        if (!isUnSubscribe(requestId)) {
            return;
        }
        if (progress) {
            mListener.startProgress();
        }
        // The key pairs the comment id with the request id, while the URL goes only to the API.
        Object[] key = {id, requestId};
        Subscription subscription = service.getApi().editComment(id, webviewUrl,x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,key));

        subscriptionArray.put(requestId,subscription);
    }

    @Override
    public void postAnswerLater(String url, int requestId, boolean progress) {
        if (!isUnSubscribe(requestId)) {
            return;
        }
        if (progress) {
            mListener.startProgress();
        }
        Object[] key = {url, requestId};
        // The url is sent unchanged to answerLater and is also the first element of the key.
        Subscription subscription = service.getApi().answerLater(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,key));

        subscriptionArray.put(requestId,subscription);
    }

}
