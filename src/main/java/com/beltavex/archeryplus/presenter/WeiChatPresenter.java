/*
 * Adds getToken, which takes a single code string, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface WeiChatPresenter extends BasePresenter {

    void getToken(String code);
}
