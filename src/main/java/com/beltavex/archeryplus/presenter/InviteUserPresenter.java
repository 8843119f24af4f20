/*
 * Presenter contract with one call taking an int room id, a string user id and an int type.
 */
package com.beltavex.archeryplus.presenter;

public interface InviteUserPresenter extends BasePresenter {

    void inviteUser(int roomId, String userId, int type);
}
