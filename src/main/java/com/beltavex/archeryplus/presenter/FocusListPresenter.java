/*
 * Presenter contract with two getFocusList overloads, with and without a user id string.
 */
package com.beltavex.archeryplus.presenter;

public interface FocusListPresenter extends BasePresenter {

    void getFocusList(String userId);

    void getFocusList();
}
