/*
 * Adds tickUser, which takes an int and a value string, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface TickUserPresenter extends BasePresenter {

    void tickUser(int msgid,String value);
}
