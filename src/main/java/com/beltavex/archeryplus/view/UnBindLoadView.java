/*
 * Unbind outcomes: success with no payload, an int error code, or a message string.
 */
package com.beltavex.archeryplus.view;

public interface UnBindLoadView extends BaseLoadView {
    void unBindSuccess();
    void unBindError(int errorCode);
    void showTips(String msg);
}
