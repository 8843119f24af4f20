/*
 * Presenter contract with one call taking a user id string and a boolean isSelf flag.
 */
package com.beltavex.archeryplus.presenter;

public interface MedalPresenter extends BasePresenter {

    void getMedal(String userId,boolean isSelf);
}
