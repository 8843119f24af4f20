/*
 * Callbacks with two outcome signals, notExit and exit, plus a tips message.
 */
package com.beltavex.archeryplus.view;

public interface CheckPhoneView extends BaseLoadView {
    void notExit();

    void exit();

    void showTips(String msg);
}
