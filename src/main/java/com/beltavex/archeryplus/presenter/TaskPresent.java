/*
 * Declares six void report calls over BasePresenter, and only reportVideoShare takes an argument.
 */
package com.beltavex.archeryplus.presenter;

public interface TaskPresent extends BasePresenter {
    void reportDryGoods();

    void reportShare();

    void reportBountyOrArenaVideo();

    void reportBountyVideo();

    void reportLive();

    void reportVideoShare(String type);
}
