/*
 * ThirdLogin outcomes: a LoginBean on success, or a message string on error.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.LoginBean;

public interface ThirdLoginLoadView extends BaseLoadView {
    void thirdLoginSuccess(LoginBean loginBean);
    void loginError(String msg);
}
