/*
 * Callbacks for a defeat request: success with no data, a numeric error code, or tip text.
 */
package com.beltavex.archeryplus.view;

public interface DefeatGameView extends BaseView {
    void defeatSuccess();
    void defeatError(int code);
    void showTips(String tips);
}
