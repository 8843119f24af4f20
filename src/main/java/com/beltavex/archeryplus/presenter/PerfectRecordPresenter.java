/*
 * Presenter contract with one call taking a page number, an int rounds count and a user id string.
 */
package com.beltavex.archeryplus.presenter;

public interface PerfectRecordPresenter extends BasePresenter {

    void getPerfectRecord(int page,int rounds,String userId);
}
