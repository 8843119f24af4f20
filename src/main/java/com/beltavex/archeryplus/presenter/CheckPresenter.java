/*
 * Presenter contract to check, fetch gold by type, re-check with paging, and fetch or delete the
 * check card.
 */
package com.beltavex.archeryplus.presenter;

public interface CheckPresenter extends BasePresenter {
    void check();
    void getGold(int type);
    void reCheck(int type,int art_id,int pageSize);
    void getCheckCard();
    void deleteCheckCard();
}
