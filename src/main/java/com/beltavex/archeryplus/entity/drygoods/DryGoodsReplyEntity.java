/*
 * Wraps a list of DrygoodsReply items in a mutable holder; the list stays null until setReplies is
 * called.
 */
package com.beltavex.archeryplus.entity.drygoods;

import java.util.List;

public class DryGoodsReplyEntity {

    private List<DrygoodsReply> replies;

    public List<DrygoodsReply> getReplies() {
        return replies;
    }

    public void setReplies(List<DrygoodsReply> replies) {
        this.replies = replies;
    }
}
