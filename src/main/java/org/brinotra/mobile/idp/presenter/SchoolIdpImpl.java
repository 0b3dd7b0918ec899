/*
 * Sends school IDP requests (streams, branches, degree and branch ids, exams, coaching lists,
 * saving a coaching choice) through the API that TokenService provides. Each method calls
 * startProgress when a listener is set, then subscribes a ResponseObserver that gets the listener,
 * the request code and a third argument: the query value, or a text label built from the method's
 * inputs. Every method writes the same subscription field, so unsubscribe and isUnSubscribe cover
 * only the request started last.
 */
package org.brinotra.mobile.idp.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class SchoolIdpImpl implements SchoolIdpPresenter {
    private ResponseListener listener;
    private TokenService service;
    /**
     * Stores the latest request's subscription and is replaced on each call. It is null before the
     * first request.
     */
    private Subscription subscription;

    public SchoolIdpImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getDegreesList(String qcode, int requestCode) {
        // Only the startProgress call checks the listener for null.
        if (listener != null)
            listener.startProgress();
        // The request runs on a new thread and the observer is called on a computation thread.
        // Failures go through RetryWithDelay first, and qcode is also passed to the observer as
        // its third argument.
        subscription = service.getApi()
                .getSchoolIdpStreams(qcode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, qcode));
    }

    @Override
    public void getBranchesList(String qcode, int requestCode) {
        if (listener != null)
            listener.startProgress();
        subscription = service.getApi()
                .getSchoolBranches(qcode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, qcode));
    }

    @Override
    public void postDegreesBranches(String ids, int requestCode) {
        if (listener != null)
            listener.startProgress();
        // ids is passed both to the API call and to the observer.
        subscription = service.getApi()
                .postDegreeBranchIds(ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, ids));
    }

    @Override
    public void getDegreeExams(int requestId) {
        if (listener != null)
            listener.startProgress();
        // getSchoolExams takes no inputs, so the observer gets the fixed label "getDegreeExams".
        subscription = service.getApi()
                .getSchoolExams()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestId, "getDegreeExams"));
    }

    @Override
    public void getExamsCoaching(String studyLevelId, String examId, int requestId) {
        if (listener != null)
            listener.startProgress();
        // The label joins both ids. For example, studyLevelId "3" and examId "7" give
        // "getExamsCoaching->3,7".
        subscription = service.getApi()
                .getExamCoaching(studyLevelId, examId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestId, "getExamsCoaching->" + studyLevelId + "," + examId));
    }

    @Override
    public void saveUserCoaching(String courseId, int requestCode) {
        if (listener != null)
            listener.startProgress();
        subscription = service.getApi()
                .postSaveUserCoaching(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, courseId));
    }

    @Override
    public void getClassroomCoaching(String studyLevelId, String examId, int requestCode) {
        if (listener != null)
            listener.startProgress();
        // This uses the same "getExamsCoaching->" label prefix as getExamsCoaching, so with the
        // same two ids both calls give the observer the same label.
        subscription = service.getApi()
                .getClassroomCoaching(studyLevelId, examId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, "getExamsCoaching->" + studyLevelId + "," + examId));
    }

    @Override
    public void unsubscribe() {
        // Does nothing when there has been no request yet, or when the last one already finished
        // or was cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // Returns true when no request has ever been made.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }
}
