package com.beltavex.archeryplus.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.entity.battle.InviteEntity;
import com.beltavex.archeryplus.entity.message.MessageEntity;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.request.MessageRequest;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The application. The SDKs start in init(), which runs once the user has agreed to the terms
 * (first launch: from the splash dialog; later launches: here at start). It also owns the
 * battle socket, opened with the address the server gives in init-config.
 */
public class ArcheryApp extends Application {

    /**
     * Folder in the object storage that uploads go to: PREFIX + user id + "/" + file.
     */
    public static final String PREFIX = "android/";

    /**
     * Set when a battle has ended (or was left), so late socket events are ignored.
     */
    public static boolean end;

    /**
     * Route tables in the form ARouter's annotation processor writes them (package
     * com.alibaba.android.arouter.routes): ARouter's own services, then one root per group of
     * this app's screens.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arena",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$battle",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$bounty",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$drygoods",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$mall",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$edu",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$register",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$shop",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$train",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$vip",
    };

    /**
     * Hands each received chat-room message on to the live screens (SeeLiveFragment,
     * SeeMultyLayerFragment, SeeMatchFragment, PersonalLiveFrament, MessageFragment, the battle
     * screens) as an EventBus event, and leaves it to the other listeners too. A sender's own line
     * is added by its screen on send (the IM does not return it); private messages stay with
     * MainActivity's unread count and the conversation screens. One listener for the process, as
     * the IM client keeps its listeners for the process.
     */
    private static final RongIMClient.OnReceiveMessageWrapperListener ROOM_MESSAGES = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                EventBus.getDefault().post(message);
            }
            return false;
        }
    };

    private static ArcheryApp instance;

    private boolean hasInit;
    private Socket socket;
    private String callTarget;

    public static ArcheryApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DemoCache.setContext(this);
        DemoCache.setVersion(versionName());
        // Agreed on an earlier launch: start the SDKs now.
        if (!EditorShare.isFirst()) {
            init();
        }
    }

    /**
     * Starts the SDKs; runs once.
     */
    public void init() {
        if (hasInit) {
            return;
        }
        hasInit = true;
        initRouter();
        RongIM.addOnReceiveMessageListener(ROOM_MESSAGES);
    }

    /**
     * ARouter looks for its route tables by scanning the installed dex files. It also keeps the
     * table names of the installed version in its cache and loads them from there, which is the
     * path used here: the tables of this build are written into that cache before init (a group
     * whose screens are not in the build yet has no table class and is left out).
     */
    private void initRouter() {
        Set<String> tables = new HashSet<>();
        for (String table : ROUTE_TABLES) {
            try {
                Class.forName(table);
                tables.add(table);
            } catch (ClassNotFoundException e) {
                Loger.e("ARouter table not in this build: " + table);
            }
        }
        PackageInfo info = packageInfo();
        SharedPreferences.Editor editor = getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit();
        editor.putStringSet(Consts.AROUTER_SP_KEY_MAP, tables);
        if (info != null) {
            editor.putString(Consts.LAST_VERSION_NAME, info.versionName);
            editor.putInt(Consts.LAST_VERSION_CODE, info.versionCode);
        }
        editor.commit();
        ARouter.init(this);
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private String versionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * Opens the battle socket to url (from init-config); on every (re)connect the user is
     * announced with sendInitMessage. A socket already open to another address is closed first.
     */
    public void connectSocket(String url) {
        if (url == null) {
            return;
        }
        if (socket != null) {
            if (socket.connected()) {
                return;
            }
            socket.off();
            socket.close();
        }
        try {
            socket = IO.socket(url);
        } catch (URISyntaxException e) {
            Loger.e("socket地址错误" + url);
            return;
        }
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Loger.e("socket连接成功");
                sendInitMessage();
                pollMessages();
            }
        });
        // A player's shooting or scores of the round changed the room: the score stages
        // (SubmitScoreFragment/2, ReceiveScoreFragment/2) take it as a RoomInfo event.
        socket.on("finish_shooting_callback", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                RoomInfo room = JSON.parseObject(String.valueOf(args[0]), BattleRoom.class).getRoom();
                if (room != null) {
                    EventBus.getDefault().post(room);
                }
            }
        });
        // An invitation into a battle room: MainActivity / BattleRoomActivity show InviteDailog.
        socket.on("invite_user_callback", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                InviteEntity invite = JSON.parseObject(String.valueOf(args[0]), InviteEntity.class);
                if (invite.getRoom() != null) {
                    EventBus.getDefault().post(invite);
                }
            }
        });
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Loger.e("socket断开");
            }
        });
        socket.connect();
    }

    /**
     * The battle socket, or null before init-config gave its address.
     */
    public Socket getSocket() {
        return socket;
    }

    /**
     * Announces this user (id, token, app version) on the socket; the server answers with
     * "init_callback".
     */
    public void sendInitMessage() {
        if (socket == null) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", DemoCache.getUserId());
        object.put("accessToken", DemoCache.getToken());
        object.put("version", DemoCache.getVersion());
        socket.emit("init", object.toString());
    }

    /**
     * Fetches the notifications the server keeps for this user (friend requests, follows,
     * replies...) and posts them as the MessageEntity event that MainActivity stores and
     * acknowledges and the message tabs show. Runs on the socket's thread, once per connect.
     */
    @SuppressWarnings("deprecation")
    private void pollMessages() {
        MessageRequest request = new MessageRequest();
        request.setUserId(DemoCache.getUserId());
        try {
            MessageEntity messages = HttpManager.getInstance().getApiService()
                    .getMessage("Bearer " + DemoCache.getToken(), request).execute().body();
            if (messages != null && messages.getMessages() != null) {
                EventBus.getDefault().post(messages);
            }
        } catch (IOException e) {
            Loger.e("获取通知失败" + e);
        }
    }

    /**
     * Sends one live-room message on the socket.
     */
    public void sendMsg(String event, JSONObject object) {
        if (socket == null) {
            return;
        }
        socket.emit(event, object.toString());
    }

    /**
     * Voice chat with the opponent during a battle: the owner calls the joiner, the joiner accepts
     * with the owner as target, either side hangs up when the battle ends.
     */
    public void startCall(String targetId) {
        callTarget = targetId;
        ChatPlayer.getInstance().startChat(targetId);
    }

    public void acceptCall(String targetId) {
        callTarget = targetId;
        ChatPlayer.getInstance().startChat(targetId);
    }

    public void hangUp() {
        callTarget = null;
        ChatPlayer.getInstance().stopChat();
    }
}
