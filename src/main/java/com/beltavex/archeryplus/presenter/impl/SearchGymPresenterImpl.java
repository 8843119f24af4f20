/*
 * Finds archery gyms by name, city, province or location and shows them through a SearchGymView
 * cast from baseView on each use. The three text searches log the term, build a call from that
 * single term and queue it with addQueue. They share one mapping: success goes to
 * searchGymSuccess, no network to showNetError, and a failure to showServerError with its code. An
 * exception shows a tip followed by showServerError(0). The location search posts a NearGymRequest
 * and rewraps the nearby list, so every search reaches the view through the same success callback.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gym.NearGymEntity;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.NearGymRequest;
import com.beltavex.archeryplus.presenter.SearchGymPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.SearchGymView;

import retrofit2.Call;

public class SearchGymPresenterImpl extends BasePresenterImpl implements SearchGymPresenter {

    public SearchGymPresenterImpl(BaseLoadView baseLoadView) {
        super(baseLoadView);
    }

    @Override
    public SearchGymView getView() {
        // The constructor accepts any BaseLoadView, so if the view does not implement
        // SearchGymView the first callback throws ClassCastException.
        return (SearchGymView) baseView;
    }

    @Override
    public void searchGymByName(String name) {
        Loger.e( "按名字搜索"+name);
        Call<SearchGymEntity> call = HttpManager.getInstance().getApiService().searchNameArrow(name);
        addQueue(call, new OnNetResponseListener<SearchGymEntity>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(SearchGymEntity response) {
                getView().searchGymSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "获取城市箭馆" + code);
                getView().showServerError(code);
            }

            @Override
            public void onException(String message) {
                // The exception path first shows the message as a tip, then sets the generic
                // server-error state with code 0.
                getView().showTips(message);
                getView().showServerError(0);
                Loger.e( "获取城市箭馆" + message);
            }

            @Override
            public void onToken() {
                Loger.e( "获取城市箭馆token");
            }
        });
    }

    @Override
    public void searchGymByCity(String city, int page, int pageSize) {
        Loger.e( "按城市搜索"+city);
        Call<SearchGymEntity> call = HttpManager.getInstance().getApiService().searchCityGym(city);
        addQueue(call, new OnNetResponseListener<SearchGymEntity>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }


            @Override
            public void Success(SearchGymEntity response) {
                getView().searchGymSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "搜索箭馆" + code);
                getView().showServerError(code);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                getView().showServerError(0);
                Loger.e( "搜索箭馆" + message);
            }

            @Override
            public void onToken() {
                Loger.e( "搜索箭馆token");
            }
        });
    }

    @Override
    public void searchGymByProvince(String pro) {
        Loger.e( "按省份搜索"+pro);
        Call<SearchGymEntity> call = HttpManager.getInstance().getApiService().searchProvinceGym(pro);
        // The province search follows the same flow as the name and city searches, with a
        // different endpoint.
        addQueue(call, new OnNetResponseListener<SearchGymEntity>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(SearchGymEntity response) {
                getView().searchGymSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "搜索箭馆" + code);
                getView().showServerError(code);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                getView().showServerError(0);
                Loger.e( "搜索箭馆" + message);
            }

            @Override
            public void onToken() {
                Loger.e( "搜索箭馆token");
            }
        });
    }

    @Override
    public void getNearGym(double lng, double lat, String city) {
        // Longitude, latitude and city are packed into one request object, which is the call's
        // only argument; no session token is sent.
        NearGymRequest request = new NearGymRequest();
        request.setLongitude(lng);
        request.setLatitude(lat);
        request.setCity(city);
        Call<NearGymEntity> call = HttpManager.getInstance().getApiService().getNearGym(request);
        // Unlike the text searches, this listener has no onNoNetwork handler, and its failure and
        // token paths only log, so the view hears only of success and exceptions.
        addQueue(call, new OnResponseListener<NearGymEntity>() {
            @Override
            public void Success(NearGymEntity response) {
                // searchGymSuccess takes a SearchGymEntity, so a new one is built with only its
                // gym list set from the nearby results, and the view treats it like a text-search
                // result.
                SearchGymEntity entity = new SearchGymEntity();
                entity.setGyms(response.getNearby());
                getView().searchGymSuccess(entity);

            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e( code + "获取箭馆附近失败" + message);

            }

            @Override
            public void onException(String message) {
                Loger.e( "获取箭馆附近失败" + message);
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e( "获取箭馆附近失败onToken");

            }
        });

    }
}
