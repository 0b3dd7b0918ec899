package org.brinotra.mobile.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.adapter.NotificationBellAdapter;

/**
 * The notification bell: the QnA push notifications stored by FcmListenerService, newest list
 * reloaded whenever the service broadcasts DATA_RECEIVER_ACTION. No server call.
 */
public class NotificationBellActivity extends BaseActivity {

    /** Local broadcast sent by FcmListenerService after it stored a push notification. */
    public static final String DATA_RECEIVER_ACTION = "org.brinotra.mobile.action.notification.bell";
    private NotificationBellAdapter adapter;

    private final BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.updateAdapter();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_bell);
        Toolbar toolbar = findViewById(R.id.notificationlist_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.notificationlist_toolbarTitle)).setText("Notifications");

        // The list is read from the database at once, and the adapter shows its own empty row.
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.txtNoData).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.notification_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationBellAdapter(this);
        recyclerView.setAdapter(adapter);
        LocalBroadcastManager.getInstance(this).registerReceiver(dataReceiver, new IntentFilter(DATA_RECEIVER_ACTION));
    }

    /**
     * Called by the adapter with the number of notifications it has marked seen; the home screen
     * refreshes its bell when this screen returns RESULT_OK.
     */
    public void passData(int count) {
        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver);
        super.onDestroy();
    }
}
