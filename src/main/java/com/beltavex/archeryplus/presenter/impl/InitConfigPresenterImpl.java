/*
 * Sends the client tag as the version field of an InitConfigRequest, together with the token, and
 * receives an InitEntity that carries a socket URL. Success goes to initConfigSuccess, and every
 * other outcome calls initConfigError with a code.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.InitEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.InitConfigRequest;
import com.beltavex.archeryplus.presenter.InitConfigPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.InitConfigLoadView;

/**
 * 初始化请求
 */

public class InitConfigPresenterImpl extends BasePresenterImpl<InitConfigLoadView> implements InitConfigPresenter {
	public InitConfigPresenterImpl(InitConfigLoadView initConfigLoadView) {
		super(initConfigLoadView);
	}

	@Override
	public void initConfig(String clientTag) {
		InitConfigRequest initConfigRequest = new InitConfigRequest();
		initConfigRequest.setVersion(clientTag);
		addQueue(HttpManager.getInstance().getApiService().initSocket(getToken(), initConfigRequest), new OnResponseListener<InitEntity>() {
			@Override
			public void Success(InitEntity entity) {
				getView().initConfigSuccess(entity);
				Loger.e("init scan " + entity.getSocketUrl());
			}

			// Error codes: a server failure passes its own code, an exception passes 0 and the
			// token callback passes 401, so each failure path reaches the view with a number.
			@Override
			public void onFailed(int code, String msg) {
				getView().initConfigError(code);
				Loger.e(code + "init scan" + msg);
			}

			@Override
			public void onException(String netMsg) {
				getView().initConfigError(0);
				Loger.e("init scan" + netMsg);
			}

			@Override
			public void onToken() {
				getView().initConfigError(401);
				Loger.e("init scan onToken");
			}
		});
	}

	@Override
	public InitConfigLoadView getView() {
		return baseView;
	}
}
