/*
 * Presenter contract fetching the arrow home data for a given user id.
 */
package com.beltavex.archeryplus.presenter;

public interface ArrowHomePresent extends BasePresenter {
    void getArrowHome(String userId);
}
