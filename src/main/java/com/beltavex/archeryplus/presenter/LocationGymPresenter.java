/*
 * Presenter contract with one call taking latitude and longitude as doubles and a keyword string.
 */
package com.beltavex.archeryplus.presenter;

public interface LocationGymPresenter extends BasePresenter {

    void getGym(double locationLat, double locationLng,String keyword);
}
