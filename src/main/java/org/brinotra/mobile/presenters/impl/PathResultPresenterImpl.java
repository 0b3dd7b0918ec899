/*
 * Sends path finder results for analysis and fetches colleges by tag through a TokenService built
 * from stored tokens. Both calls start progress on the listener and store their subscription in
 * one field, so unSubscribe cancels only the newer request. pathCollegesbyTag uses the same
 * getPathFinderColleges endpoint as PathPresenterImpl.pathColleges, and also uses code 2.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.PathResultPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The analysis answers with request code 1 and the colleges by tag with 2.
 */
public class PathResultPresenterImpl implements PathResultPresenter {

	private ResponseListener mListener;
	private Subscription subscription;
	private TokenService service;

	public PathResultPresenterImpl(ResponseListener mListener) {
		this.mListener = mListener;
		// Callers pass no TokenService. A listener that is not a Context relies on the
		// PreferenceUtils instance that the app has already made.
		service = new TokenService(PreferenceUtils.getInstance(
				mListener instanceof Context ? (Context) mListener : null).getTokens());
	}

	@Override
	public void pathAnalysis(String result) {
		mListener.startProgress();
		// Code 1 is fixed here. Results arrive on a computation thread, and the two-argument
		// retryWhen resubscribes on a new thread.
		subscription = service.getApi().getPathFinderAnalysis(result)
				.subscribeOn(Schedulers.newThread())
				.observeOn(Schedulers.computation())
				.retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
				.unsubscribeOn(Schedulers.newThread())
				.subscribe(new ResponseObserver(mListener, 1, result));
	}

	@Override
	public void pathCollegesbyTag(
			String result,boolean isShowProgress) {
		Utils.printLog("Response", "args=" + result);
		mListener.startProgress();
		subscription = service.getApi().getPathFinderColleges(result)
				.subscribeOn(Schedulers.newThread())
				.observeOn(Schedulers.computation())
				.retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
				.unsubscribeOn(Schedulers.newThread())
				.subscribe(new ResponseObserver(mListener, 2, result));
	}
	

	@Override
	public void unSubscribe() {
		// Logs only when a live request was really cancelled; a null or finished subscription is
		// left as it is.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			Utils.printLog("Response", "unSubscribe");
		}
	}

	@Override
	public boolean isUnSubscribe() {
		// True before any request has been made, and after the latest one has finished or been
		// cancelled.
		return subscription != null ? subscription.isUnsubscribed() : true;
	}

}
