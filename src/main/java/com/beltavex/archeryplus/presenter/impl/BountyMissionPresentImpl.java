/*
 * Loads bounty missions of a numeric type and shows them in a BountyMissionView.
 * getBountyHomeMission and getArrowHomeMission are shortcuts for types 1 and 0, so all three entry
 * points share one request and listener. The request carries only the type, with no user token.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.bounty.BountyMissionEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BountyMissionPresent;
import com.beltavex.archeryplus.view.BountyMissionView;

public class BountyMissionPresentImpl extends BasePresenterImpl<BountyMissionView> implements BountyMissionPresent{
    public BountyMissionPresentImpl(BountyMissionView baseView) {
        super(baseView);
    }

    @Override
    public void getBountyHomeMission() {
        getBountyMission(1);
    }

    @Override
    public void getArrowHomeMission() {
        getBountyMission(0);
    }

    @Override
    public void getBountyMission(int type) {
        // The type goes to getAllBounty unchecked; a server failure reaches the view only as
        // getMissionError with its code, while no network and exceptions become tips.
        addQueue(HttpManager.getInstance().getApiService().getAllBounty(type), new OnNetResponseListener<BountyMissionEntity>() {
            @Override
            public void Success(BountyMissionEntity bountyMissionEntity) {
                getView().getMissionSuccess(bountyMissionEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getMissionError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String desc) {
                getView().showTips(desc);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
