/*
 * Presenter contract fetching a page of arena rankings with a page size.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaRankPresent extends BasePresenter {
    void getArenaRank(int page, int pageSize);
}
