/*
 * Presenter contract fetching arrow details for the user with this id.
 */
package com.beltavex.archeryplus.presenter;

public interface ArrowDetailPresenter extends BasePresenter {
    void getArrowDetail(String userId);
}
