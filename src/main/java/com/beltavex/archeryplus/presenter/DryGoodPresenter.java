/*
 * Presenter contract with one call taking an int type, a subject string and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface DryGoodPresenter extends BasePresenter {

    void getDryGood(int type,String subject,int page);
}
