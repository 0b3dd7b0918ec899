package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CPResultPresenter;
import org.brinotra.mobile.util.Utils;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Presenter for college predictor results and report downloads.
 */
public class CPResultPresenterImpl implements CPResultPresenter {

    private ResponseListener listener;
    private Subscription subscription;

    public CPResultPresenterImpl(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void getCollegePredictorResultInsight(String query, int requestCode) {
        listener.startProgress();
    }

    /**
     * Shows progress only for the first range (range 0) of the overall result.
     *
     * @param query       , JSON of params to be passed
     * @param requestCode , APIKeys constants value
     * @param update      , whether progress should be shown
     */
    @Override
    public void getCollegePredictorResultOverall(String query, boolean update, int requestCode) {
        // Falls back to range 0 when the query is not JSON or has no "range", so progress still
        // shows.
        int range = 0;
        try {
            range = new JSONObject(query).getInt("range");
        } catch (Exception e) {
            Utils.printLog("Exception", e.toString());
        }
        // Ranges other than 0 load without progress, whatever the update flag says.
        if (range == 0) {
            if (listener != null && update) {
                listener.startProgress();
            }
        }
    }

    @Override
    public void downloadReport(String query, int requestCode) {
        if (listener != null) {
            listener.startProgress();
        }
    }

    /**
     * @return true, when no n/w call was made or the last one is unsubscribed
     */
    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

    /**
     * It unsubscribed all the n/w call invoked by it. Use to avoid the leakage
     */
    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
