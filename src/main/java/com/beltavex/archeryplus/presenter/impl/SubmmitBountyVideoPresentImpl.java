/*
 * Submits a bounty video (mission ID, video URL, cover URL and optionally a description) for the
 * current token and routes the server's reply to a SubmmitBountyVideoLoadView. Both overloads
 * build a BountyVideoRequest and hand the call with an OnNetResponseListener to addQueue, then
 * react the same way: success passes the returned MissionBean to the view, a server failure passes
 * only its code, and the no-network and exception cases show a tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.BountyVideoRequest;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.SubmmitBountyVideoPresent;
import com.beltavex.archeryplus.view.SubmmitBountyVideoLoadView;

public class SubmmitBountyVideoPresentImpl extends BasePresenterImpl<SubmmitBountyVideoLoadView> implements SubmmitBountyVideoPresent {

    public SubmmitBountyVideoPresentImpl(SubmmitBountyVideoLoadView baseView) {
        super(baseView);
    }

    /**
     * Three-field form, so no description goes into the request. The message given to onFailed is
     * dropped, so the view must turn the code into its own text.
     */
    @Override
    public void submmitBountyVideo(String missionId, String videoUrl, String coverUrl) {
        addQueue(HttpManager.getInstance().getApiService().submmitBountyVideo(getToken(), new BountyVideoRequest(missionId, videoUrl,coverUrl)),
                new OnNetResponseListener<MissionBean>() {
                    @Override
                    public void Success(MissionBean missionBean) {
                        getView().submmitBountyVideoSuccess(missionBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().submmitError(code);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onNoNetwork() {
                        // No-network shows a fixed Chinese tip asking the user to check the
                        // network, while onException shows whatever message it receives.
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);
                    }
                });
    }

    /**
     * Same flow as the three-argument overload; the only difference is that the description is
     * passed to the four-argument BountyVideoRequest constructor.
     */
    @Override
    public void submmitBountyVideo(String missionId, String videoUrl, String coverUrl, String description) {
        addQueue(HttpManager.getInstance().getApiService().submmitBountyVideo(getToken(), new BountyVideoRequest(missionId, videoUrl,coverUrl,description)),
                new OnNetResponseListener<MissionBean>() {
                    @Override
                    public void Success(MissionBean missionBean) {
                        getView().submmitBountyVideoSuccess(missionBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().submmitError(code);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);
                    }
                });
    }
}
