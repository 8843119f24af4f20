/*
 * Logout callbacks: success with no data, an error code, tip text, and a separate token callback.
 */
package com.beltavex.archeryplus.view;

public interface LogoutView extends BaseView {
    void logoutSuccess();
    void logoutError(int code);

    void showTips(String tips);

    void token();
}
