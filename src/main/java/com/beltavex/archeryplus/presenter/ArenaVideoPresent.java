/*
 * Presenter contract fetching a page of arena videos with a page size.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaVideoPresent extends BasePresenter {
    void getArenaVideoList(int page,int pageSize);
}
