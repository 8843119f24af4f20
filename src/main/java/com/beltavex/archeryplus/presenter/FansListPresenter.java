/*
 * Presenter contract with two getFans overloads, one taking a user id and one taking none.
 */
package com.beltavex.archeryplus.presenter;

public interface FansListPresenter extends BasePresenter {

    void getFans(String userId);

    void getFans();
}
