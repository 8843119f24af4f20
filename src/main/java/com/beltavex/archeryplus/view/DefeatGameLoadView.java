/*
 * Callbacks for a defeat action: a bare success signal, an integer error code, or a tips message.
 */
package com.beltavex.archeryplus.view;

public interface DefeatGameLoadView extends BaseLoadView {
    void defeatSuccess();

    void defeatError(int errorCode);

    void showTips(String errorMsg);
}
