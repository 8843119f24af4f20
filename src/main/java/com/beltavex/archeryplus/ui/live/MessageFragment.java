/*
 * Shows the message list of a broadcast room and turns double taps on two spacer views into a
 * ClickThumbEvent posted on the bus. afterBindView registers the fragment on the default EventBus,
 * seeds the list with one system message built from a string resource and hands the list to the
 * adapter. Later, Message events posted on the bus are appended on the main thread, and the list
 * scrolls to the newest one. buildMessage attaches the current user's level and profile from
 * DemoCache to the text message when that data is present.
 */
package com.beltavex.archeryplus.ui.live;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.event.ClickThumbEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.ui.gift.DoubleClickProcess;
import com.beltavex.archeryplus.util.tool.Loger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment{

    private String broadCastId;
    MessageAdapter messageAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spaceline)
    Space spaceline;
    @BindView(R.id.tv)
    Space tv;
    /**
     * Shared with the adapter and only appended to, so positions already shown never shift.
     */
    private List<Message> messageList = new ArrayList<>();

    public static MessageFragment getInstance(String broadCastId){
        MessageFragment  fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("broadCastId", broadCastId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            broadCastId = getArguments().getString("broadCastId");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in afterBindView. Because it happens here and not when the
        // view is torn down, events keep being delivered until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void afterBindView() {
        // The check prevents a second registration, which EventBus rejects with an exception, when
        // the view is bound again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Message message = buildMessage(getResources().getString(R.string.system_message), true);
        messageList.add(message);
        messageAdapter = new MessageAdapter(getContext(), messageList);
        messageAdapter.setType(2);
        recyclerView.setAdapter(messageAdapter);

        // One detector serves both spacer views, so touches on either feed the same double-tap
        // detection; a single tap does nothing.
        DoubleClickProcess doubleClickProcess = new DoubleClickProcess(getContext(),new DoubleClickProcess.OnClickDoubleLisener() {
            @Override
            public void onDoubleClick(int postX, int postY) {
                EventBus.getDefault().post(new ClickThumbEvent());
            }

            @Override
            public void onClick(int postX, int postY) {

            }
        });
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets it decide whether the touch is consumed or
                // passed on to the views underneath.
                boolean isConsume = doubleClickProcess.onTouchEvent(event);
                return isConsume;
            }
        });

        spaceline.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isConsume = doubleClickProcess.onTouchEvent(event);
                return isConsume;
            }
        });

    }

    /**
     * Runs on the main thread because it touches the adapter and the recycler view. The scroll is
     * skipped when the view is not bound. For example, with the system message and three chat
     * messages the list has 4 entries and scrolls to position 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message){
        messageList.add(message);
        messageAdapter.notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(messageList.size()-1);
        }
    }

    /**
     * Builds a chatroom message addressed to this room. isSystem switches its conversation type to
     * SYSTEM, which is how afterBindView marks the opening notice.
     */
    private Message buildMessage(String content, boolean isSystem){
        TextMessage textMessage = TextMessage.obtain(content);
        Message message = Message.obtain(broadCastId, Conversation.ConversationType.CHATROOM, textMessage);
        if (isSystem){
            message.setConversationType(Conversation.ConversationType.SYSTEM);
        }

        // Any failure while reading the cached user or filling in the extra is only logged. The
        // message is still returned, without whatever parts were not yet set.
        try {
            if (DemoCache.getUserHomepage() != null){
                UserHomepage.UserInfoBean userInfo = DemoCache.getUserHomepage().getUserInfo();
                if (userInfo != null){
                    // The extra is a JSON object that holds only the user's level, for example
                    // {"level":3}.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("level", userInfo.getLevel());
                    textMessage.setExtra(jsonObject.toJSONString());
                    // An empty avatar gives a null portrait URI instead of parsing an empty
                    // string.
                    if (!TextUtils.isEmpty(userInfo.getAvatar())){
                        UserInfo userInfo1 = new UserInfo(userInfo.getUserId(), userInfo.getUsername(), Uri.parse(userInfo.getAvatar()));
                        textMessage.setUserInfo(userInfo1);
                    }else {
                        UserInfo userInfo1 = new UserInfo(userInfo.getUserId(), userInfo.getUsername(), null);
                        textMessage.setUserInfo(userInfo1);
                    }

                }
            }
        }catch (Exception e){
            Loger.e("消息构建异常"+e.toString());
        }

        return message;
    }
}
