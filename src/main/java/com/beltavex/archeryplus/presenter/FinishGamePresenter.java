/*
 * Presenter contract with one call taking an int room id.
 */
package com.beltavex.archeryplus.presenter;

public interface FinishGamePresenter extends BasePresenter {

    void finishGame(int roomId);
}
