/*
 * Presenter contract fetching a page of edu items in a category.
 */
package com.beltavex.archeryplus.presenter;

public interface BattleAllPresent extends BasePresenter {
    void getEdu(int category,int page,int pageSize);
}
