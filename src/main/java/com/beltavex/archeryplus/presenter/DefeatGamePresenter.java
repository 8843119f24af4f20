/*
 * Presenter contract with one call that takes a single int game id.
 */
package com.beltavex.archeryplus.presenter;

public interface DefeatGamePresenter extends BasePresenter {

    void defeatGame(int id);
}
