/*
 * Presenter contract with two calls, neither taking arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface LiveAndTeachPresenter extends BasePresenter {

    void getLive();

    void getTraining();
}
