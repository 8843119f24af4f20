/*
 * Presenter contract that fetches the users bound to a gym by its id.
 */
package com.beltavex.archeryplus.presenter;

public interface BindGymUserPresenter extends BasePresenter {
    void getBindGymUser(String gymId);
}
