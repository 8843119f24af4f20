/*
 * Adds scorePay, which takes a single goods id string, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface ScorePayPresent extends BasePresenter {

    void scorePay(String goodsId);
}
