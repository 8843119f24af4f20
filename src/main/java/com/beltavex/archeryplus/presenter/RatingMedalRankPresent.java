/*
 * Presenter contract with one call taking a user id string and an int type.
 */
package com.beltavex.archeryplus.presenter;

public interface RatingMedalRankPresent extends BasePresenter {

    void getRatingMedalRank(String grandUserId,int type);
}
