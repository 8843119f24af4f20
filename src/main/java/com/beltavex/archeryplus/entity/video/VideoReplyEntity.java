package com.beltavex.archeryplus.entity.video;

import java.util.List;

/**
 * A page of replies to a video and their total.
 */
public class VideoReplyEntity {

    /**
     * The total held in the answer, so it can exceed replies.size() when only one page of replies
     * is loaded.
     */
    private int count;
    private List<VideoReply> replies;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<VideoReply> getReplies() {
        return replies;
    }

    public void setReplies(List<VideoReply> replies) {
        this.replies = replies;
    }
}
