/*
 * Queries the current standby status with the user's token and reports it to the view. Only two
 * outcomes reach the view: the parsed StandByStatus on success and the error code on failure. The
 * no-network, exception and token callbacks do nothing, so a view waiting for a result hears
 * nothing in those cases.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battle.StandByStatus;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.StandByStatusPresent;
import com.beltavex.archeryplus.view.StandByStatusLoadView;

import retrofit2.Call;

public class StandByStatusPresentImpl extends BasePresenterImpl<StandByStatusLoadView> implements StandByStatusPresent {

    public StandByStatusPresentImpl(StandByStatusLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getStandByStatus() {
        Call<StandByStatus> call = HttpManager.getInstance().getApiService().getStandbyStatus(getToken());
        addQueue(call, new OnNetResponseListener<StandByStatus>() {
            @Override
            public void Success(StandByStatus response) {
                getView().getStandByStatusSuccess(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getStandByStatusError(code);
            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onException(String msg) {

            }

            @Override
            public void onToken() {

            }
        });
    }
}
