/*
 * Declares one void request, getRateRank, which takes four int filters and two strings, on top of
 * BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface RatingRankPresent extends BasePresenter {

    void getRateRank(String season,String world,int province,int city,int active,int searchType);
}
