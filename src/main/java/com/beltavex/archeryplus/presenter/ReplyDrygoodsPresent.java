/*
 * Adds two void calls to BasePresenter: commentDrygoods takes an id and text, and replyComment
 * takes an int first id.
 */
package com.beltavex.archeryplus.presenter;

public interface ReplyDrygoodsPresent extends BasePresenter {

    void commentDrygoods(String drygoodsId,String content);

    void replyComment(int repportId,String replyId,String repyQuser, String content);
}
