/*
 * Fetches the gym display list, which takes no token or arguments, and passes the result to
 * GymShowLoadView. Exceptions show their message as a tip. The class extends the raw base
 * presenter, so getView casts the stored view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gym.GymShowEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.GymShowPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.GymShowLoadView;

/**
 * 靶场显示列表
 */

public class GymShowPresenterImpl extends BasePresenterImpl implements GymShowPresenter {
	public GymShowPresenterImpl(BaseLoadView loadView) {
		super(loadView);
	}

	@Override
	public void getGymshow() {
		addQueue(HttpManager.getInstance().getApiService().getGymShow(), new OnResponseListener<GymShowEntity>() {
			@Override
			public void Success(GymShowEntity entity) {
				getView().getGymShowSuccess(entity);
			}

			@Override
			public void onFailed(int code, String msg) {

			}

			@Override
			public void onException(String netMsg) {
				getView().showTips(netMsg);
			}

			@Override
			public void onToken() {

			}
		});
	}

	@Override
	public GymShowLoadView getView() {
		// Throws ClassCastException if the constructor received a view that does not implement
		// GymShowLoadView.
		return (GymShowLoadView) baseView;
	}
}
