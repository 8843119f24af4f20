/*
 * Presenter contract with one call taking a scene name and an icon string.
 */
package com.beltavex.archeryplus.presenter;

public interface CreateScenePresent extends BasePresenter {

    void createScene(String sceneName, String sceneIcon);
}
