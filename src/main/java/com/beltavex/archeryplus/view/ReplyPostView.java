/*
 * Success callbacks carry the posted text and a name; the two comment-reply callbacks also carry
 * an id, and failure reports one code.
 */
package com.beltavex.archeryplus.view;

/**
 * 视频 回复看法  评论看法  评论评论
 * 回复评论   评论视频评论
 */
public interface ReplyPostView extends BaseTipsView {
    void replySuccess(String content, String name);
    void replyError(int code);
    void commentReplySuccess(String content, String name, String id);
    void commentReplyToReplySuccess(String content, String name, String replyId);
}
