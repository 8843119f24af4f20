/*
 * Presenter contract with one call taking a lecture id string.
 */
package com.beltavex.archeryplus.presenter;

public interface LogicPresent extends BasePresenter {

    void getLogicDetail(String lectureId);
}
