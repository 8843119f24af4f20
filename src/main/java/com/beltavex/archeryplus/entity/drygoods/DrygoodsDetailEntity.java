/*
 * Holds one article's detail as plain fields: its url, thumb-up and reply counts, the viewer's
 * thumbuped and collected flags, a Share and a list of DrygoodsReply hot replies.
 */
package com.beltavex.archeryplus.entity.drygoods;

import com.beltavex.archeryplus.entity.live.Share;

import java.util.List;

/**
 * An article with my thumb-up and collect state, its hot replies and its share.
 */
public class DrygoodsDetailEntity {

    private String url;
    private int thumbupCount;
    private int replyCount;
    /**
     * The counts and the flags are separate fields, so setting thumbuped does not change
     * thumbupCount; code that updates one locally has to update the other.
     */
    private boolean thumbuped;
    private boolean collected;
    private Share share;
    /**
     * hotReplies is kept as the list given and is null when never set.
     */
    private List<DrygoodsReply> hotReplies;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getThumbupCount() {
        return thumbupCount;
    }

    public void setThumbupCount(int thumbupCount) {
        this.thumbupCount = thumbupCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isThumbuped() {
        return thumbuped;
    }

    public void setThumbuped(boolean thumbuped) {
        this.thumbuped = thumbuped;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public List<DrygoodsReply> getHotReplies() {
        return hotReplies;
    }

    public void setHotReplies(List<DrygoodsReply> hotReplies) {
        this.hotReplies = hotReplies;
    }
}
