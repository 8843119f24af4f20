/*
 * Presenter contract setting a remind at hour and minute, or clearing it.
 */
package com.beltavex.archeryplus.presenter;

public interface CheckRemindPresenter extends BasePresenter {
    void remind(int hour,int minute);
    void unRemind();
}
