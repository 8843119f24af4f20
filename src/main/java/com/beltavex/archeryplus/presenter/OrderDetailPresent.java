/*
 * Presenter contract with one call taking an order id string.
 */
package com.beltavex.archeryplus.presenter;

public interface OrderDetailPresent extends BasePresenter {

    void getOrderDetail(String orderId);
}
