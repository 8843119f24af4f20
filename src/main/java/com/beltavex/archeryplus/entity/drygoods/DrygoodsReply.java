/*
 * Holds one reply as plain fields: id, content, timestamp, thumb-up count and flags, the author as
 * a VideoUser and the answered reply as a DrygoodsReplyTo.
 */
package com.beltavex.archeryplus.entity.drygoods;

import com.beltavex.archeryplus.entity.video.VideoUser;

/**
 * A reply to an article, with the reply it answers.
 */
public class DrygoodsReply {

    private String id;
    private String content;
    private long timestamp;
    private int thumbupCount;
    /**
     * thumbuped and hot are independent booleans, and setting thumbuped leaves thumbupCount
     * unchanged.
     */
    private boolean thumbuped;
    private boolean hot;
    private VideoUser userInfo;
    /**
     * reply holds only the answered text and its author, not a full DrygoodsReply, so a chain of
     * answers is one level deep here; it is null when never set.
     */
    private DrygoodsReplyTo reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public VideoUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(VideoUser userInfo) {
        this.userInfo = userInfo;
    }

    public DrygoodsReplyTo getReply() {
        return reply;
    }

    public void setReply(DrygoodsReplyTo reply) {
        this.reply = reply;
    }
}
