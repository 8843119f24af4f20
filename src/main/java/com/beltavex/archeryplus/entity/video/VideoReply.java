/*
 * Models one reply: its id, a VideoUser, a long timestamp, text, a thumb-up count and flag, a
 * publish flag, and an optional nested reply. Every field has a plain getter and setter with no
 * checks, so the object keeps none of its fields in step on its own.
 */
package com.beltavex.archeryplus.entity.video;

public class VideoReply   {

    private String id;
    private VideoUser userRewardHistory;
    private long timestamp;
    private String content;
    /**
     * Changing this does not touch thumbuped, and the reverse is also true. A caller toggling a
     * thumb-up has to update both.
     */
    private int thumbupCount;
    private boolean thumbuped;
    private boolean publish;
    /**
     * Has the same type as the enclosing class, so replies can chain one inside another. The chain
     * ends at a null reply, which is the default. Nothing here stops a reply from being set to
     * itself, so code walking the chain should not assume it ends.
     */
    private VideoReply reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public VideoUser getUserRewardHistory() {
        return userRewardHistory;
    }

    public void setUserRewardHistory(VideoUser userRewardHistory) {
        this.userRewardHistory = userRewardHistory;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getThumbupCount() {
        return thumbupCount;
    }

    public void setThumbupCount(int thumbupCount) {
        this.thumbupCount = thumbupCount;
    }

    public boolean isThumbuped() {
        return thumbuped;
    }

    public void setThumbuped(boolean thumbuped) {
        this.thumbuped = thumbuped;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public VideoReply getReply() {
        return reply;
    }

    public void setReply(VideoReply reply) {
        this.reply = reply;
    }
}
