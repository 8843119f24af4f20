/*
 * Extends BasePresenter with one argument-free void call, getSceneList.
 */
package com.beltavex.archeryplus.presenter;

public interface SceneListPresent extends BasePresenter {

    void getSceneList();
}
