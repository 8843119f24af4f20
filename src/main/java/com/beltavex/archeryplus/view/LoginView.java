/*
 * Login callbacks: a LoginBean on success, a numeric error code on failure, or a tip string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.LoginBean;

public interface LoginView extends BaseView {
    void loginSuccess(LoginBean login);
    void loginError(int code);

    void showTips(String tips);
}
