/*
 * Adds verifyID, which takes a name string and an id string, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface VerifyIdPresenter extends BasePresenter {

    void verifyID(String name, String id);
}
