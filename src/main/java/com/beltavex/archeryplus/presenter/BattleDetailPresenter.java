/*
 * Presenter contract that fetches one battle's details by its battle id.
 */
package com.beltavex.archeryplus.presenter;

public interface BattleDetailPresenter extends BasePresenter {
    void getBattleDetail(String battleId);
}
