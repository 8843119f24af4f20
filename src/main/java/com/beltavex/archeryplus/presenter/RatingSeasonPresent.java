/*
 * Adds a single argument-free call, getRatingSeason, to the BasePresenter contract.
 */
package com.beltavex.archeryplus.presenter;

public interface RatingSeasonPresent extends BasePresenter {

    void getRatingSeason();
}
