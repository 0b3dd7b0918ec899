package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.PathPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

/**
 * The path methods only start progress and never set the subscription, so unSubscribe does
 * nothing.
 */
public class PathPresenterImpl implements PathPresenter {

	private ResponseListener mListener;
	private Subscription subscription;

	public PathPresenterImpl(ResponseListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void pathForm(String form) {
		// Throws if the constructor got a null listener.
		mListener.startProgress();
	}

	@Override
	public boolean isUnSubscribe() {
		return subscription == null || subscription.isUnsubscribed();
	}

	@Override
	public void unSubscribe() {
		if (!isUnSubscribe())
			subscription.unsubscribe();
	}

	@Override
	public void pathColleges(String college) {
		// Logs the argument before starting progress.
		Utils.printLog("Response", "args=" + college);
		mListener.startProgress();
	}

}
