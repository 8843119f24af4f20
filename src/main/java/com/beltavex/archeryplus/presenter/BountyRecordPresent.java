/*
 * Presenter contract fetching a page of bounty records with a page size.
 */
package com.beltavex.archeryplus.presenter;

public interface BountyRecordPresent extends BasePresenter {
    void getBountyRecord(int page,int pageSize);
}
