/*
 * Shows a chat layout and, half a second after creation, passes the stored user's email, nickname
 * and phone to Crisp.User. The toolbar's navigation icon acts as back. Every resume passes
 * FIREBASE_SCREEN_NAME to Utility.captureFirebaseScreen. If setting any Crisp field throws, the
 * error is logged and the activity closes.
 */
package org.brinotra.mobile.prepare.crisp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import im.crisp.sdk.Crisp;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.Preferences;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class LearnCrispChatActivity extends BaseActivity {
    private static String TAG = LearnCrispChatActivity.class.getSimpleName();
    private static String FIREBASE_SCREEN_NAME = "learn_crisp_chat_screen";

    private Toolbar toolbar_crisp_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_crisp_chat);

        initViews();

        // A Handler created with no looper argument binds to the thread running onCreate, so the
        // delayed task runs on that same thread 500 ms later.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCrispProperties();
            }
        }, 500);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.captureFirebaseScreen(LearnCrispChatActivity.this, FIREBASE_SCREEN_NAME);
    }

    private void initViews() {
        toolbar_crisp_chat = findViewById(R.id.toolbar_crisp_chat);

        setListeners();
    }

    private void setListeners() {
        toolbar_crisp_chat.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Fields are set one after another, so an exception stops at that field and the remaining ones
     * are skipped before finish is called.
     */
    private void setCrispProperties() {
        try {
            Crisp.User.setEmail(Preferences.getUserEmailLearn(LearnCrispChatActivity.this));
            Crisp.User.setNickname(Preferences.getUserNameLearn(LearnCrispChatActivity.this));
            Crisp.User.setPhone(Preferences.getUserMobileLearn(LearnCrispChatActivity.this));
        } catch (Exception ex) {
            Utils.printLog(TAG ,"->" + ex);
            finish();
        }
    }
}
