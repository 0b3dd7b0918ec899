package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.PathResultPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

/**
 * Neither method assigns the subscription, so isUnSubscribe stays true and unSubscribe does
 * nothing.
 */
public class PathResultPresenterImpl implements PathResultPresenter {

	private ResponseListener mListener;
	private Subscription subscription;

	public PathResultPresenterImpl(ResponseListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void pathAnalysis(String result) {
		mListener.startProgress();
	}

	@Override
	public void pathCollegesbyTag(
			String result,boolean isShowProgress) {
		Utils.printLog("Response", "args=" + result);
		mListener.startProgress();
	}
	

	@Override
	public void unSubscribe() {
		// The log line runs only after a live subscription is actually cancelled.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			Utils.printLog("Response", "unSubscribe");
		}
	}

	@Override
	public boolean isUnSubscribe() {
		return subscription != null ? subscription.isUnsubscribed() : true;
	}

}
