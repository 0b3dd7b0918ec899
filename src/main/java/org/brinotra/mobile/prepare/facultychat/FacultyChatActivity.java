/*
 * Opens a realtime Pusher connection when the chat screen is created and drops it when the screen
 * is destroyed. onCreate sets the layout, then createPusherConnection builds the client for the
 * ap2 cluster, connects, and subscribes to room-channel. listenEvent only logs. The client is kept
 * in a field so that onDestroy can disconnect it.
 */
package org.brinotra.mobile.prepare.facultychat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.Utils;

public class FacultyChatActivity extends AppCompatActivity {

    private static String TAG = "FacultyChatActivity";

    private Pusher pusher;
    private Channel channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_chat);
        createPusherConnection();
    }

    private void createPusherConnection() {
        Utils.printLog(TAG, "createPusherConnection");
        PusherOptions options = new PusherOptions();
        options.setCluster("ap2");

        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);


        pusher.connect();

        subscribeToChannel();
    }

    private void subscribeToChannel(){
        Utils.printLog(TAG, "subscribeToChannel 1");
        if(pusher != null && pusher.getConnection() != null){
            Utils.printLog(TAG, "subscribeToChannel 2");
            channel = pusher.subscribe("room-channel");
            listenEvent();
        }
    }

    private void listenEvent(){
        Utils.printLog(TAG, "listenEvent");
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before createPusherConnection has assigned
        // the client.
        if (pusher != null) {
            pusher.disconnect();
        }
        super.onDestroy();
    }
}
