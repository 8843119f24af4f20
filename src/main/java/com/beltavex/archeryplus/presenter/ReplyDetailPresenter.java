/*
 * Adds getReplyDetail, keyed by two strings and an int, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface ReplyDetailPresenter extends BasePresenter {

    void getReplyDetail(String msgid, String sessionId, int mugid);
}
