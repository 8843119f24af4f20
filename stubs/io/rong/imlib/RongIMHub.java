// Part of the Rong IM replacement (io.rong, not served here; the real SDK talks to the vendor's
// servers through native code): the in-process "server". Each connected user is an Endpoint; the
// hub keeps who is in which chat room and passes a sent message to the other endpoints it is for:
// a CHATROOM (or SYSTEM notice sent into a room) message to the room's other members, a PRIVATE one
// to the user it is addressed to. The app's RongIMClient is one endpoint; a test can make another
// (new RongIMHub.Endpoint("user2", listener)) to play a second user. Delivery is posted to the main
// looper, as the SDK calls back on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public final class RongIMHub {

    /** Receives the messages delivered to an endpoint. */
    public interface Receiver {
        void onReceived(Message message);
    }

    /** One connected user. */
    public static class Endpoint {
        private final String userId;
        private final Receiver receiver;
        private final Set<String> chatRooms = new HashSet<>();

        public Endpoint(String userId, Receiver receiver) {
            this.userId = userId;
            this.receiver = receiver;
            synchronized (ENDPOINTS) {
                ENDPOINTS.add(this);
            }
        }

        public String getUserId() {
            return userId;
        }

        public void joinChatRoom(String roomId) {
            synchronized (ENDPOINTS) {
                chatRooms.add(roomId);
            }
        }

        public void quitChatRoom(String roomId) {
            synchronized (ENDPOINTS) {
                chatRooms.remove(roomId);
            }
        }

        public boolean isInChatRoom(String roomId) {
            synchronized (ENDPOINTS) {
                return chatRooms.contains(roomId);
            }
        }

        /** Stamps the message with this sender and hands it to the hub. */
        public void send(Message message) {
            message.setSenderUserId(userId);
            // One counter serves the whole process, so the sender and every receiver see the same
            // id. In the SDK each device's local store numbers its own messages.
            message.setMessageId(NEXT_ID.incrementAndGet());
            // This is the local clock, whereas the SDK's sent time comes from its server.
            message.setSentTime(System.currentTimeMillis());
            deliver(this, message);
        }

        public void disconnect() {
            synchronized (ENDPOINTS) {
                chatRooms.clear();
                ENDPOINTS.remove(this);
            }
        }
    }

    private static final List<Endpoint> ENDPOINTS = new ArrayList<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RongIMHub() {
    }

    /** The users now in a chat room (the stand-in server counts a live's viewers from them). */
    public static List<String> usersInChatRoom(String roomId) {
        List<String> users = new ArrayList<>();
        synchronized (ENDPOINTS) {
            for (Endpoint endpoint : ENDPOINTS) {
                if (endpoint.chatRooms.contains(roomId) && !users.contains(endpoint.userId)) {
                    users.add(endpoint.userId);
                }
            }
        }
        return users;
    }

    private static void deliver(Endpoint from, Message message) {
        String target = message.getTargetId();
        List<Endpoint> receivers = new ArrayList<>();
        synchronized (ENDPOINTS) {
            boolean room = message.getConversationType() == Conversation.ConversationType.CHATROOM
                    || message.getConversationType() == Conversation.ConversationType.SYSTEM;
            for (Endpoint endpoint : ENDPOINTS) {
                if (endpoint == from) {
                    continue;
                }
                if (room ? endpoint.chatRooms.contains(target) : endpoint.userId.equals(target)) {
                    receivers.add(endpoint);
                }
            }
        }
        for (final Endpoint endpoint : receivers) {
            // a private conversation is named by the other party
            final Message copy = message.getConversationType() == Conversation.ConversationType.PRIVATE
                    ? message.copyFor(from.userId) : message.copyFor(target);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    endpoint.receiver.onReceived(copy);
                }
            });
        }
    }
}
