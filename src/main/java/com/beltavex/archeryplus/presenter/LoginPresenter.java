/*
 * Presenter contract with two login calls sharing phone and device id, one with a password and one
 * with a code.
 */
package com.beltavex.archeryplus.presenter;

public interface LoginPresenter extends BasePresenter {

    void login(String phone,String password,String deviceId);

    void loginCode(String phone,String code,String deviceId);
}
