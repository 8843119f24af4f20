/*
 * Declares three void calls over BasePresenter, each pairing text content with a List of photo
 * strings.
 */
package com.beltavex.archeryplus.presenter;

import java.util.List;

public interface ReplyPostPresenter extends BasePresenter {

    void commentReply(String replyId, String content, List<String> photos);

    void replyPost(String postId, String content, List<String> photos);

    /**
     * The argument order differs from commentReply: photos come before content here.
     */
    void commentReplyToReply(String replyId, String replyToId, List<String> photos, String content);
}
