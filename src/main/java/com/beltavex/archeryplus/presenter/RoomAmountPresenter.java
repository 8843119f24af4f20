/*
 * Extends BasePresenter with one argument-free void call, getRoomAmount.
 */
package com.beltavex.archeryplus.presenter;

public interface RoomAmountPresenter extends BasePresenter {

    void getRoomAmount();
}
