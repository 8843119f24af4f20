/*
 * Adds one argument-free void call, getUnderMatch, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface UnderMatchPresent extends BasePresenter {

    void getUnderMatch();
}
