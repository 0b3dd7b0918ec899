package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.services.FcmListenerService;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J16: an answer pushed through FCM is stored and listed in the bell; a tap opens that answer. */
public class NotificationBellTest extends AppTestCase {

    @Test
    public void aPushedAnswerIsListedAndOpens() {
        Robolectric.setupService(FcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("action_type", "answer").addData("question_nid", "31").addData("answer_nid", "77")
                .addData("nt", "Meera answered \"Which branch has the best labs?\"").build());
        // as the home menu's bell opens it
        NotificationBellActivity bell = start(NotificationBellActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        assertTrue(texts(bell), texts(bell).contains("[Meera answered \"Which branch has the best labs?\"]"));

        RecyclerView list = bell.findViewById(R.id.notification_list_recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title).performClick();
        Intent next = nextStarted(bell);
        assertEquals(AnswerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("ans_nid", 0));
    }
}
