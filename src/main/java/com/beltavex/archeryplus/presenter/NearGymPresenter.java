/*
 * Presenter contract with one call taking latitude and longitude as doubles and a keywords string.
 */
package com.beltavex.archeryplus.presenter;

public interface NearGymPresenter extends BasePresenter {

    void getNearGym(double locationLat, double locationLng,String keywords);
}
