/*
 * Presenter contract with one call taking a goods id string.
 */
package com.beltavex.archeryplus.presenter;

public interface GoodsMedalPresent extends BasePresenter {

    void getGoodsMedal(String goodsId);
}
