/*
 * Presenter contract that fetches the rules for an arena scene.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaRulePresent extends BasePresenter {
    void getSceneRule();
}
