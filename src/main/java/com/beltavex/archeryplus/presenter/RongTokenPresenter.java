/*
 * Adds two argument-free void calls, getUserToken and getGuest, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface RongTokenPresenter extends BasePresenter {

    void getUserToken();

    void getGuest();
}
