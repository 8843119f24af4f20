/*
 * Fetches one page of gym detail data for a user and routes each outcome to the view. Success
 * passes the parsed GymDetailBean on. Server failures and exceptions are logged and their message
 * shown as a tip, and the token callback is only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.discover.gym.GymDetailBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.GymDetailPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.GymDetailLoadView;

/**
 * 靶场详情请求
 */

public class GymDetailPresenterImpl extends BasePresenterImpl implements GymDetailPresenter {
	public GymDetailPresenterImpl(BaseLoadView loadView) {
		super(loadView);
	}

	@Override
	public void getGymDetail(String userid, int page) {
		addQueue(HttpManager.getInstance().getApiService().getGymetail(userid, page), new OnResponseListener<GymDetailBean>() {
			@Override
			public void Success(GymDetailBean entity) {
				getView().geGymDetailSuccess(entity);
			}

			@Override
			public void onFailed(int code, String msg) {
				Loger.e(msg + "箭馆详情" + code);
				getView().showTips(msg);
			}

			@Override
			public void onException(String netMsg) {
				Loger.e("箭馆详情" + netMsg);
				getView().showTips(netMsg);
			}

			@Override
			public void onToken() {
				Loger.e("箭馆详情onToken");
			}
		});
	}

	@Override
	public GymDetailLoadView getView() {
		// The class extends the raw base presenter, so the stored view is cast here and throws
		// ClassCastException if the constructor got a view that is not a GymDetailLoadView.
		return (GymDetailLoadView) baseView;
	}
}
