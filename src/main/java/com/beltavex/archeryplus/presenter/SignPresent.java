/*
 * Adds two argument-free void calls, sign and getSignInfo, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface SignPresent extends BasePresenter {

    void sign();

    void getSignInfo();
}
