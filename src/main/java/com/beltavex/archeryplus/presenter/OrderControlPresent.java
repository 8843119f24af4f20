/*
 * Presenter contract with cancel and confirm calls, each taking an int type and an order id
 * string.
 */
package com.beltavex.archeryplus.presenter;

public interface OrderControlPresent extends BasePresenter {

    void cancleOrder(int type,String orderId);

    void confirmOrder(int type,String orderId);
}
