/*
 * Presenter contract with one call taking a live id, a sender member id filter and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface LiveGiftPresenter extends BasePresenter {

    void getLiveGift(String liveId, String searchSendMemberId, int page);
}
