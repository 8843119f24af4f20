/*
 * Tick outcomes: success with no payload, an int error code, or a message string.
 */
package com.beltavex.archeryplus.view;

public interface TickLoadView extends BaseLoadView {
    void tickSuccess();
    void tickError(int errorCode);
    void showTips(String msg);
}
