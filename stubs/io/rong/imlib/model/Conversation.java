// Replacement for Rong IMLib's Conversation (io.rong, not served here; the real SDK is native): one
// conversation kept by the in-process IM of this stand-in (see io.rong.imlib.RongIMHub).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, CHATROOM, SYSTEM
    }

    private final ConversationType conversationType;
    private final String targetId;
    private int unreadMessageCount;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }
}
