/*
 * Presenter contract for binding to or unbinding from a gym by id.
 */
package com.beltavex.archeryplus.presenter;

public interface BindGymPresenter extends BasePresenter {
    void bindGym(String gymId);
    void unBindGym(String gymId);
}
