/*
 * Chat panel for a call: it inflates its layout, binds its child views and lists messages in a
 * RecyclerView that starts with a local system notice followed by any messages passed in. Typed
 * text is sent through RongIMClient and joins the list only once the send succeeds; addMsg appends
 * messages from elsewhere, and close asks ViewManager to take the panel off the window.
 */
package com.beltavex.archeryplus.ui.call;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */
public class MsgLayout extends LinearLayout {
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * The adapter receives this same list, so each add followed by notifyDataSetChanged shows the
     * new row.
     */
    private List<Message> messageList=new ArrayList<>();
    MessageAdapter messageAdapter;

    public MsgLayout(Context context, List<Message> chats) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_window_battle_msg, this);
        // Must follow the inflate call, since binding finds the child views by id and fails if
        // they are missing.
        ButterKnife.bind(this);
        messageList.add(buildMessage(context.getResources().getString(R.string.system_message),true));
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        //记录是否有有未断开的会话
        if (chats!=null&&chats.size()>0){
            // Null or empty chats leave only the system notice; otherwise earlier messages follow
            // it in the given order.
            messageList.addAll(chats);
        }
        messageAdapter=new MessageAdapter(context,messageList);
        recyclerview.setAdapter(messageAdapter);
        // The list always holds at least the system notice, so this index is never negative.
        recyclerview.scrollToPosition(messageList.size()-1);

    }
    /**
     * Refreshes every row rather than only the inserted one, then scrolls so the newest message
     * shows.
     */
    public void addMsg(Message message){
        messageList.add(message);
        messageAdapter.notifyDataSetChanged();
        recyclerview.scrollToPosition(messageList.size()-1);
    }

    /**
     * Targets ViewManager.getId() as a chat-room message, or a system one when isSystem is set.
     * When the cached homepage has user info, the level goes into the extra as JSON such as
     * {"level":3}, and id, name and avatar URI (null for an empty avatar) into the user info; any
     * exception is logged and the message is returned without that data.
     */
    private Message buildMessage(String message,boolean isSystem){
        TextMessage myTextMessage = TextMessage.obtain(message);
        Message message1;
        message1= Message.obtain(ViewManager.getId(), Conversation.ConversationType.CHATROOM, myTextMessage);
        if (isSystem){
            message1.setConversationType(Conversation.ConversationType.SYSTEM);
        }

        try {
            if (DemoCache.getUserHomepage()!=null){
                UserHomepage.UserInfoBean userInfoBean = DemoCache.getUserHomepage().getUserInfo();
                if (userInfoBean!=null){
                    JSONObject json = new JSONObject();
                    json.put("level",userInfoBean.getLevel());
                    myTextMessage.setExtra(json.toJSONString());

                    if (!TextUtils.isEmpty(userInfoBean.getAvatar())){
                        myTextMessage.setUserInfo(new UserInfo(userInfoBean.getUserId(),userInfoBean.getUsername(),Uri.parse(userInfoBean.getAvatar())));
                    }else {
                        myTextMessage.setUserInfo(new UserInfo(userInfoBean.getUserId(),userInfoBean.getUsername(),null));
                    }
                }
            }
        }catch (Exception e){
            Loger.e("消息构建异常"+e.toString());
        }


        return message1;
    }
    @OnClick({R.id.close, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Casts the context, so the panel must be built with an Activity context.
                ViewManager.removeMsgFromWindow((Activity)getContext());
                break;
            case R.id.send:
                String message = etInput.getText().toString();
                // Empty input only shows a toast; nothing is sent.
                if (TextUtils.isEmpty(message)){
                    ToasUtil.showCenterToast("请输入消息");
                    return;

                }
                // Sent with null push content and data; the input is cleared only on success, so
                // failed text stays for another try.
                RongIMClient.getInstance().sendMessage(buildMessage(message,false), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Adds the message object handed back by the callback.
                        messageList.add(message);
                        messageAdapter.notifyDataSetChanged();
                        recyclerview.scrollToPosition(messageList.size()-1);
                        etInput.setText("");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Loger.e(errorCode.getValue()+"发送失败"+errorCode.getMessage());
                        ToasUtil.showCenterToast(getContext(),"发送失败");
                    }
                });

                break;
        }
    }
}
