/*
 * Declares three void login calls over BasePresenter, and only loginWeiXin takes two strings.
 */
package com.beltavex.archeryplus.presenter;

public interface ThirdLoginPresenter extends BasePresenter {

    void loginQQ(String token);

    void loginWeiXin(String openId,String token);

    void loginWeibo(String uid);
}
