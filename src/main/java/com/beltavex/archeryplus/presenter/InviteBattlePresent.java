/*
 * Presenter contract with one call taking an int user id, where most user ids here are strings.
 */
package com.beltavex.archeryplus.presenter;

public interface InviteBattlePresent extends BasePresenter{

    void inviteBattle(int userId);
}
