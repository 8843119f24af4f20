/*
 * Presenter contract with one call taking a type string and an int distance.
 */
package com.beltavex.archeryplus.presenter;

public interface GymDetailPresenter extends BasePresenter {

    void getGymDetail(String type, int distance);
}
