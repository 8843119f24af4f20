/*
 * Presenter contract with two calls of the same shape: a searched user id and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface GiftRecordPresenter extends BasePresenter {

    void getReceiveGift(String searchUserId, int page);

    void getSendGift(String searchUserId, int page);
}
