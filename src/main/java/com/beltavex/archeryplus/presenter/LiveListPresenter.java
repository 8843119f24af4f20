/*
 * Presenter contract with one call taking a page index and a page size.
 */
package com.beltavex.archeryplus.presenter;

public interface LiveListPresenter extends BasePresenter {

    void getLive(int pageIndex,int pageSize);
}
