/*
 * Presenter contract with two calls, neither taking arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface LogoutPresenter extends BasePresenter {

    void logout();

    void cancelAccount();
}
