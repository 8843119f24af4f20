/*
 * Callbacks for a reply detail request: the CommentEntity, or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.comment.CommentEntity;

public interface ReplyDetailView extends BaseErrorPageView {
    void getReplyDetailSuccess(CommentEntity entity);
    void getReplyDetailError(int code);
}
