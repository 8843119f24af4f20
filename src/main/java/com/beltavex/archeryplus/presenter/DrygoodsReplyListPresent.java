/*
 * Presenter contract with one call taking an id plus page number and page size for paging.
 */
package com.beltavex.archeryplus.presenter;

public interface DrygoodsReplyListPresent extends BasePresenter {

    void getReplyList(String drygoodsId,int page,int pageSize);
}
