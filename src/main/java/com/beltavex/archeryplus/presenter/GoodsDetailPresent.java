/*
 * Presenter contract with one call taking a goods id string.
 */
package com.beltavex.archeryplus.presenter;

public interface GoodsDetailPresent extends BasePresenter {

    void getGoodsDetail(String goodsId);
}
