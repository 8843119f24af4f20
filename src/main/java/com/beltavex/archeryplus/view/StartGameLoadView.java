/*
 * Game-start outcomes: success with no payload, an int on error, or a message string.
 */
package com.beltavex.archeryplus.view;

public interface StartGameLoadView extends BaseLoadView {
    void startGameSuccess();
    void startGameError(int exception);
    void showTips(String msg);
}
