/*
 * Presenter contract that checks a phone number, passed as a string.
 */
package com.beltavex.archeryplus.presenter;

public interface CheckPhonePresenter extends BasePresenter {
    void checkPhone(String phone);
}
