/*
 * Game-start callbacks: success with no data, a numeric error code, or tip text.
 */
package com.beltavex.archeryplus.view;

public interface StartGameView extends BaseView {
    void startGameSuccess();
    void startGameError(int code);
    void showTips(String tips);
}
