/*
 * Adds the argument-free unBindRoom and unBindMatch, which takes a url string, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface UnBindPresenter extends BasePresenter {

    void unBindRoom();

    void unBindMatch(String url);
}
