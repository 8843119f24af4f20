/*
 * Presenter contract with one call taking a user id string and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface PayRecordPresenter extends BasePresenter {

    void getPayRecord(String userId,int page);
}
