/*
 * Presenter contract with one call taking a gym id, a keyword and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface GymRankPresent extends BasePresenter {

    void getGymRank(String gymId,String keyword,int page);
}
