/*
 * Presenter contract with one call taking an int type, page number, page size and a user id
 * string.
 */
package com.beltavex.archeryplus.presenter;

public interface HeartRatePresenter extends BasePresenter {

    void getHeartRate(int type, int pageNumber, int pageSize, String userId);
}
