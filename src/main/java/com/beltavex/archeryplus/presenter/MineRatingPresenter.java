/*
 * Presenter contract with one call taking an int user id.
 */
package com.beltavex.archeryplus.presenter;

public interface MineRatingPresenter extends BasePresenter {

    void getMineRating(int userId);
}
