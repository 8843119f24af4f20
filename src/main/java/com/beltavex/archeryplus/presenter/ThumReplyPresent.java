/*
 * Adds a matching pair of calls, thumUpReply and unThumUpReply, and each takes an int id and a
 * type string.
 */
package com.beltavex.archeryplus.presenter;

public interface ThumReplyPresent extends BasePresenter {

    void thumUpReply(int postId, String type);

    void unThumUpReply(int postId, String type);
}
