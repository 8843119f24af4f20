/*
 * Presenter contract with one call taking an int type and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface OrderListPresent extends BasePresenter {

    void getOrderList(int type, int page);
}
