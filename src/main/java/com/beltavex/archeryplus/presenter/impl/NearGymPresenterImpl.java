/*
 * Looks up archery gyms near a location in a city and passes the result to a NearGymLoadView.
 * Unlike the other calls in this package, the request is sent without a token. Only success and
 * exceptions reach the view; failures and the token callback are only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gym.NearGymEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.NearGymRequest;
import com.beltavex.archeryplus.presenter.NearGymPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.NearGymLoadView;

public class NearGymPresenterImpl extends BasePresenterImpl implements NearGymPresenter {
    public NearGymPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * Narrows the raw base presenter's view by casting, so the constructor's view must be a
     * NearGymLoadView.
     */
    @Override
    public NearGymLoadView getView() {
        return (NearGymLoadView) baseView;
    }

    @Override
    public void getNearGym(double lagitude, double latitude, String city) {
        NearGymRequest n = new NearGymRequest();
        // The first argument, lagitude, is stored as the longitude and the second as the latitude.
        n.setLongitude(lagitude);
        n.setLatitude(latitude);
        n.setCity(city);
        addQueue(HttpManager.getInstance().getApiService().getNearGym(n), new OnResponseListener<NearGymEntity>() {
            @Override
            public void Success(NearGymEntity data) {
                getView().getNearGymSuccess(data);
            }

            @Override
            public void onToken() {
                Loger.e("获取箭馆附近失败onToken");
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code + "获取箭馆附近失败" + msg);
            }

            @Override
            public void onException(String msg) {
                Loger.e("获取箭馆附近失败" + msg);
                // The exception text is shown to the user as a tip after it is logged.
                getView().showTips(msg);

            }
        });
    }
}
