/*
 * Callbacks for requesting a code: a bare success signal, an integer error code, or a tips
 * message.
 */
package com.beltavex.archeryplus.view;

public interface CodeView extends BaseLoadView {
    void getCodeSuccess();

    void getCodeError(int code);

    void showTips(String msg);
}
