/*
 * Callbacks for a login attempt: the resulting LoginBean, an error code, or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.LoginBean;

public interface LoginLoadView extends BaseLoadView {
    void loginError(int code);
    void loginSuccess(LoginBean loginBean);
    void showTips(String  msg);

}
