/*
 * Presenter contract with paired calls: one reads push state without arguments, one saves a
 * PushState object.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.notification.PushState;

public interface PushStatePresenter extends BasePresenter {

    void getPushState();

    void savePush(PushState screenShot);
}
