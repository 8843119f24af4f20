/*
 * Presenter contract that fetches the check info, taking no arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface CheckInfoPresenter extends BasePresenter {
    void getCheckInfo();
}
