/*
 * Adds one argument-free void call, getHome, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface ShopHomePresent extends BasePresenter {

    void getHome();
}
