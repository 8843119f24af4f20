/*
 * Presenter contract with one call that takes no arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface MatchListPresenter extends BasePresenter {

   void getMatch();
}
