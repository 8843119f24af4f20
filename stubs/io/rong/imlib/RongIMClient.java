// Replacement for Rong IMLib's RongIMClient (io.rong, not served here; the real SDK is native and
// talks to the vendor's servers). It connects in-process (the user id is read from the token, see
// connect), joins and leaves chat rooms, sends messages through io.rong.imlib.RongIMHub to the other
// users of this process, keeps the private/system conversations with their unread counts and hands
// received messages to the listeners added with RongIM.addOnReceiveMessageListener. Callbacks come
// on the main looper.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_CHATROOM_NOT_EXIST(23410, "chat room id is empty"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_TOKEN_EXPIRE(31020),
        RC_CONNECT_TIMEOUT(34006);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0),
        DATABASE_OPEN_ERROR(33002);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** getValue() 0 = connected, as the app checks. */
    public enum ConnectionStatus {
        CONNECTED(0),
        CONNECTING(1),
        UNCONNECTED(-1),
        SIGN_OUT(12);

        private final int value;

        ConnectionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * @param left messages still to come in this batch; @param hasPackage more batches on the
         * server; @param offline a message kept while the user was away. @return handled
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Message> history = new ArrayList<>();
    private RongIMHub.Endpoint endpoint;
    private ConnectionStatus status = ConnectionStatus.UNCONNECTED;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects as the user the token names: the token is the user id, optionally followed by "@" and
     * anything else (the stand-in server hands out such tokens). An empty token is refused.
     */
    public static void connect(final String token, int timeLimit, final ConnectCallback callback) {
        // timeLimit is ignored here, so a connection never times out. The SDK instead gives up
        // with RC_CONNECT_TIMEOUT once that many seconds pass without a connection.
        INSTANCE.doConnect(token, callback);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !RECEIVE_LISTENERS.contains(listener)) {
            RECEIVE_LISTENERS.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    private synchronized void doConnect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    }
                }
            });
            return;
        }
        int at = token.indexOf('@');
        final String userId = at > 0 ? token.substring(0, at) : token;
        if (endpoint != null && !endpoint.getUserId().equals(userId)) {
            disconnect();
        }
        if (endpoint == null) {
            endpoint = new RongIMHub.Endpoint(userId, new RongIMHub.Receiver() {
                @Override
                public void onReceived(Message message) {
                    receive(message);
                }
            });
        }
        status = ConnectionStatus.CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                }
            }
        });
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return endpoint == null ? null : endpoint.getUserId();
    }

    public synchronized void logout() {
        disconnect();
        status = ConnectionStatus.SIGN_OUT;
    }

    /**
     * This stub keeps conversations and history only in memory, so a disconnect or logout forgets
     * all of them, and so does connecting as another user. The SDK stores them in a local database
     * that outlasts a reconnect.
     */
    private void disconnect() {
        if (endpoint != null) {
            endpoint.disconnect();
            endpoint = null;
        }
        conversations.clear();
        history.clear();
        status = ConnectionStatus.UNCONNECTED;
    }

    /**
     * defMessageCount is ignored here, so joining a room brings no earlier room messages. The SDK
     * pulls that many recent room messages on joining.
     */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        final RongIMHub.Endpoint self = connectedEndpoint();
        post(new Runnable() {
            @Override
            public void run() {
                if (self == null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                } else if (TextUtils.isEmpty(chatRoomId)) {
                    callback.onError(ErrorCode.RC_CHATROOM_NOT_EXIST);
                } else {
                    self.joinChatRoom(chatRoomId);
                    callback.onSuccess();
                }
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        final RongIMHub.Endpoint self = connectedEndpoint();
        post(new Runnable() {
            @Override
            public void run() {
                if (self == null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                } else if (!self.isInChatRoom(chatRoomId)) {
                    callback.onError(ErrorCode.NOT_IN_CHATROOM);
                } else {
                    self.quitChatRoom(chatRoomId);
                    callback.onSuccess();
                }
            }
        });
    }

    /** pushContent / pushData are for offline pushes, which this stand-in does not send. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final RongIMHub.Endpoint self = connectedEndpoint();
        if (callback != null) {
            callback.onAttached(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (self == null) {
                    if (callback != null) {
                        callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                    }
                    return;
                }
                boolean room = message.getConversationType() != Conversation.ConversationType.PRIVATE;
                if (room && !self.isInChatRoom(message.getTargetId())) {
                    if (callback != null) {
                        callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                    }
                    return;
                }
                self.send(message);
                if (!room) {
                    keep(message, false);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Conversation conversation : conversations.values()) {
                total += conversation.getUnreadMessageCount();
            }
        }
        final int count = total;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(count);
            }
        });
    }

    /** Answers null when there is no such conversation yet, as the SDK does. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                final ResultCallback<Conversation> callback) {
        final Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(conversation);
            }
        });
    }

    /** The kept conversations, latest first (for the conversation list screen). */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** The kept messages of one conversation, oldest first (for the conversation screen). */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message message : history) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                list.add(message);
            }
        }
        return list;
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    private synchronized RongIMHub.Endpoint connectedEndpoint() {
        return status == ConnectionStatus.CONNECTED ? endpoint : null;
    }

    private void receive(Message message) {
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            keep(message, true);
        }
        for (OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
            // This stub never delivers batches or offline messages, so left, hasPackage and
            // offline are always 0, false and false. The SDK passes the real values.
            if (listener.onReceived(message, 0, false, false)) {
                break;
            }
        }
    }

    private synchronized void keep(Message message, boolean incoming) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
        }
        conversation.setLatestMessage(message);
        if (incoming) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        conversations.put(key, conversation);
        history.add(message);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
