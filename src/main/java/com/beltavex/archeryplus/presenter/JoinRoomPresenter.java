/*
 * Presenter contract with two overload pairs, joining by invite code or by pin code, each pair
 * with and without a password.
 */
package com.beltavex.archeryplus.presenter;

public interface JoinRoomPresenter extends BasePresenter {

    void joinInvite(String userId, int type, String code,String password);

    void joinInvite(String userId, int type, String code);

    void joinRoom(String pinCode, int type, String truename);

    void joinRoom(String pinCode, int type, String truename, String password);
}
