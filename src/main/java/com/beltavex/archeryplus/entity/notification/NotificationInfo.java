/*
 * Holds one notification: id, type, sender, title, content, avatar and timestamp, the extra both
 * as a raw string and as a NotificationExtra, flat postId, replyId and createTime fields, and read
 * and agree flags. The class copies nothing itself. Whoever fills it must move values from ex into
 * the flat fields, and nothing keeps them in step afterwards.
 */
package com.beltavex.archeryplus.entity.notification;

/**
 * A notification as pushed and kept on the phone; postId, replyId and createTime are copied from
 * ex when it arrives.
 */
public class NotificationInfo {

    private String id;
    private String type;
    private String from;
    private String title;
    private String content;
    private String avatar;
    private long timestamp;
    /**
     * extra is kept as a plain string beside the typed ex. Setting one does not change the other.
     */
    private String extra;
    private NotificationExtra ex;
    private String postId;
    private String replyId;
    private String createTime;
    /**
     * read and agree default to false, so a new notification counts as unread until setRead(true)
     * is called.
     */
    private boolean read;
    private boolean agree;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public NotificationExtra getEx() {
        return ex;
    }

    public void setEx(NotificationExtra ex) {
        this.ex = ex;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean getAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}
