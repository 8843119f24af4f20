/*
 * Asks the server for gyms near a location and reports them to a LocationGymLoadView. getGym packs
 * the coordinates and city into a LocationRequest, sends it with the token through addQueue, and
 * maps success onto getLocationGymSuccess, failure onto noGym and exceptions onto a tip; the token
 * callback does nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gym.LocationGym;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.LocationRequest;
import com.beltavex.archeryplus.presenter.LocationGymPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LocationGymLoadView;

public class LocationGymPresenterImpl extends BasePresenterImpl implements LocationGymPresenter {
    public LocationGymPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getGym(double longitude, double latitude, String city) {
        // The three arguments are copied unchanged into the request body, which is what the API
        // receives instead of separate parameters.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setLongitude(longitude);
        locationRequest.setLatitude(latitude);
        locationRequest.setCity(city);
        addQueue(HttpManager.getInstance().getApiService().getLocationGym(getToken(), locationRequest), new OnResponseListener<LocationGym>() {
            @Override
            public void Success(LocationGym locationGym) {
                getView().getLocationGymSuccess(locationGym);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Any failed request, whatever its code, is shown by the view as no gym found.
                getView().noGym();
                Loger.e(msg + code);
            }

            @Override
            public void onException(String msg) {
                Loger.e(msg);
                getView().showTips(msg);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public LocationGymLoadView getView() {
        return (LocationGymLoadView) baseView;
    }
}
