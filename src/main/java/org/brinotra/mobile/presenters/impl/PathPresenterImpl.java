/*
 * Posts path finder form data and fetches matching colleges through a TokenService built from
 * stored tokens. Both calls start progress on the listener, which must not be null, and both write
 * to one shared subscription field. Because the codes are fixed, a caller tells the responses
 * apart by code, and the input string travels along as extra data.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.PathPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The form answers with request code 1 and the college list with 2.
 */
public class PathPresenterImpl implements PathPresenter {

	private ResponseListener mListener;
	private Subscription subscription;
	private TokenService service;

	public PathPresenterImpl(ResponseListener mListener) {
		this.mListener = mListener;
		// Callers pass no TokenService. A listener that is not a Context relies on the
		// PreferenceUtils instance that the app has already made.
		service = new TokenService(PreferenceUtils.getInstance(
				mListener instanceof Context ? (Context) mListener : null).getTokens());
	}

	@Override
	public void pathForm(String form) {
		mListener.startProgress();
		// Request code 1 is hard-coded, so callers cannot choose it; the form string goes along as
		// extra data.
		subscription = service.getApi().getPathFinderForm(form)
				.subscribeOn(Schedulers.newThread())
				.observeOn(Schedulers.computation())
				.retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
				.unsubscribeOn(Schedulers.newThread())
				.subscribe(new ResponseObserver(mListener, 1, form));
	}

	@Override
	public boolean isUnSubscribe() {
		return subscription == null || subscription.isUnsubscribed();
	}

	@Override
	public void unSubscribe() {
		// Only a live request is cancelled; a finished or missing one is left alone.
		if (!isUnSubscribe())
			subscription.unsubscribe();
	}

	@Override
	public void pathColleges(String college) {
		// Logs the college argument through Utils.printLog before the request is sent.
		Utils.printLog("Response", "args=" + college);
		mListener.startProgress();
		subscription = service.getApi().getPathFinderColleges(college)
				.subscribeOn(Schedulers.newThread())
				.observeOn(Schedulers.computation())
				.retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
				.unsubscribeOn(Schedulers.newThread())
				.subscribe(new ResponseObserver(mListener, 2, college));
	}

}
