/*
 * Callbacks for a reply list request: the ReplyPostEntity, or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.ReplyPostEntity;

public interface ReplyListView extends BaseTipsView {
    void getReplyListSuccess(ReplyPostEntity replyPostEntity);
    void geReplyListError(int code);
}
