/*
 * Presenter contract with one call taking a device id string.
 */
package com.beltavex.archeryplus.presenter;

public interface InitConfigPresenter extends BasePresenter {

    void initConfig(String deviceId);
}
