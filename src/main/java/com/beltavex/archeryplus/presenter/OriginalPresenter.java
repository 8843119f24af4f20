/*
 * Presenter contract with one call taking a string id and a page id.
 */
package com.beltavex.archeryplus.presenter;

public interface OriginalPresenter extends BasePresenter {

    void getOriginal(String id, int pageId);
}
