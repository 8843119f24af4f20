/*
 * Standby outcomes: success with no payload, an int on error, or a message string.
 */
package com.beltavex.archeryplus.view;

public interface StandByLoadView extends BaseLoadView {
    void standbySuccess();
    void standbyError(int exception);
    void showTips(String msg);
}
