/*
 * Adds resetPassword, which takes username, password and phone strings, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface ResetPasswordPresenter extends BasePresenter {

    void resetPassword(String username, String password, String phone);
}
