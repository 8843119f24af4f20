/*
 * Presenter contract with a paired focus and unfocus call, each taking a user id string.
 */
package com.beltavex.archeryplus.presenter;

public interface FocusPresenter extends BasePresenter {

    void focus(String userId);

    void unFocus(String userId);
}
