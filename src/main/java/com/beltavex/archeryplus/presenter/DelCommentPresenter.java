/*
 * Presenter contract with one call taking an int type and a comment id string.
 */
package com.beltavex.archeryplus.presenter;

public interface DelCommentPresenter extends BasePresenter {

    void delComment(int type, String id);
}
