// Replacement for Rong IMKit's conversation screen (io.rong, not served here): the messages of one
// conversation kept by the in-process RongIMClient, and a text box that sends a TextMessage through
// it; messages that arrive for this conversation are added while the screen is open.
package io.rong.imkit.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongConversationActivity extends Activity {

    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private EditText input;

    private final RongIMClient.OnReceiveMessageWrapperListener receiver =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    if (message.getConversationType() == type && targetId.equals(message.getTargetId())) {
                        adapter.add(line(message));
                        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
                    }
                    return false;
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String typeName = getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        type = typeName == null ? Conversation.ConversationType.PRIVATE
                : Conversation.ConversationType.valueOf(typeName);
        targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        if (targetId == null) {
            targetId = "";
        }
        setTitle(targetId);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        for (Message message : RongIMClient.getInstance().getHistoryMessages(type, targetId)) {
            adapter.add(line(message));
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        RongIMClient.addOnReceiveMessageListener(receiver);
    }

    @Override
    protected void onDestroy() {
        RongIMClient.removeOnReceiveMessageListener(receiver);
        super.onDestroy();
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        // onAttached is left empty, so a sent line appears only once onSuccess runs. IMKit shows
        // the message as soon as it is stored, with a sending state.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                input.setText("");
                adapter.add(line(message));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                adapter.add("(" + errorCode.getMessage() + ") " + text(message));
            }
        });
    }

    private static String line(Message message) {
        String who = message.getSenderUserId() == null ? "" : message.getSenderUserId() + ": ";
        return who + text(message);
    }

    private static String text(Message message) {
        return message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
    }
}
