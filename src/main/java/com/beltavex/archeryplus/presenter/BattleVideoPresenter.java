/*
 * Presenter contract that fetches the video of a battle by its id.
 */
package com.beltavex.archeryplus.presenter;

public interface BattleVideoPresenter extends BasePresenter {
    void getBattleVideo(String battleId);
}
