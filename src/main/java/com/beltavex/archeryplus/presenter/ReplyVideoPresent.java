/*
 * Adds two void calls to BasePresenter, and only replyVideoComment takes an int id.
 */
package com.beltavex.archeryplus.presenter;

public interface ReplyVideoPresent extends BasePresenter {

    void replyVideo(String videoId, String videoUser);

    void replyVideoComment(int replyId, String content, String reply, String replyQuser);
}
