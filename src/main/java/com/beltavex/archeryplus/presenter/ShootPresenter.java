/*
 * Extends BasePresenter with finishShoot, which takes two ints.
 */
package com.beltavex.archeryplus.presenter;

public interface ShootPresenter extends BasePresenter {

    void finishShoot(int value, int trainingId);
}
