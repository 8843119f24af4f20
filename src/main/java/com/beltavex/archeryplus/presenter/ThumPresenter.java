/*
 * Adds a matching pair of calls, thumUp and unThumUp, and each takes a post id string.
 */
package com.beltavex.archeryplus.presenter;

public interface ThumPresenter extends BasePresenter {
    void thumUp(String postId);

    void unThumUp(String postId);
}
