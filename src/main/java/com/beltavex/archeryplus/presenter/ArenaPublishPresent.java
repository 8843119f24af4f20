/*
 * Presenter contract fetching a page of published arena entries with a page size.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaPublishPresent extends BasePresenter {
    void getArenaPublish(int page,int pageSize);
}
