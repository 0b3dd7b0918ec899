/*
 * Sends admission-buddy requests through the api of the TokenService given to the constructor and
 * hands each response to a ResponseObserver with the shared listener and the caller's request
 * code. Every method builds the same chain: subscribe on a new thread, deliver on the computation
 * scheduler, retry under RetryWithDelay, and unsubscribe on a new thread. All methods write the
 * one subscription field, so a later call replaces the handle of an earlier one and unSubscribe
 * cancels only the most recent request. The form methods always start progress, while the list and
 * filter methods do so only behind a flag.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.AdmissionBuddyPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.views.BaseActivity;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class AdmissionBuddyPresenterImpl implements AdmissionBuddyPresenter {
    /**
     * The form methods call startProgress on this without a null check, so it must be non-null for
     * them.
     */
    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public AdmissionBuddyPresenterImpl(ResponseListener listener, TokenService service) {
        this.mListener = listener;
        this.service = service;
    }
    @Override
    public void getAdmissionBuddyList(final int requestCode, int pagingIndex, int pageSize, int sortField , String studyLevelId, String courseId, String stateId, boolean isUpdateCurrentList) {
        // Progress is shown only when the current list is being replaced; with false the request
        // still runs without the progress call.
        if (isUpdateCurrentList)
            mListener.startProgress();

        // The study level and request code go to the observer as extra values, unlike getFilters,
        // which passes none.
        Object values[] = {studyLevelId, requestCode};
        subscription = service.getApi().getAdmBuddyList(pagingIndex,pageSize,sortField,studyLevelId, courseId, stateId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, values));

    }

    @Override
    public void getFilters(final int requestCode, String key,String values, boolean showProgress) {
        if (showProgress)
        {
            mListener.startProgress();
        }
        subscription = service.getApi().getAdmBuddyFilter(key,values)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver( mListener, requestCode) );

    }

    @Override
    public void getAdmissionBuddyForm(String formOptionId,final int requestCode) {
        mListener.startProgress();
        Object values[] = {formOptionId,requestCode};
        subscription = service.getApi().getAdmissionBuddyForm(formOptionId).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe( new ResponseObserver(mListener, requestCode, values));

    }

    @Override
    public void getAdmissionFormOptions(BaseActivity activity,final int requestCode, int categoryID, String studyLevelID, String instituteID) {
        mListener.startProgress();
        // The app version name and the literal platform string "android" are sent as request
        // parameters, here and in getFormActive.
        String versionName = GTMUtils.getVersionName(activity);
        Object values[] = {categoryID,requestCode};
        subscription = service.getApi().getAdmissionBuddyFormOptions(categoryID,studyLevelID,instituteID,versionName,"android")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe( new ResponseObserver(mListener, requestCode, values));

    }

    @Override
    public void getFormActive(BaseActivity activity,final int requestCode, String studyLevelId, String cid, int cycle, int isDownload) {
        mListener.startProgress();
        String versionName = GTMUtils.getVersionName(activity);
        Object values[] = {studyLevelId, requestCode};
        subscription = service.getApi().getFormStatus(studyLevelId, cid, cycle, isDownload, versionName, "android")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe( new ResponseObserver(mListener, requestCode, values));

    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe also treats a null field as unsubscribed, so calling this before any
        // request does nothing.
        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // True when no request has been started yet or the latest one is already unsubscribed.
        return (subscription == null || subscription.isUnsubscribed());
    }
}
