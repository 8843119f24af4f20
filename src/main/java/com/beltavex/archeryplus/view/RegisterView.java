/*
 * Callbacks for registration: the resulting LoginBean, an error code, or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.LoginBean;

public interface RegisterView extends BaseLoadView {
    void registerSuccess(LoginBean registerBean);
    void registerError(int code);
    void showTips(String msg);
}
