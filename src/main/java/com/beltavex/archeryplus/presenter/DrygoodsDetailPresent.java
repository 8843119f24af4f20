/*
 * Presenter contract with one call taking a single id string.
 */
package com.beltavex.archeryplus.presenter;

public interface DrygoodsDetailPresent extends BasePresenter {

    void getDrygoodsDetail(String drygoodsId);
}
