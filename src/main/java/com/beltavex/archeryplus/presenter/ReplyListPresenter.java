/*
 * Extends BasePresenter with getReplyList, which takes two strings and an int.
 */
package com.beltavex.archeryplus.presenter;

public interface ReplyListPresenter extends BasePresenter {

    void getReplyList(String mugid,String postdId,int msgid);
}
