/*
 * Extends BasePresenter with one argument-free void call, getSplash.
 */
package com.beltavex.archeryplus.presenter;

public interface SplashPresenter extends BasePresenter {

    void getSplash();
}
