/*
 * Third-party login callbacks: a ThirdLoginBean on success, or a result string on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.ThirdLoginBean;

public interface ThirdLoginView extends BaseView {
    void loginSuccess(ThirdLoginBean login);
    void loginError(String result);
}
