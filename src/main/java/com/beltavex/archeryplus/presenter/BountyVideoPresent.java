/*
 * Presenter contract fetching a page of bounty videos with a page size.
 */
package com.beltavex.archeryplus.presenter;

public interface BountyVideoPresent extends BasePresenter {
    void getBountyVideo(int page,int pageSize);
}
