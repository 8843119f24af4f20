/*
 * Shows a full-width chat panel anchored at the bottom for one chat room. It keeps its own message
 * list, started from the chats passed in, and a RecyclerView adapter works over that same list.
 * Send builds a text message for chatRoomId and sends it through RongIMClient. Only on success is
 * the message appended, the input cleared and the page listener told. addMsg grows the list and
 * always scrolls to the newest entry.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 对战聊天框：显示聊天室（房间 id）里已有的消息，发送文字消息；发出的消息通过
 * OnSendMessageLisener 交给页面记录。
 */
public class MsgDialog extends Dialog {

    /**
     * Shared with messageAdapter, so changes here appear after a notify call; it is a separate
     * list object from the caller's chats.
     */
    private List<Message> messageList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private RecyclerView recyclerView;
    private EditText etInput;
    private String chatRoomId;
    private OnSendMessageLisener onSendMessageLisener;

    public MsgDialog(Context context, List<Message> chats, String chatRoomId) {
        super(context, R.style.shape_dialog);
        this.chatRoomId = chatRoomId;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_window_battle_msg, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.recyclerview);
        etInput = view.findViewById(R.id.et_input);
        TextView close = view.findViewById(R.id.close);
        TextView send = view.findViewById(R.id.send);
        // A null chats list just starts the panel empty.
        if (chats != null) {
            messageList.addAll(chats);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new MessageAdapter(context, messageList);
        recyclerView.setAdapter(messageAdapter);
        // Scrolls only when there is something to show, because on an empty list size - 1 would be
        // -1.
        if (messageList.size() > 0) {
            recyclerView.scrollToPosition(messageList.size() - 1);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Full width at the bottom of the screen, with height following the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    private void send() {
        // The text is not trimmed: only a zero-length input is refused, and the text is sent as
        // typed.
        String text = etInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToasUtil.showCenterToast("请输入消息");
            return;
        }
        // Addressed to the chat room id with the CHATROOM conversation type.
        Message message = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, TextMessage.obtain(text));
        // The callback runs later; nothing is added to the list until the send succeeds.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // The sent message is appended through addMsg. The input is then cleared, so the
                // text disappears only after a successful send.
                addMsg(message);
                etInput.setText("");
                if (onSendMessageLisener != null) {
                    onSendMessageLisener.onSendMessage(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // On failure the typed text stays in the input, so it can be sent again.
                Loger.e("发送失败" + errorCode);
                ToasUtil.showCenterToast("发送失败");
            }
        });
    }

    public void addMsg(Message message) {
        messageList.add(message);
        // Rebinds the whole list, then scrolls to the entry just added at size - 1.
        messageAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(messageList.size() - 1);
    }

    public void setOnSendMessageLisener(OnSendMessageLisener onSendMessageLisener) {
        this.onSendMessageLisener = onSendMessageLisener;
    }

    public interface OnSendMessageLisener {
        void onSendMessage(Message message);
    }
}
