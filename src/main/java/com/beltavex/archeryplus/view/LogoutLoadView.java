/*
 * Callbacks for logging out: success, an error code, a token callback, or a tip.
 */
package com.beltavex.archeryplus.view;

public interface LogoutLoadView extends BaseLoadView {
    void logoutSuccess();

    void logoutError(int code);

    void token();

    void showTips(String msg);
}
