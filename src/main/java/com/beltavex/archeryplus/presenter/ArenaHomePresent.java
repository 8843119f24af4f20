/*
 * Presenter contract that loads the data for the arena home screen.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaHomePresent extends BasePresenter {
    void getArenaHome();
}
