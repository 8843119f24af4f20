/*
 * Fetches the users bound to a gym and shows them in a BindGymUserView. getView casts the raw
 * baseView, so the view given to the constructor must implement BindGymUserView. The request takes
 * only the gym id, with no user token.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gym.GymBindEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.BindGymUserPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BindGymUserView;

public class BindGymUserPresenterImpl extends BasePresenterImpl implements BindGymUserPresenter{

    public BindGymUserPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public BindGymUserView getView() {
        return (BindGymUserView) baseView;
    }

    @Override
    public void getBindGymUser(String gymId) {
        addQueue(HttpManager.getInstance().getApiService().getGysBindUser(gymId), new OnResponseListener<GymBindEntity>() {
            @Override
            public void Success(GymBindEntity gymBindEntity) {
                getView().getBindUserSuccess(gymBindEntity);
            }

            // A server failure is only logged, so the view gets no callback for it; only
            // exceptions reach the user, as a tip.
            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code+"箭馆绑定用户"+msg);
            }

            @Override
            public void onException(String desc) {
                Loger.e("箭馆绑定用户"+desc);
                getView().showTips(desc);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
