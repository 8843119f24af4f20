/*
 * Holds only the answered reply's content and its VideoUser author, with no id, count or further
 * reply, so it cannot point on to another reply.
 */
package com.beltavex.archeryplus.entity.drygoods;

import com.beltavex.archeryplus.entity.video.VideoUser;

/**
 * The reply that a reply to an article answers.
 */
public class DrygoodsReplyTo {

    private String content;
    private VideoUser userInfo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public VideoUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(VideoUser userInfo) {
        this.userInfo = userInfo;
    }
}
