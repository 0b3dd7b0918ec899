/*
 * Handles incoming Firebase data messages. The payload is copied into a Bundle, and question and
 * answer pushes are stored in the local database, while other action types bump an expert-message
 * counter in preferences. NotificationBellActivity listeners are told through a local broadcast.
 * onMessageReceived sets the database and preference fields before setData reads them, and
 * payloads that CleverTap recognises are then handed to the CleverTap SDK to build the visible
 * notification.
 */
package org.brinotra.mobile.services;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.FcmMessageListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTHtml;
import com.onegravity.rteditor.api.format.RTSpanned;
import com.onegravity.rteditor.converter.ConverterHtmlToSpanned;

import java.util.Map;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.models.NotificationBean;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.NotificationBellActivity;

public class FcmListenerService extends FcmMessageListenerService {
    private static final String LOG_TAG = "FcmListenerService";
    private AppDBAdapter dbAdapter;
    public static final String ACTION_UPDATE_CHANNEL = "ACTION_UPDATE_CHANNEL";
    private PreferenceUtils preferenceUtils;

    public FcmListenerService() {
        super();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // These are set on every message because setData reads both fields and would throw
        // NullPointerException if it ran before them.
        dbAdapter = AppDBAdapter.getInstance(this);
        preferenceUtils = PreferenceUtils.getInstance(this);
        if (remoteMessage.getData().size() > 0) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> e : remoteMessage.getData().entrySet()) {
                Utils.printLog(LOG_TAG, "key=" + e.getKey() + "   value=" + e.getValue());
                bundle.putString(e.getKey(), e.getValue());
            }
            setData(bundle);
            // setData has already run, so a CleverTap payload is also broadcast and counted like
            // any other message.
            if (CleverTapAPI.getNotificationInfo(bundle).fromCleverTap) {
                // On Android 8.0 (API 26) and above, CleverTapHelper.createNotification runs
                // before CleverTap renders the payload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    new CleverTapHelper(getApplicationContext()).createNotification(getApplicationContext());
                }
                CleverTapAPI.createNotification(getApplicationContext(), bundle);
            }
        } else {
            Utils.printLog(LOG_TAG, "Not extra data");
        }

    }

    private void setData(Bundle bundle) {

        if (bundle != null) {
            NotificationBean notificationBean = new NotificationBean();
            String actionType = bundle.getString("action_type");
            // This is sent before action_type is checked, so every data message tells listeners
            // with qna_data false; a QnA push then sends a second broadcast with true.
            sendBroadcast(false);
            if (!StringUtils.isTextValid(actionType))
                return;
            Utils.printLog(LOG_TAG, "action_type.." + actionType);
            // Case is ignored, so Answer or QUESTION also match, and both ids are optional.
            if (actionType.equalsIgnoreCase("answer") || actionType.equalsIgnoreCase("question")) {
                notificationBean.setActionType(actionType);
                String nid = bundle.getString("question_nid");
                if (StringUtils.isTextValid(nid)) {
                    Utils.printLog(LOG_TAG, "Question Nid=" + nid);
                    notificationBean.setQuestionId(nid);
                }
                String answerNid = bundle.getString("answer_nid");
                if (StringUtils.isTextValid(answerNid)) {
                    Utils.printLog(LOG_TAG, "Answer Nid=" + answerNid);
                    notificationBean.setAnswerId(answerNid);
                }
                String message = bundle.getString("nt");
                if (StringUtils.isTextValid(message)) {
                    // The nt value is read as HTML and converted to spanned text, which becomes
                    // the title.
                    RTSpanned builder = (RTSpanned) new ConverterHtmlToSpanned()
                            .convert(new RTHtml(message)).convertTo(RTFormat.SPANNED);
                    notificationBean.setTitle(builder.getText());
                    Utils.printLog(LOG_TAG, "Title" + builder.getText());
                }
                notificationBean.setStatus(0);
                // The row is stored only when the bean has a title, as set from nt above; the true
                // broadcast below goes out regardless.
                if (notificationBean.getTitle() != null)
                    dbAdapter.insertQnAPushNotification(notificationBean);
                sendBroadcast(true);
            } else {
                // Any other action type counts as an expert message
                int counter = preferenceUtils.getInt("expert_message_counter", 0);
                preferenceUtils.saveInt("expert_message_counter", (counter + 1));
            }
        }
    }

    private void sendBroadcast(boolean hasQnAData) {
        // LocalBroadcastManager delivers this only to receivers registered inside the app for
        // DATA_RECEIVER_ACTION.
        Intent intent = new Intent();
        intent.putExtra("qna_data", hasQnAData);
        intent.setAction(NotificationBellActivity.DATA_RECEIVER_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
