/*
 * Presenter contract with one call taking a free search text string.
 */
package com.beltavex.archeryplus.presenter;

public interface DiscoveryPresenter extends BasePresenter {

    void searchAll(String text);
}
