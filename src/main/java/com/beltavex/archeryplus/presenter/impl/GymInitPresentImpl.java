/*
 * Requests gym initialisation with the stored token and reports the result through
 * GymInitLoadView. OnNetResponseListener adds a separate no-network callback, which here shows the
 * same retry tip as an exception.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.GymInitEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.GymInitPresent;
import com.beltavex.archeryplus.view.GymInitLoadView;

/**
 * 靶场初始化请求
 */

public class GymInitPresentImpl extends BasePresenterImpl<GymInitLoadView> implements GymInitPresent {

	public GymInitPresentImpl(GymInitLoadView gymInitLoadView) {
		super(gymInitLoadView);
	}

	@Override
	public void gymInit() {
		addQueue(HttpManager.getInstance().getApiService().gymInit(getToken()), new OnNetResponseListener<GymInitEntity>() {
			@Override
			public void Success(GymInitEntity entity) {
				getView().initGymSuccess(entity);
			}

			@Override
			public void onFailed(int code, String msg) {
				// A server failure reaches the view twice: first the code and message through
				// initGymError, then a fixed retry tip.
				getView().initGymError(code, msg);
				getView().showTips("系统,请重试");
			}

			@Override
			public void onNoNetwork() {
				getView().showTips("网络异常,请重试");
			}

			@Override
			public void onException(String netMsg) {
				getView().showTips("网络异常,请重试");
			}

			@Override
			public void onToken() {

			}
		});
	}
}
