/*
 * Presenter contract for paged battle history, with or without a user id, and for another user's
 * history.
 */
package com.beltavex.archeryplus.presenter;

public interface BattlePresenter extends BasePresenter {
    void getBattleHistory(String userId,int pageNum,int pageSize);
    void getBattleHistory(int pageNum,int pageSize);
    void getOtherBattleHistory(String userId,int pageNum,int pageSize);
}
