/*
 * Extends BasePresenter with one argument-free void call, getVipDetail.
 */
package com.beltavex.archeryplus.presenter;

public interface VipDetailPresent extends BasePresenter {

    void getVipDetail();
}
