/*
 * Presenter contract fetching a page of challenge records of one type.
 */
package com.beltavex.archeryplus.presenter;

public interface ChallengeRecordPresent extends BasePresenter {
    void getChallengeRecord(int type,int page,int pageSize);
}
