/*
 * Sends the dashboard's network requests through the API from the injected token service and
 * routes each response to the shared listener through a ResponseObserver. Every request method
 * follows the same pattern. It starts progress on the listener and builds the call, which runs on
 * a new thread, delivers on the computation scheduler and retries as RetryWithDelay allows. It
 * then records the subscription both as the latest and in the composite.
 */
package org.brinotra.mobile.prepare.dashboard.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DashboardPresenterImpl implements  DashboardPresenter{

    /**
     * Passed with every request: it is the first argument of loginOnLearn but the second in the
     * other three calls.
     */
    private static final String LEARN_SECRET_KEY = "YOUR_LEARN_SECRET_KEY";

    private ResponseListener mListener;
    private String mSaveUser;
    /**
     * Holds the most recent request; every request is also kept in subscriptions, so unSubscribe
     * cancels all requests still running.
     */
    private Subscription subscription;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private LearnApiTokenService mService;

    public DashboardPresenterImpl(ResponseListener listener, LearnApiTokenService learnApiTokenService){
        mListener = listener;
        mService = learnApiTokenService;
    }

    @Override
    public void postCheckUserOnLearn(String user_id, int request_code) {
        // Progress is started on the caller's thread before anything is sent.
        mListener.startProgress();
        // Because of observeOn, the ResponseObserver callbacks run on a computation thread, not
        // the Android main thread, so a listener that updates views has to move back to the main
        // thread itself. Both request-code slots get the same value, and the last argument here is
        // the user id.
        subscription = mService.getApi().loginOnLearn(LEARN_SECRET_KEY, user_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(
                        mListener,
                        request_code,
                        request_code,
                        user_id));
        // Adding each subscription to the composite keeps it cancellable by unSubscribe even after
        // a later request overwrites the subscription field.
        subscriptions.add(subscription);
    }

    @Override
    public void getUserExamList(String userId, String streamId, int request_code) {
        mListener.startProgress();
        // Same pipeline as postCheckUserOnLearn, but the stream id is the observer's extra value.
        subscription = mService.getApi().userSPGList(userId, LEARN_SECRET_KEY, streamId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(
                        mListener,
                        request_code,
                        request_code,
                        streamId));
        subscriptions.add(subscription);
    }

    @Override
    public void getUserDashboardData(String userId, int user_sellable_product_group_id, int entityId, int request_code) {
        mListener.startProgress();
        // The product-group id goes both to the API call and to the observer as its extra value.
        subscription = mService.getApi().getDashboard(userId, LEARN_SECRET_KEY, user_sellable_product_group_id, entityId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(
                        mListener,
                        request_code,
                        request_code,
                        user_sellable_product_group_id));
        subscriptions.add(subscription);
    }

    @Override
    public void getNotificationList(String userId, int request_code) {
        mListener.startProgress();
        // Unlike the other requests, the observer's extra value is the fixed 112 rather than a
        // request argument.
        subscription = mService.getApi().getNotificationData(userId, LEARN_SECRET_KEY)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(
                        mListener,
                        request_code,
                        request_code,
                        112));
        subscriptions.add(subscription);

    }

    @Override
    public boolean isUnSubscribe() {
        // Looks only at the latest request: true before any request, or once that one has finished
        // or been cancelled, even while earlier requests are still running.
        return (subscription == null || subscription.isUnsubscribed());
    }

    @Override
    public void unSubscribe() {
        // Cancels every request still running, not only the latest.
        subscriptions.clear();
        Utils.printLog("dashboard presenal impl","unSubscribe");
    }
}
