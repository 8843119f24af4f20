/*
 * Presenter contract requesting a code for a phone, optionally with odd_num.
 */
package com.beltavex.archeryplus.presenter;

public interface CodePresenter extends BasePresenter {
    void getCode(String phone);
    void getCode(String phone,boolean odd_num);
}
