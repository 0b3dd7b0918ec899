/*
 * Opens a chat with the expert passed in the "expert" extra and shows its history. onCreate sends
 * request 1 to create or fetch the chat room, and onResponse parses each reply according to its
 * request id. On success of request 1 it shows the expert's online state and sends request 2 for
 * that room's history; that reply then replaces the message list and scrolls to its last message.
 * Any other parse status shows a general error toast.
 */
package org.brinotra.mobile.expertchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.JsonWriter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ChatParser;
import org.brinotra.mobile.expertchat.adapter.MessageListAdapter;
import org.brinotra.mobile.expertchat.models.BaseMessage;
import org.brinotra.mobile.expertchat.models.ChatRoom;
import org.brinotra.mobile.expertchat.models.ExpertProfile;
import org.brinotra.mobile.expertchat.presenter.ChatPresenter;
import org.brinotra.mobile.expertchat.presenter.ChatPresenterImpl;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Chat with the expert of the "expert" extra: creates or gets the chat room with that expert
 * (request 1), then loads the room's conversation history (request 2) into the message list.
 * Whether the user may chat is decided by the server when the room is asked for.
 */
public class ChatActivity extends BaseActivity implements ResponseListener {
    private static final String SCREEN_ID = "expert_chat";
    private ChatPresenter mChatPresenter;
    private MessageListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView txtExpertStatus;
    private ExpertProfile expertProfile;
    /**
     * True when the screen was opened from a push; read in onBackPressed.
     */
    private boolean isFromPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        expertProfile = getIntent().getParcelableExtra("expert");
        isFromPush = getIntent().getBooleanExtra("isPushedData", false);
        if (expertProfile == null || expertProfile.getExpert() == null) {
            finish();
            // Without an expert nothing can be requested, so the screen closes; the return stops
            // the rest of onCreate from reading the null profile.
            return;
        }
        ((Toolbar) findViewById(R.id.chat_toolbar_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.txt_expert)).setText(expertProfile.getExpert().getName());
        ImageLoader.getInstance().displayImage(expertProfile.getProfilePic(), (ImageView) findViewById(R.id.img_expert));
        txtExpertStatus = findViewById(R.id.txt_expert_status);

        mRecyclerView = findViewById(R.id.reyclerview_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom of the screen.
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MessageListAdapter(this, new ArrayList<BaseMessage>());
        mRecyclerView.setAdapter(mAdapter);

        // The presenter is built with the stored tokens and reports back to this activity through
        // ResponseListener, where request ids 1 and 2 tell room and history replies apart.
        mChatPresenter = new ChatPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        mChatPresenter.createChatRoom(getChatRoomJson(), 1);
    }

    private String getChatRoomJson() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            // The room is keyed on the expert's uid.
            writer.name("friend_uid").value(expertProfile.getExpert().getUid());
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    @Override
    public void onResponse(Reader data, final int requestId) {
        // Responses arrive on a computation thread; parsing stays here, views are touched on the
        // UI thread.
        final ChatParser parser = new ChatParser();
        // The request id picks the parser method, so any id other than 1 is treated as a history
        // reply.
        final int status = requestId == 1 ? parser.parseRoom(this, data) : parser.parseChatHistory(this, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 counts as success for either request; anything else shows the same
                // toast and sends no further request.
                if (status != 5) {
                    setToastMethod(getString(R.string.generalError2));
                } else if (requestId == 1) {
                    ChatRoom chatRoom = parser.getChatRoom();
                    txtExpertStatus.setText(chatRoom.isIs_online() ? "Online" : "Offline");
                    // The history request is chained from the room reply, so it is sent only once
                    // the room id is known; null is passed as its second argument.
                    mChatPresenter.chatHistory(chatRoom.getRoomId(), null, 2);
                } else {
                    // The adapter gets its own copy of the parsed list, and the guard below avoids
                    // scrolling to position -1 when the history is empty.
                    mAdapter.setItems(new ArrayList<>(parser.getMessagesList()));
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getItemCount() > 0)
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // The error text comes from Utils.onViewError with this screen's id and the first extra
        // argument turned into a string.
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, shouldHandle[0] + ""));
    }

    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }
        // A single dialog is reused. It is shown only if it has a window, is not already showing
        // and the activity is not finishing, and the user cannot cancel it.
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a push the chat is the only screen, so back returns to the home screen.
        if (isFromPush) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a home screen already in the task, clearing what
            // sits above it, and super.onBackPressed still closes this chat.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
